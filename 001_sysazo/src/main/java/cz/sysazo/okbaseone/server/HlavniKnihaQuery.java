/*
 * Builds general-ledger data for one period. Each journal row for the period is booked into
 * per-account month rows that sum debit (md) and credit (dal) turnover. Opening balances are then
 * attached to each account. nacti runs the flow: it calls pridejRadek once per journal row to fill
 * a TableData of UcetVHlavniKnize. It then builds a parallel TableData of TableRowRPV_vysledek in
 * the same order and hands it to QueryRPV, and copies the balances back by position. Any exception
 * is logged and returned as a ChybaDB instead of the data.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.lib.db.dml.query.DatabaseQuery;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.data.TableRowHlavniKniha;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.data.TableRowPrimyVstup;
import cz.sysazo.okbaseone.data.TableRowRPV_vysledek;
import cz.sysazo.okbaseone.data.UcetVHlavniKnize;
import cz.sysazo.okbaseone.server.query.QueryRPV;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class HlavniKnihaQuery extends DatabaseQuery {
        /**
         * Caches the TableRowPrimyVstup class after the first constructor call; the field is
         * static, so every instance shares it.
         */
        static Class tableRowPrimyVstupClass;
        /**
         * Wraps a missing class in NoClassDefFoundError, an unchecked error, so it can propagate
         * out of the argument expression of the super call.
         */
        static Class loadClass(String className) {
                try {
                        return Class.forName(className);
                } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                }
        }

    private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.server.query.HlavniKnihaQuery");

    public HlavniKnihaQuery() {
        // The class is looked up by name only while the cached field is still null. Each
        // addSloupec call below passes the same name twice, eighteen columns in all.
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
     * Vraci flat data hlavni knihy a to v objektu TableData
     */
    public Object nacti(TableRowObdobi obdobi) {
        // Gets one UcetVHlavniKnize per account touched in the period, in order of first
        // appearance, each holding month rows.
        TableData vysledek = new TableData();
        QueryDenik q = new QueryDenik();
        try {
            // A null obdobi throws NullPointerException here, which the catch below turns into a
            // ChybaDB result.
            q.nactiDleObdobi(obdobi.getObdobi());
            ArrayList denik = q.getRadky();
            for (int i = 0; i < denik.size(); i++) {
                TableRowPrimyVstup radek = (TableRowPrimyVstup)denik.get(i);
                pridejRadek(vysledek, radek);
            }
            // prvne pripravime tab RPV_vysledek kvuli nacteni pocatecnich stavu ucetnich jednotek
            TableData ps = new TableData();
            // ps is filled in the same iteration order as vysledek, so row index i of ps belongs
            // to account i of vysledek; the copy-back loop relies on that pairing.
            Iterator iter = vysledek.getIterator();
            while (iter.hasNext()) {
                UcetVHlavniKnize radek = (UcetVHlavniKnize)iter.next();
                TableRowRPV_vysledek poc = new TableRowRPV_vysledek();
                poc.setUs(radek.getUcet().getUs());
                poc.setUa(radek.getUcet().getUa());
                poc.setTypUctu(radek.getUcet().getTyp());
                ps.addTableRow(poc);
            }
            QueryRPV qRPV = new QueryRPV();
            // The loop below reads psD and psM from the ps rows after this call. With no journal
            // rows, both tables are empty and nothing is copied.
            qRPV.nactiPocatecniStavy(obdobi, ps);
            int index = 0;
            Iterator iter1 = vysledek.getIterator();
            while (iter1.hasNext()) {
                UcetVHlavniKnize radek = (UcetVHlavniKnize)iter1.next();
                // Credit opening balance comes from psD and debit from psM, matched only by
                // position index.
                radek.setPocStavDAL(((TableRowRPV_vysledek)ps.getTableRow(index)).getPsD());
                radek.setPocStavMD(((TableRowRPV_vysledek)ps.getTableRow(index)).getPsM());
                index++;
            }
        } catch (Exception e) {
            logger.error("Chyba pri vypisu hlavni knihy", e);
            // Callers get either TableData or ChybaDB as an Object and must test which one came
            // back.
            return new ChybaDB(e);
        }
        return vysledek;
    }

    /**
     * Prida do vysledku. Kdyz to existuje zvysi obraty. Kdyz to jeste neexistuje, tak vytvori novy radek
     */
    private void pridejRadek(TableData vysledek, TableRowPrimyVstup radek) {
        // Rozhodili jsme, zda to existuje MD. Zda to existuje D
        boolean nalezenM = false;
        // Track whether the debit-side and the credit-side account of this journal row have been
        // booked yet.
        boolean nalezenD = false;
        // The month key is the month name alone, so postings from the same month of different
        // years share one month row.
        String mesic = getMesic(radek.getDUskut());
        Iterator iter = vysledek.getIterator();
        while (iter.hasNext()) {
            UcetVHlavniKnize jedenUcet = (UcetVHlavniKnize)iter.next();
            // Debit side: an account whose us/ua equal the row's usm/uam. For example, castka 100
            // in a month already at md 250 gives md 350.
            if (jedenUcet.getUcet().getUs().equals(radek.getUsm()) && jedenUcet.getUcet().getUa().equals(radek.getUam())) {
                boolean pridano = false;
                Iterator iter2 = jedenUcet.getPolozky().getIterator();
                while (iter2.hasNext()) {
                    TableRowHlavniKniha hkRadek = (TableRowHlavniKniha)iter2.next();
                    if (mesic.equals(hkRadek.getMesic())) {
                        // zvysime obraty
                        hkRadek.setMd(new Double(hkRadek.getMd().doubleValue() + radek.getCastka().doubleValue()));
                        pridano = true;
                        nalezenM = true;
                        break;
                    }
                }
                // No row for this month yet: a new one starts with md equal to castka and dal 0.
                if (!pridano) {
                    // zakladame novy miesic
                    TableRowHlavniKniha novyRadek = new TableRowHlavniKniha();
                    novyRadek.setMesic(mesic);
                    novyRadek.setDal(new Double(0.0));
                    novyRadek.setMd(radek.getCastka());
                    jedenUcet.addPolozka(novyRadek);
                    nalezenM = true;
                }
            }
            // Not an else: when usm/uam equal usd/uad, the same account gets both md and dal added
            // in one pass.
            if (jedenUcet.getUcet().getUs().equals(radek.getUsd()) && jedenUcet.getUcet().getUa().equals(radek.getUad())) {
                boolean pridano = false;
                Iterator iter2 = jedenUcet.getPolozky().getIterator();
                while (iter2.hasNext()) {
                    TableRowHlavniKniha hkRadek = (TableRowHlavniKniha)iter2.next();
                    if (mesic.equals(hkRadek.getMesic())) {
                        // zvysime obraty
                        hkRadek.setDal(new Double(hkRadek.getDal().doubleValue() + radek.getCastka().doubleValue()));
                        pridano = true;
                        nalezenD = true;
                        break;
                    }
                }
                if (!pridano) {
                    // zakladame novy miesic
                    TableRowHlavniKniha novyRadek = new TableRowHlavniKniha();
                    novyRadek.setMesic(mesic);
                    novyRadek.setMd(new Double(0.0));
                    novyRadek.setDal(radek.getCastka());
                    jedenUcet.addPolozka(novyRadek);
                    nalezenD = true;
                }
            }
            // Stops scanning once both sides are booked; otherwise the whole list is searched.
            if (nalezenD && nalezenM) {
                return;
            }
        }
        // The debit account is not in vysledek yet, so it is created from the
        // GlobalniData.getCRozvrh entry with zero opening balances and appended at the end.
        if (!nalezenM) {
            UcetVHlavniKnize novyUcetM = new UcetVHlavniKnize();
            novyUcetM.setUcet(GlobalniData.getCRozvrh(radek.getUsm(), radek.getUam()));
            novyUcetM.setPocStavDAL(new Double(0.0));
            novyUcetM.setPocStavMD(new Double(0.0));
            // Vystavime jeden mesic
            TableRowHlavniKniha novyRadek = new TableRowHlavniKniha();
            novyRadek.setMesic(mesic);
            novyRadek.setDal(new Double(0.0));
            novyRadek.setMd(radek.getCastka());
            novyUcetM.addPolozka(novyRadek);
            vysledek.addTableRow(novyUcetM);
            // When the credit side is the same account, the new month row also gets dal. For
            // example, castka 40 yields md 40 and dal 40, and nalezenD stops a second account
            // being created.
            if (novyUcetM.getUcet().getUs().equals(radek.getUsd()) && novyUcetM.getUcet().getUa().equals(radek.getUad())) {
                novyRadek.setDal(radek.getCastka());
                nalezenD = true;
            }
        }
        // The credit account is still missing, so it is appended with zero balances and one month
        // row holding dal equal to castka.
        if (!nalezenD) {
            UcetVHlavniKnize novyUcetD = new UcetVHlavniKnize();
            novyUcetD.setUcet(GlobalniData.getCRozvrh(radek.getUsd(), radek.getUad()));
            novyUcetD.setPocStavDAL(new Double(0.0));
            novyUcetD.setPocStavMD(new Double(0.0));
            // Vystavime jeden mesic
            TableRowHlavniKniha novyRadek = new TableRowHlavniKniha();
            novyRadek.setMesic(mesic);
            novyRadek.setMd(new Double(0.0));
            novyRadek.setDal(radek.getCastka());
            novyUcetD.addPolozka(novyRadek);
            vysledek.addTableRow(novyUcetD);
        }
    }

    /**
     * Vraci mesic podle data
     */
    private String getMesic(Date datum) {
        Calendar c = Calendar.getInstance();
        c.setTime(datum);
        // MONTH is zero based: a date in March gives 2 and returns the third name.
        int mesic = c.get(Calendar.MONTH);
        switch (mesic) {
            case 0: return "leden";
            case 1: return "\u00fanor";
            case 2: return "b\u0159ezen";
            case 3: return "duben";
            case 4: return "kv\u011bten";
            case 5: return "\u010derven";
            case 6: return "\u010dervenec";
            case 7: return "srpen";
            case 8: return "z\u00e1\u0159\u00ed";
            case 9: return "\u0159\u00edjen";
            case 10: return "listopad";
            case 11: return "prosinec";
            // Any value outside 0..11 falls back to the same name as case 0.
            default: return "leden";
        }
    }
}
