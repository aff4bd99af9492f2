/*
 * Builds the cash book for one accounting period: for each cash register it loads the journal
 * entries dated inside the period and an opening balance, then packs them into a result table. The
 * query object itself is the row container, since nactiUcet sets its SQL text and runs it through
 * DatabazeOKbaseOne, after which nacti reads the loaded rows via getRadky. The inner Suma and
 * SumaCM classes run single SUM selects for balances in the home or foreign currency. Public
 * methods return either data or a ChybaDB object on database errors, so callers must check the
 * returned type.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.lib.db.InterfaceResultSet;
import cz.sysazo.lib.db.dml.SelectDB;
import cz.sysazo.lib.db.dml.query.DatabaseQuery;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.data.PohybNaPokladne;
import cz.sysazo.okbaseone.data.TableRowCPokladna;
import cz.sysazo.okbaseone.data.TableRowCPokladnaView;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.data.TableRowPrimyVstup;

import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Chceme precist pokladni knihu. Existuje vice pokladen (UA), tzn. nacteme je jednu po druhe.
 */
public class PokladniDenikQuery extends DatabaseQuery {
        static Class tableRowPrimyVstupClass;
        /**
         * Resolves a class by name, turning a missing class into a NoClassDefFoundError so the
         * constructor needs no checked exception.
         */
        static Class loadClass(String className) {
                try {
                        return Class.forName(className);
                } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                }
        }

    private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.server.query.PokladniDenik");

    public PokladniDenikQuery() {
        // The row class is loaded on the first construction and cached in the static field, so
        // later instances reuse it; each added column maps a result column to a same-named row
        // property.
        super(tableRowPrimyVstupClass == null ? (tableRowPrimyVstupClass = loadClass("cz.sysazo.okbaseone.data.TableRowPrimyVstup")) : tableRowPrimyVstupClass);
        addSloupec("dokladId", "dokladId");
        addSloupec("poradi", "poradi");
        addSloupec("castka", "castka");
        addSloupec("castkaCM", "castkaCM");
        addSloupec("text", "text");
        addSloupec("usm", "usm");
        addSloupec("uam", "uam");
        addSloupec("usd", "usd");
        addSloupec("uad", "uad");
        addSloupec("akce", "akce");
        addSloupec("akcePom", "akcePom");
        addSloupec("obdobi", "obdobi");
        addSloupec("typ", "typ");
        addSloupec("rada", "rada");
        addSloupec("cislo", "cislo");
        addSloupec("dVystav", "dVystav");
        addSloupec("dUskut", "dUskut");
        addSloupec("uzamceno", "uzamceno");
    }

    /**
     * Zdvoji apostrofy, aby text sel bezpecne vlozit do SQL retezce.
     */
    private static String zdvojApostrofy(String text) {
        // Example: O'K becomes O''K, which keeps the value inside one quoted SQL literal; a null
        // input stays null and is appended as the text null.
        return text == null ? null : text.replace("'", "''");
    }

    private void nactiUcet(TableRowObdobi obdobi, String us, String ua) throws Exception {
        // Both date bounds are inclusive, and an entry qualifies when the register's us/ua pair
        // appears on either the debit side (usm/uam) or the credit side (usd/uad); dUskut comes
        // from the outer-joined a_doklad, and rows are sorted by that date.
        String prikaz = new StringBuffer("SELECT a_denik.dokladId,poradi,a_denik.castka,a_denik.castkaCM,a_denik.text,usm,uam,usd,uad,akce,akcePom,a_doklad.obdobi,typ,rada,cislo,dvystav,duskut,uzamceno FROM { OJ a_denik LEFT OUTER JOIN a_doklad ON a_denik.dokladid = a_doklad.dokladid} WHERE dUskut >= '").append(obdobi.getPocatek()).append("' AND dUskut <= '").append(obdobi.getKonec()).append("' AND ((usm = '").append(zdvojApostrofy(us)).append("' AND uam = '").append(zdvojApostrofy(ua)).append("') OR (usd = '").append(zdvojApostrofy(us)).append("' AND uad = '").append(zdvojApostrofy(ua)).append("'))").append(" ORDER BY duskut").toString();
        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this); // vysledek je vlozen do te tridy
    }

    /**
     * Vraci pohyby na jednotlivych pokladnach za dane obdobi i s pocatecnim stavem.
     */
    public Object nacti(TableRowObdobi obdobi) {
        // Registers are processed one after another, and the same query object is reused for each,
        // so its rows must be read before the next nactiUcet call replaces the SQL.
        TableData pokladny = GlobalniData.getCPokladna();
        TableData vysledek = new TableData();
        Iterator iter = pokladny.getIterator();
        while (iter.hasNext()) {
            TableRowCPokladnaView radek = new TableRowCPokladnaView((TableRowCPokladna)iter.next());
            // A null foreign currency code means the register is kept in the home currency; this
            // decides both which amount column the opening balance sums and whether it is stored
            // with setPS or setPSCM.
            radek.setKodCM(GlobalniData.getCRozvrh(radek.getUs(), radek.getUa()).getKodCM());
            Double ps = new Double(0.0);
            try {
                // Loads this register's period entries into this object before the opening balance
                // is computed.
                nactiUcet(obdobi, radek.getUs(), radek.getUa());
                if (radek.getKodCM() == null) {
                    // pocatecni stav v kc
                    Suma suma = new Suma();
                    suma.provedSelect(DatabazeOKbaseOne.getInstance().getConnPool(), new StringBuffer("SELECT SUM(a_denik.castka) FROM { OJ a_denik LEFT OUTER JOIN a_doklad ON a_denik.dokladid = a_doklad.dokladid} WHERE dUskut < '").append(obdobi.getPocatek()).append("'").append(" AND usm = '").append(zdvojApostrofy(radek.getUs())).append("' AND uam = '").append(zdvojApostrofy(radek.getUa())).append("'").toString());
                    double md = suma.getSuma();
                    suma.provedSelect(DatabazeOKbaseOne.getInstance().getConnPool(), new StringBuffer("SELECT SUM(a_denik.castka) FROM { OJ a_denik LEFT OUTER JOIN a_doklad ON a_denik.dokladid = a_doklad.dokladid} WHERE dUskut < '").append(obdobi.getPocatek()).append("'").append(" AND usd = '").append(zdvojApostrofy(radek.getUs())).append("' AND uad = '").append(zdvojApostrofy(radek.getUa())).append("'").toString());
                    double dal = suma.getSuma();
                    // Opening balance is debit minus credit, e.g. 500.0 debited and 200.0 credited
                    // give 300.0.
                    ps = new Double(md - dal);
                } else {
                    // pocatecni stav v cizi mene
                    SumaCM sumaCM = new SumaCM();
                    sumaCM.provedSelect(DatabazeOKbaseOne.getInstance().getConnPool(), new StringBuffer("SELECT SUM(a_denik.castkaCM) FROM { OJ a_denik LEFT OUTER JOIN a_doklad ON a_denik.dokladid = a_doklad.dokladid} WHERE dUskut < '").append(obdobi.getPocatek()).append("'").append(" AND usm = '").append(zdvojApostrofy(radek.getUs())).append("' AND uam = '").append(zdvojApostrofy(radek.getUa())).append("'").toString());
                    double md = sumaCM.getSumaCM();
                    sumaCM.provedSelect(DatabazeOKbaseOne.getInstance().getConnPool(), new StringBuffer("SELECT SUM(a_denik.castkaCM) FROM { OJ a_denik LEFT OUTER JOIN a_doklad ON a_denik.dokladid = a_doklad.dokladid} WHERE dUskut < '").append(obdobi.getPocatek()).append("'").append(" AND usd = '").append(zdvojApostrofy(radek.getUs())).append("' AND uad = '").append(zdvojApostrofy(radek.getUa())).append("'").toString());
                    double dal = sumaCM.getSumaCM();
                    ps = new Double(md - dal);
                }
            } catch (Exception e) {
                logger.error("Chyba pri zjistovani pokladniho deniku", e);
                // A failure on any register abandons the whole result, including registers already
                // collected, and returns the error object instead of a TableData.
                return new ChybaDB(e);
            }
            PohybNaPokladne jednaPokladna = new PohybNaPokladne();
            if (radek.getKodCM() == null) {
                jednaPokladna.setPS(ps);
            } else {
                jednaPokladna.setPSCM(ps);
            }
            // Entries are added in the date order produced by nactiUcet.
            for (int i = 0; i < getRadky().size(); i++) {
                TableRowPrimyVstup denik = (TableRowPrimyVstup)getRadky().get(i);
                jednaPokladna.addPolozka(denik);
            }
            // pokladny bez pohybu se nevypisuji
            if (jednaPokladna.maPolozky()) {
                // The register description is attached only to registers that are kept in the
                // result.
                jednaPokladna.setPokladna(radek);
                vysledek.addTableRow(jednaPokladna);
            }
        }
        return vysledek;
    }

    /**
     * Vraci stav pokladny (MD - D) ze vsech zaznamu deniku.
     */
    public Object nactiPSPokladny(String us, String ua) {
        Suma suma = new Suma();
        try {
            // Unlike nacti, this has no date limit and no join, so the balance covers every
            // journal record of the account in the home-currency column.
            suma.provedSelect(DatabazeOKbaseOne.getInstance().getConnPool(), new StringBuffer("SELECT SUM(a_denik.castka) FROM a_denik WHERE usm = '").append(zdvojApostrofy(us)).append("' AND uam = '").append(zdvojApostrofy(ua)).append("'").toString());
            double md = suma.getSuma();
            suma.provedSelect(DatabazeOKbaseOne.getInstance().getConnPool(), new StringBuffer("SELECT SUM(a_denik.castka) FROM a_denik WHERE usd = '").append(zdvojApostrofy(us)).append("' AND uad = '").append(zdvojApostrofy(ua)).append("'").toString());
            double dal = suma.getSuma();
            // The balance is returned boxed as a Double, so on success the Object is a Double and
            // on failure a ChybaDB.
            return new Double(md - dal);
        } catch (Exception e) {
            logger.error("Chyba pri zjistovani PS pokladny", e);
            return new ChybaDB(e);
        }
    }

    public Object nactiPSBUctu(String us, String ua) {
        return null;
    }

    /**
     * Holds the result of a single SUM select on the home-currency amounts; the field starts at
     * 0.0.
     */
    class Suma extends SelectDB {
        private double suma = 0.0;

        public double getSuma() {
            return suma;
        }

        public void naplnRow(InterfaceResultSet resultSet) throws Exception {
            // The column is read by the label SUM(a_denik.castka), which must match the select
            // expression written in the SQL text.
            suma = resultSet.getDouble("SUM(a_denik.castka)");
        }
    }

    class SumaCM extends SelectDB {
        private double sumaCM = 0.0;

        public double getSumaCM() {
            return sumaCM;
        }

        public void naplnRow(InterfaceResultSet resultSet) throws Exception {
            // Same as Suma, but reads the foreign-currency total under the label
            // SUM(a_denik.castkaCM).
            sumaCM = resultSet.getDouble("SUM(a_denik.castkaCM)");
        }
    }
}
