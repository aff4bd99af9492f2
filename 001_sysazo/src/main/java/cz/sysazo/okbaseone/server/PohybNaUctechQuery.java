/*
 * Collects, per account, the journal rows posted to it in one period and attaches opening debit
 * and credit balances. nacti loads the period's journal through QueryDenik and passes each row to
 * pridejRadek. pridejRadek adds the row to the PohybNaUctu of its debit account and of its credit
 * account, creating either one when missing. A parallel TableData of TableRowRPV_vysledek in the
 * same order then goes to QueryRPV, and its balances are copied back by position. Failures become
 * a ChybaDB return value, and nactiUcet builds and runs an SQL query for one account's rows.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.lib.db.dml.query.DatabaseQuery;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.data.PohybNaUctu;
import cz.sysazo.okbaseone.data.TableRowPrimyVstup;
import cz.sysazo.okbaseone.data.TableRowRPV_vysledek;
import cz.sysazo.okbaseone.server.query.QueryRPV;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Chceme precist pohyby na uctech.
 */
public class PohybNaUctechQuery extends DatabaseQuery {
        /**
         * Caches the TableRowPrimyVstup class once it has been looked up; the field is static, so
         * every instance shares it.
         */
        static Class tableRowPrimyVstupClass;
        static Class loadClass(String className) {
                try {
                        return Class.forName(className);
                } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                }
        }

    private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.server.query.PohybNaUctechQuery");

    public PohybNaUctechQuery() {
        // Eighteen names, each passed twice, in the same order as the SELECT list that nactiUcet
        // builds.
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
        // Doubles every apostrophe, so a'b becomes a''b; null is returned as null.
        return text == null ? null : text.replace("'", "''");
    }

    private void nactiUcet(String obdobi, String us, String ua) throws Exception {
        // Selects the period's journal rows, joined to their document, where us/ua is on either
        // the debit or the credit side, ordered by duskut. The braces use JDBC outer-join escape
        // syntax.
        String prikaz = new StringBuffer("SELECT a_denik.dokladId,poradi,a_denik.castka,a_denik.castkaCM,a_denik.text,usm,uam,usd,uad,akce,akcePom,a_doklad.obdobi,typ,rada,cislo,dvystav,duskut,uzamceno FROM { OJ a_denik LEFT OUTER JOIN a_doklad ON a_denik.dokladid = a_doklad.dokladid} WHERE obdobi = '").append(zdvojApostrofy(obdobi)).append("'").append(" AND ((usm = '").append(zdvojApostrofy(us)).append("' AND uam = '").append(zdvojApostrofy(ua)).append("') OR (usd = '").append(zdvojApostrofy(us)).append("' AND uad = '").append(zdvojApostrofy(ua)).append("'))").append(" ORDER BY duskut").toString();
        setPrikaz(prikaz);
        // Passes this object, now holding prikaz, to executeQuery; per the comment, the rows are
        // stored back into this instance.
        DatabazeOKbaseOne.getInstance().executeQuery(this); // vysledek je vlozen do te tridy
    }  

    /**
     * Vraci pohyb na danych uctech za dane obdobi.
     */
    public Object nacti(String obdobi) {
        TableData vysledek = new TableData();
        QueryDenik q = new QueryDenik();
        try {
            q.nactiDleObdobi(obdobi);
            ArrayList denik = q.getRadky();
            // Prolezeme denik a vybereme jednotlivy radky podle uctu
            for (int i = 0; i < denik.size(); i++) {
                TableRowPrimyVstup radek = (TableRowPrimyVstup)denik.get(i);
                // Each journal row ends up under every distinct account it names, at most two.
                pridejRadek(vysledek, radek);
            }
            // prvne pripravime tab RPV_vysledek kvuli nacteni pocatecnich stavu ucetnich jednotek
            TableData ps = new TableData();
            // ps is built in the same order as vysledek; the copy-back loop pairs them by index.
            Iterator iter = vysledek.getIterator();
            while (iter.hasNext()) {
                PohybNaUctu radek = (PohybNaUctu)iter.next();
                TableRowRPV_vysledek poc = new TableRowRPV_vysledek();
                poc.setUs(radek.getUcet().getUs());
                poc.setUa(radek.getUcet().getUa());
                poc.setTypUctu(radek.getUcet().getTyp());
                ps.addTableRow(poc);
            }
            QueryRPV qRPV = new QueryRPV();
            // Opening balances are looked up with the period object that GlobalniData.getObdobi
            // returns for the string.
            qRPV.nactiPocatecniStavy(GlobalniData.getObdobi(obdobi), ps);
            int index = 0;
            Iterator iter1 = vysledek.getIterator();
            while (iter1.hasNext()) {
                PohybNaUctu radek = (PohybNaUctu)iter1.next();
                // psD becomes the credit and psM the debit opening balance of the account at the
                // same position.
                radek.setPsD(((TableRowRPV_vysledek)ps.getTableRow(index)).getPsD());
                radek.setPsMD(((TableRowRPV_vysledek)ps.getTableRow(index)).getPsM());
                index++;
            }
        } catch (Exception e) {
            logger.error("Chyba pri nacitani pohybu na uctech", e);
            return new ChybaDB(e);
        }
        return vysledek;
    }

    /**
     * Prida do vysledku.
     */
    private void pridejRadek(TableData vysledek, TableRowPrimyVstup radek) {
        // Rozhodili jsme, zda to existuje MD. Zda to existuje D
        boolean nalezenM = false;
        // Starts true when both sides are the same account, so the row is added once under that
        // account and no separate credit account is created.
        boolean nalezenD = radek.getUsd().equals(radek.getUsm()) && radek.getUad().equals(radek.getUam()); // MD i DAL na tentyz ucet
        Iterator iter = vysledek.getIterator();
        while (iter.hasNext()) {
            PohybNaUctu jedenUcet = (PohybNaUctu)iter.next();
            if (jedenUcet.getUcet().getUs().equals(radek.getUsm()) && jedenUcet.getUcet().getUa().equals(radek.getUam())) {
                jedenUcet.addPolozka(radek);
                nalezenM = true;
            } else if (jedenUcet.getUcet().getUs().equals(radek.getUsd()) && jedenUcet.getUcet().getUa().equals(radek.getUad())) {
                jedenUcet.addPolozka(radek);
                nalezenD = true;
            }
            // Stops once both accounts hold the row; otherwise every account is checked.
            if (nalezenD && nalezenM) {
                return;
            }
        }
        // The missing debit account is created from the chart entry and appended with this row as
        // its first item.
        if (!nalezenM) {
            PohybNaUctu novyUcetM = new PohybNaUctu();
            novyUcetM.setUcet(GlobalniData.getCRozvrh(radek.getUsm(), radek.getUam()));
            novyUcetM.addPolozka(radek);
            vysledek.addTableRow(novyUcetM);
        }
        // The same as above for the credit account named by usd/uad.
        if (!nalezenD) {
            PohybNaUctu novyUcetD = new PohybNaUctu();
            novyUcetD.setUcet(GlobalniData.getCRozvrh(radek.getUsd(), radek.getUad()));
            novyUcetD.addPolozka(radek);
            vysledek.addTableRow(novyUcetD);
        }
    }
}
