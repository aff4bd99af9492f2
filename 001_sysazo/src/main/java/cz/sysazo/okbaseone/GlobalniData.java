/*
 * Keeps the application's shared accounting reference data in static fields: unit parameters, bank
 * accounts, the current user, code lists, currencies with their exchange rates, the chart of
 * accounts, pre-postings, cash desks, document series and accounting periods. Static setters load
 * whole tables, and static getters return them as they are, as filtered new TableData objects, or
 * as single looked-up rows. Instance methods take add, edit and delete notifications as listener
 * callbacks and apply them to the same static tables by action code, so one instance from
 * getInstance serves every listener. setCMena must run before setCKurz, because exchange rates are
 * sorted into the currency array that setCMena builds.
 */
package cz.sysazo.okbaseone;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.CRada;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.Mena;
import cz.sysazo.okbaseone.data.TableRowBUcetUJView;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowCKurz;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.data.TableRowCPokladna;
import cz.sysazo.okbaseone.data.TableRowCPokladnaView;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowCRadaVazba;
import cz.sysazo.okbaseone.data.TableRowCRadaView;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.data.TableRowParamUJ;
import cz.sysazo.okbaseone.data.TableRowUzivatel;
import cz.sysazo.okbaseone.panely.listenery.BUcetUJListener;
import cz.sysazo.okbaseone.panely.listenery.CMenaListener;
import cz.sysazo.okbaseone.panely.listenery.CPokladnaListener;
import cz.sysazo.okbaseone.panely.listenery.CPredkontaceListener;
import cz.sysazo.okbaseone.panely.listenery.CRadaListener;
import cz.sysazo.okbaseone.panely.listenery.CRozvrhListener;
import cz.sysazo.okbaseone.panely.listenery.CiselnikListener;
import cz.sysazo.okbaseone.panely.listenery.ObdobiListener;
import cz.sysazo.okbaseone.panely.listenery.ParamUJListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

/**
 * Implements the listener interfaces so that one shared object can receive change notifications.
 * The instance has no fields of its own, so its update methods and the static accessors read and
 * write the same tables.
 */
public class GlobalniData implements Konstanty, CiselnikListener, ObdobiListener,
                                     ParamUJListener, CRozvrhListener, CPredkontaceListener,
                                     CMenaListener, CPokladnaListener, CRadaListener,
                                     BUcetUJListener, KonstantyTextove {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static GlobalniData instance;
    public static String DATA_ADRESAR = ""; //adresář dat aplikace OKbaseOne
    /**
     * Starts as an empty row, like the other tables below, so the getters return a non-null object
     * until a setter replaces it.
     */
    private static TableRowParamUJ paramUJ = new TableRowParamUJ();
    private static TableData bUctyUJ = new TableData();
    private static TableRowUzivatel uzivatel = new TableRowUzivatel();
    /**
     * Indexed by a code list's prgId, so valid ids are 0 to 49. Slots stay null until setCiselnik
     * or updateCiselnik fills them, and getTypyDokladu reads slot 20 directly.
     */
    private static CiselnikOKbaseOne[] ciselniky = new CiselnikOKbaseOne[50];
    private static TableData cMena = new TableData();
    /**
     * Runs alongside cMena, with one Mena per currency row, and each Mena carries its own table of
     * exchange rates. setCMena rebuilds it, updateCMena keeps it in step, and getPlatnyKurz
     * searches it.
     */
    private static Mena[] meny = new Mena[0];
    private static TableData cRozvrh = new TableData();
    private static TableData cPredkontace = new TableData();
    private static TableData cPokladna = new TableData();
    /**
     * Holds two lists: the series themselves (getRady) and the links from series codes to document
     * types (getVazby), which jeRadaVazba searches.
     */
    private static CRada cRada = new CRada();
    private static TableData obdobi = new TableData();

    public static GlobalniData getInstance() {
        if (instance == null) {
            instance = new GlobalniData();
        }

        return instance;
    }
    public static TableRowUzivatel getUzivatel() {
        return uzivatel;
    }

    public static void setUzivatel(TableRowUzivatel u) {
        uzivatel = u;
    }

    public static String getVerze() {
        return Verze.getVerze();
    }

    public static TableRowParamUJ getParamUJ() {
        return paramUJ;
    }

    public static void setParamUJ(TableRowParamUJ _paramUJ) {
        paramUJ = _paramUJ;
    }

    public static TableData getBUctyUJ() {
        return bUctyUJ;
    }

    public static void setBUctyUJ(TableData _bUctyUJ) {
        bUctyUJ = _bUctyUJ;
    }

    /**
     * An unset slot gives a new empty code list rather than null. That object is not stored, so
     * changes made to it are lost. An id outside 0 to 49 throws ArrayIndexOutOfBoundsException.
     */
    public static CiselnikOKbaseOne getCiselnik(int prgId) {
        if (ciselniky[ prgId] != null) {
            return ciselniky[ prgId];
        }
        else {
            return new CiselnikOKbaseOne();
        }
    }

    /**
     * Has no range check, unlike updateCiselnik, so the caller must pass an id from 0 to 49.
     */
    public static void setCiselnik(int prgId, CiselnikOKbaseOne c) {
        ciselniky[prgId] = c;
    }

    /**
     * Builds a new Mena array with one entry per currency row, in table order. Any rates loaded
     * earlier are dropped with the old array, so setCKurz has to be called again after this.
     */
    public static void setCMena(TableData c) {
        cMena = c;
        Object[] _data = c.getArray();
        meny = new Mena[_data.length];
        for (int i = 0; i < _data.length && i < meny.length; i++) {
            meny[i] = new Mena((TableRowCMena)_data[i]);
        }
    }

    public static TableData getCMena() {
        return cMena;
    }

    /**
     * Each rate is added to the first currency whose code equals the rate's code. Rates already
     * attached are not cleared first, and if meny is empty every rate is skipped.
     */
    public static void setCKurz(TableData c) {
        //vybírám jednotlivé kurzy a roztřídím je do polí měn. Kurz měny, která není
        //v seznamu měn, se přeskočí
        Iterator iter = c.getIterator();
        while (iter.hasNext()) {
            TableRowCKurz kurz = (TableRowCKurz)iter.next();
            for (int i=0; i< meny.length; i++) {
                if (kurz.getKod().equals(meny[i].getMena().getKod())) {
                    meny[i].getKurzy().addTableRow(kurz);
                    break;
                }
            }
        }
    }

    public static void setCRozvrh(TableData c) {
        cRozvrh = c;
    }

    /**
     * Returns a new TableData holding the cached rows, so a caller can add or remove rows in the
     * result without changing cRozvrh itself.
     */
    public static TableData getCRozvrh() {
        TableData vysledek = new TableData();
        Iterator iter = cRozvrh.getIterator();
        while (iter.hasNext()) {
            vysledek.addTableRow((TableRow)iter.next());
        }
        return vysledek;
    }

    /**
     * A row with a null type passes the filter, because both equals checks are false for null.
     */
    public static TableData getCRozvrhPS() {
        //vrací rozvrh bez nákladových (N) a výnosových (V) účtů
        TableData vysledek = new TableData();
        Iterator iter = cRozvrh.getIterator();
        while (iter.hasNext()) {
            TableRowCRozvrh radek = (TableRowCRozvrh)iter.next();
            if (!"N".equals(radek.getTyp()) && !"V".equals(radek.getTyp())) {
                vysledek.addTableRow(radek);
            }
        }
        return vysledek;
    }

    
    public static void setCPredkontace(TableData c) {
        cPredkontace = c;
    }

    public static TableData getCPredkontace() {
        return cPredkontace;
    }

    /**
     * Each public overload passes null for the criteria it does not use, and the private method
     * treats a null criterion as "do not filter on this".
     */
    public static TableData getCPredkontace(String typDokladu) {
        return getCPredkontace(typDokladu, null, null, null, null);
    }

    public static TableData getCPredkontace(String typDokladu, String funkce) {
        return getCPredkontace(typDokladu, funkce, null, null, null);
    }
    
    /**
     * Keeps pre-postings whose debit-side (MD) synthetic and analytic accounts equal us and ua,
     * plus those with no debit account set.
     */
    public static TableData getCPredkontaceDleUctuMD(String typDokladu, String us, String ua) {
        return getCPredkontace(typDokladu, null, us, ua, "MD");
    }
    
    /**
     * Same as the MD variant, but compares the credit-side (DAL) accounts usd and uad.
     */
    public static TableData getCPredkontaceDleUctuDAL(String typDokladu, String us, String ua) {
        return getCPredkontace(typDokladu, null, us, ua, "DAL");
    }
    
    /**
     * A row is accepted only if every active filter passes. The type pattern must be at least as
     * long as typDokladu, and each position past its end must be '?'. Example with typDokladu
     * "FV": "F?" matches, "F??" matches, "FV" matches, "F" is too short, and "FVX" fails at
     * position 2 because 'X' is not '?'.
     */
    private static TableData getCPredkontace(String typDokladu, String funkce, String us, String ua, String strana) {
        //0 až x otazníků. Znak '?' platí pro jakýkoli znak dokladu
        TableData vysledek = new TableData();

        if (cPredkontace != null) {
            Object[] pole = cPredkontace.getArray();
            boolean vyhovuje; //je řádek v tabulce předkontací vyhovující
            for (int i=0; i < pole.length; i++) {
                TableRowCPredkontace radek = (TableRowCPredkontace)pole[i];
                // If the row has no document type, or the caller passes a null typDokladu, the row
                // is skipped, so a null typDokladu gives an empty result.
                if (radek.getTypDok() != null && typDokladu != null) {
                    vyhovuje = true;
                    String radekTyp = radek.getTypDok(); //položka tabulky C_PREDKONTACE
                    // The function filter applies only when both the row's function and the
                    // argument are set, so a row with no function matches any requested function.
                    if (radek.getFunkce() != null && funkce != null) {
                        if (!funkce.equals(radek.getFunkce())) {
                            vyhovuje = false;
                        }
                    }
                    //jestliže je metoda volána i s podvojným účtem, porovnám účet podvojného účtu
                    if (us != null && ua != null && strana != null) {
                        if ("MD".equals(strana)) {
                            //má-li předkontace na žádané straně účet, musí se shodovat
                            if (radek.getUsm() != null && radek.getUam() != null) {
                                if (!us.equals(radek.getUsm()) || !ua.equals(radek.getUam())) {
                                    vyhovuje = false;
                                }
                            }
                        }
                        else if ("DAL".equals(strana)) {
                            if (radek.getUsd() != null && radek.getUad() != null) {
                                if (!us.equals(radek.getUsd()) || !ua.equals(radek.getUad())) {
                                    vyhovuje = false;
                                }
                            }
                        }
                    }
                    // vyhovuje can already be false here from the function or account checks. The
                    // pattern loop can only clear it, never set it back to true.
                    boolean delsiP = radekTyp.length() >= typDokladu.length();
                    if (delsiP) {
                      // Iterates over the pattern, not over typDokladu, so every pattern character
                      // is checked, including any past the end of the document type.
                      for (int j=0; j<radekTyp.length(); j++) {
                        if (radekTyp.charAt(j) != '?') {
                            if (typDokladu.length() > j) {
                                if (radekTyp.charAt(j) != typDokladu.charAt(j)) {
                                    vyhovuje = false;
                                }
                            }
                            else {
                                vyhovuje = false;  //ten je krátký
                            }
                        }
                      }
                    }
                    else {
                        vyhovuje = false;
                    }
                    // Matching rows are added in table order. A row is added at most once, because
                    // the loop does not stop early and there is no second pass.
                    if (vyhovuje) {
                        vysledek.addTableRow(radek);
                    }
                }
            }
        }
        return vysledek;
    }

    public static void setCPokladna(TableData c) {
        cPokladna = c;
    }

    public static TableData getCPokladna() {
        return cPokladna;
    }

    public static void setCRada(CRada c) {
        cRada = c;
    }

    public static CRada getCRada() {
        return cRada;
    }

    /**
     * A series is returned when any of its links has document type character znakTypuDokladu at
     * position umisteniZnaku. The position must be inside every link's type string, or charAt
     * throws StringIndexOutOfBoundsException.
     */
    public static TableData getCRada(char znakTypuDokladu, int umisteniZnaku) {
        //vrací předpřipravené číselné a textové řady vhodné k danému typu dokladu
        //neřeším zde, jestli je řada textová nebo číselná
        TableData vysledek = new TableData();
        if (cRada != null) {
           Object[] rady = cRada.getRady().getArray();
           for (int i=0; i< rady.length; i++) {
               TableRowCRada radek = (TableRowCRada)rady[i];
               if (jeRadaVazba(radek.getKod(), znakTypuDokladu, umisteniZnaku)) {
                   vysledek.addTableRow(radek);
               }
           }
        }
        return vysledek;

    }

    /**
     * Unlike the char variant, the link's document type must equal typDokladu in full.
     */
    public static TableData getCRada(String typDokladu) {
        //vrací předpřipravené číselné a textové řady vhodné k danému typu dokladu
        //neřeším zde, jestli je řada textová nebo číselná
        TableData vysledek = new TableData();
        if (cRada != null) {
           Object[] rady = cRada.getRady().getArray();
           for (int i=0; i< rady.length; i++) {
               TableRowCRada radek = (TableRowCRada)rady[i];
               if (jeRadaVazba(radek.getKod(), typDokladu)) {
                   vysledek.addTableRow(radek);
               }
           }
        }
        return vysledek;

    }

    /**
     * update číselníku podle id číselníku; id mimo rozsah pole se ignoruje.
     *
     * @param c  číselník z databáze
     */
    public void updateCiselnik(CiselnikOKbaseOne c) {
        // Ids at or above the array size are skipped. The id must still not be negative, or the
        // assignment throws ArrayIndexOutOfBoundsException.
        int id = c.getHlavicka().getPrgId();
        if (id < ciselniky.length) {
            ciselniky[id] = c;
        }
    }

    /**
     * Only rows whose platny is "P" count. A null argument or an empty chart gives false.
     */
    public static boolean jePlatnyUcetSA(String synteticky, String analyticky) {
        if (synteticky != null && analyticky != null) {
            Object[] rozvrh = cRozvrh.getArray();
            for (int i=0; i< rozvrh.length; i++) {
                TableRowCRozvrh ucet = (TableRowCRozvrh)rozvrh[i];
                if ("P".equals(ucet.getPlatny())) {
                    if (synteticky.equals(ucet.getUs())  && analyticky.equals(ucet.getUa())) {
                        return true;
                    }
                }
            }
            return false;
        }
        else {
            return false;
        }
    }

    /**
     * Checks only that the account pair exists in the chart, whatever its validity flag.
     */
    public static boolean jeUcetVRozvrhu(String synteticky, String analyticky) {
        if (synteticky != null && analyticky != null) {
            Object[] rozvrh = cRozvrh.getArray();
            for (int i=0; i< rozvrh.length; i++) {
                TableRowCRozvrh ucet = (TableRowCRozvrh)rozvrh[i];
                if (synteticky.equals(ucet.getUs()) && analyticky.equals(ucet.getUa())) {
                        return true;
                }
            }
            return false;
        }
        else {
            return false;
        }
    }

    /**
     * Any null argument gives false. Otherwise it searches the links for an exact match on both
     * series code and document type.
     */
    private static boolean jeRadaVazba(String kod, String typDok) {
        if (kod != null && typDok != null) {
            Object[] poleV = cRada.getVazby().getArray();
            for (int i=0; i< poleV.length; i++) {
                TableRowCRadaVazba radek = (TableRowCRadaVazba)poleV[i];
                if (kod.equals(radek.getKod()) && typDok.equals(radek.getTypDok())) {
                    return true;
                }
            }
            return false;
        }
        else {
            return false;
        }
    }

    /**
     * The link's document type must be non-null and longer than umisteniZnaku, or charAt throws.
     */
    private static boolean jeRadaVazba(String kod, char znakTypDok, int umisteniZnaku) {
        if (kod == null) {
            return false;
        }
        Object[] poleV = cRada.getVazby().getArray();
        for (int i=0; i< poleV.length; i++) {
            TableRowCRadaVazba radek = (TableRowCRadaVazba)poleV[i];
            if (kod.equals(radek.getKod()) && znakTypDok == radek.getTypDok().charAt(umisteniZnaku)) {
                return true;
            }
        }
        return false;
    }

    public static void setObdobi(TableData _obdobi) {
        obdobi = _obdobi;
    }

    public static TableData getObdobi() {
        return obdobi;
    }

    /**
     * update účetních období - přidání, změna a smazání období.
     */
    public void updateObdobi(int stav, TableRowObdobi ob) {
        // data jako u obdobi nactenych z DB (Timestamp), dotazy je vkladaji do SQL textem
        if (ob.getPocatek() != null) ob.setPocatek(new java.sql.Timestamp(ob.getPocatek().getTime()));
        if (ob.getKonec() != null) ob.setKonec(new java.sql.Timestamp(ob.getKonec().getTime()));
        // The snapshot is taken before the switch, so the edit and delete loops search the rows as
        // they were when the method was called.
        Object[] data = obdobi.getArray();
        // Action 1 adds, 2 replaces and 193 removes the first row with the same period code. Any
        // other value changes nothing, and an edit or delete for an unknown code is ignored.
        switch (stav) {
            case 1: //dodat
                obdobi.addTableRow(ob);
                break;
            case 2: //editovat
                for(int i=0; i< data.length;i++) {
                    TableRowObdobi radek = (TableRowObdobi)data[i];
                    if (radek.getObdobi().equals(ob.getObdobi())) {
                        obdobi.setTableRow(i, ob);
                        break;
                    }
                }
                break;
            case 193: //smazat
                for(int i=0; i< data.length; i++) {
                    TableRowObdobi radek = (TableRowObdobi)data[i];
                    if (radek.getObdobi().equals(ob.getObdobi())) {
                        obdobi.removeTableRow(i);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Both ends are inclusive, and the first period in table order that contains the date wins.
     * Every row needs a non-null start and end.
     */
    public static  String getObdobi(Date datum) {
        //vrátí kód období podle datumu. Pokud neexistuje, vrací null
        if (datum == null) {
            return null;
        }
        Object[] poleObdobi = obdobi.getArray();
        for (int i=0; i<poleObdobi.length; i++) {
            TableRowObdobi radek = (TableRowObdobi)poleObdobi[i];
            if (radek.getPocatek().getTime() <= datum.getTime() &&
                    datum.getTime() <= radek.getKonec().getTime()) {
                return radek.getObdobi();
            }
        }
        return null;
    }

    /**
     * metoda vrací všechna období kromě uzavřených
     */
    public static TableData getObdobiUctovat() {
        // A period with a null status is included, because only the exact status "Z" is excluded.
        TableData vysledek = new TableData();
        Object[] poleObdobi = obdobi.getArray();
        for (int i=0; i<poleObdobi.length; i++) {
            TableRowObdobi radek = (TableRowObdobi)poleObdobi[i];
            if (!"Z".equals(radek.getStav())) {
                vysledek.addTableRow(radek);
            }
        }
        return vysledek;
    }

    /**
     * A null argument matches no row and gives null. Every row needs a non-null period code.
     */
    public static TableRowObdobi getObdobi(String _obdobi) {
        Object[] poleObdobi = obdobi.getArray();
        for (int i = 0; i < poleObdobi.length; i++) {
            TableRowObdobi radek = (TableRowObdobi)poleObdobi[i];
            if (radek.getObdobi().equals(_obdobi)) {
                return radek;
            }
        }
        return null;
    }

    /**
     * Picks the period with the latest start time. On equal starts the earlier row in table order
     * is kept. An empty table gives null.
     */
    public static TableRowObdobi getObdobiPosledni() {
        //vrací poslední účetní období
        TableRowObdobi vysledek = null;
        Object[] poleObdobi = obdobi.getArray();

        for (int i=0; i<poleObdobi.length; i++) {
            TableRowObdobi radek = (TableRowObdobi)poleObdobi[i];
            if (vysledek == null) {
                vysledek = radek;
            }
            else if (radek.getPocatek().getTime() > vysledek.getPocatek().getTime()) {
                vysledek = radek;
            }
        }
        return vysledek;
    }


    /**
     * Uses the same inclusive range test as getObdobi(Date), but returns the row instead of its
     * code.
     */
    public static TableRowObdobi getObdobiTR(Date datum) {
        //vrací řádek je-li datum v periodě
        if (datum == null) {
            return null;
        }
        Object[] poleObdobi = obdobi.getArray();
        for (int i=0; i<poleObdobi.length; i++) {
            TableRowObdobi radek = (TableRowObdobi)poleObdobi[i];
            if (radek.getPocatek().getTime() <= datum.getTime() &&
                    datum.getTime() <= radek.getKonec().getTime()) {
                return radek;
            }
        }
        return null;
    }

    /**
     * Adds 86400000 ms, which is one day, to the end. Example: a January period ending 31.01 00:00
     * gives 01.02 00:00, which falls inside a February period that starts then. The argument must
     * not be null.
     */
    public static TableRowObdobi getObdobiNasledujici(TableRowObdobi _obdobi) {
        //vrátí null, pokud následující období neexistuje
        Date den = new Date(_obdobi.getKonec().getTime() + 86400000L); //nejbližší datum dne v následující periodě
        Object[] poleObdobi = obdobi.getArray();
        for (int i=0; i<poleObdobi.length; i++) {
            TableRowObdobi radek = (TableRowObdobi)poleObdobi[i];
            if (radek.getPocatek().getTime() <= den.getTime() &&
                    den.getTime() <= radek.getKonec().getTime()) {
                return radek;
            }
        }
        return null;
    }

    /**
     * Subtracts one day from the start. Example: a period starting 01.02 00:00 gives 31.01 00:00,
     * the last day of the period before it.
     */
    public static TableRowObdobi getObdobiPredchazejici(TableRowObdobi _obdobi) {
        //vrátí null, pokud předchozí období neexistuje
        Date den = new Date(_obdobi.getPocatek().getTime() - 86400000L); //nejbližší datum dne v předchozí periodě
        Object[] poleObdobi = obdobi.getArray();
        for (int i=0; i<poleObdobi.length; i++) {
            TableRowObdobi radek = (TableRowObdobi)poleObdobi[i];
            if (radek.getPocatek().getTime() <= den.getTime() &&
                    den.getTime() <= radek.getKonec().getTime()) {
                return radek;
            }
        }
        return null;
    }

    /**
     * metoda je použita pro zápis změny parametrů účetní jednotky.
     */
    public void updateParamUJ(TableRowParamUJ _paramUJ) {
        // Replaces the cached parameters, which getPlatnyKurz reads on each call for how long a
        // rate stays valid.
        paramUJ = _paramUJ;
    }

    /**
     * Action 57 adds, 52 replaces and 59 removes the first row that matches on both analytic and
     * synthetic account. Other values change nothing, and _data must have non-null us and ua,
     * because equals is called on them.
     */
    public void updateCRozvrh(int akce, TableRowCRozvrh _data) {
        //replikace změn - přidání, změna a smazání účtu z rozvrhu
        Object[] data = cRozvrh.getArray();
        switch (akce) {
            case 57: //dodat
                cRozvrh.addTableRow(_data);
                break;
            case 52: //editovat
                for (int i=0; i<data.length; i++) {
                    if (_data.getUa().equals(((TableRowCRozvrh)data[i]).getUa()) &&
                            _data.getUs().equals(((TableRowCRozvrh)data[i]).getUs())) {
                        cRozvrh.setTableRow(i, _data);
                        break;
                    }
                }
                break;
            case 59: //smazat
                for (int i=0; i<data.length; i++) {
                    if (_data.getUa().equals(((TableRowCRozvrh)data[i]).getUa()) &&
                            _data.getUs().equals(((TableRowCRozvrh)data[i]).getUs())) {
                        cRozvrh.removeTableRow(i);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Action 153 adds, 156 replaces and 157 removes the first row with the same code. _data must
     * have a non-null code.
     */
    public void updateCPredkontace(int akce, TableRowCPredkontace _data) {
        Object[] data = cPredkontace.getArray();
        switch (akce) {
            case 153: //dodat
                cPredkontace.addTableRow(_data);
                break;
            case 156: //editovat
                for (int i=0; i<data.length; i++) {
                    if (_data.getKod().equals(((TableRowCPredkontace)data[i]).getKod())) {
                        cPredkontace.setTableRow(i, _data);
                        break;
                    }
                }
                break;
            case 157: //smazat
                for (int i=0; i<data.length; i++) {
                    if (_data.getKod().equals(((TableRowCPredkontace)data[i]).getKod())) {
                        cPredkontace.removeTableRow(i);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Each branch changes both cMena and the meny array, so the two keep the same currencies.
     */
    public void updateCMena(int akce, Mena _data) {
        Object[] data = cMena.getArray();
        switch (akce) {
            // Grows meny by one and puts the new Mena last. Example: three currencies become four,
            // with _data at index 3. Its rate table comes from the caller, because setCKurz is not
            // run here.
            case 75: //dodat
                cMena.addTableRow(_data.getMena());
                Mena[] temp = new Mena[meny.length];
                System.arraycopy(meny, 0, temp, 0, meny.length);
                meny = new Mena[meny.length+1];
                System.arraycopy(temp, 0, meny, 0,  temp.length);
                meny[meny.length-1] = _data;
                break;
            case 72: //editovat
                for (int i=0; i<data.length; i++) {
                    if (_data.getMena().getKod().equals(((TableRowCMena)data[i]).getKod())) {
                        cMena.setTableRow(i, _data.getMena());
                        break;
                    }
                }
                // The edited Mena replaces the old one whole, so the rates now come from _data's
                // own rate table.
                for (int i=0; i<meny.length; i++) {
                    if (_data.getMena().getKod().equals(meny[i].getMena().getKod())) {
                        meny[i] = _data;
                        break;
                    }
                }
                break;
            case 76: //smazat
                for (int i=0; i<data.length; i++) {
                    if (_data.getMena().getKod().equals(((TableRowCMena)data[i]).getKod())) {
                        cMena.removeTableRow(i);
                        break;
                    }
                }
                // Removal closes the gap. Example: length 4, pozice 1 keeps index 0, then copies
                // indexes 2 and 3 to 1 and 2 in a new length-3 array. If the code is not found,
                // meny stays as it was.
                int pozice = -1;
                for (int i=0; i<meny.length; i++) {
                    if (_data.getMena().getKod().equals(meny[i].getMena().getKod())) {
                        pozice = i;
                        break;
                    }
                }
                if (pozice > -1) {
                    Mena[] temp2 = new Mena[meny.length-1];
                    System.arraycopy(meny, 0, temp2, 0, pozice);
                    System.arraycopy(meny, pozice+1, temp2, pozice, meny.length-1-pozice);
                    meny = temp2;
                }
                break;
        }
    }

    /**
     * Action 213 adds, 216 replaces and 217 removes by code. Stored rows are cast to
     * TableRowCPokladna for the comparison, so every row in cPokladna must be of that type.
     */
    public void updateCPokladna(int akce, TableRowCPokladnaView _data) {
       Object[] data = cPokladna.getArray();
        switch (akce) {
            case 213: //dodat
                cPokladna.addTableRow(_data);
                break;
            case 216: //editovat
                for (int i=0; i<data.length; i++) {
                    if (_data.getKod().equals(((TableRowCPokladna)data[i]).getKod())) {
                        cPokladna.setTableRow(i, _data);
                        break;
                    }
                }
                break;
            case 217: //smazat
                for (int i=0; i<data.length; i++) {
                    if (_data.getKod().equals(((TableRowCPokladna)data[i]).getKod())) {
                        cPokladna.removeTableRow(i);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Neither argument is used. Both lists are fetched again from the server, and a list is set
     * only when the server returns a TableData; otherwise it keeps the default from new CRada().
     * The cached object is replaced only after both fetches.
     */
    public void updateCRada(int akce, TableRowCRadaView _data) {
        //řady i vazby se znovu načtou ze serveru
        CRada noveRady = new CRada();
        Object ob = AplikaceGUIOKbaseOne.getInstanceAplikace().getServer().getCRadaSeznam();
        if (ob instanceof TableData) {
            noveRady.setRady((TableData)ob);
        }
        ob = AplikaceGUIOKbaseOne.getInstanceAplikace().getServer().getCRadaVazbaSeznam();
        if (ob instanceof TableData) {
            noveRady.setVazby((TableData) ob);
        }
        cRada = noveRady;
    }

    /**
     * Calls equals on each row's synthetic and analytic accounts, so rows need non-null us and ua.
     * Null arguments find nothing and give null.
     */
    public static TableRowBUcetUJView getBUcetUJ(String synt, String anal) {
        //vrací řádek bankovního účtu podle účtu v rozvrhu
        Iterator iter = bUctyUJ.getIterator();
        while (iter.hasNext()) {
            TableRowBUcetUJView radek = (TableRowBUcetUJView)iter.next();
            if (radek.getUs().equals(synt) && radek.getUa().equals(anal)) {
                return radek;
            }
        }
        return null;
    }

    /**
     * Action 252 adds, 255 replaces and 256 removes the row whose BUcetUJId has the same long
     * value. Both ids must be non-null.
     */
    public void updateBUcetUJ(int akce, TableRowBUcetUJView _data) {
       Object[] data = bUctyUJ.getArray();
        switch (akce) {
            case 252: //dodat
                bUctyUJ.addTableRow(_data);
                break;
            case 255: //editovat
                for (int i=0; i<data.length; i++) {
                    if (_data.getBUcetUJId().longValue() == ((TableRowBUcetUJView)data[i]).getBUcetUJId().longValue()) {
                        bUctyUJ.setTableRow(i, _data);
                        break;
                    }
                }
                break;
            case 256: //smazat
                for (int i=0; i<data.length; i++) {
                    if (_data.getBUcetUJId().longValue() == ((TableRowBUcetUJView)data[i]).getBUcetUJId().longValue()) {
                        bUctyUJ.removeTableRow(i);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * A null currency code marks a cash desk in CZK. The first such row in iteration order is
     * returned.
     */
    public static TableRowCPokladnaView getPrvniCZKPokladna() {
        //vrací první pokladnu v CZK nebo null
       Iterator iter = cPokladna.getIterator();
       while (iter.hasNext()) {
           TableRowCPokladnaView radek = (TableRowCPokladnaView)iter.next();
           if (radek.getKodCM() == null) {
               return radek;
           }
       }
        return null;
    }

    /**
     * Uses the same null-currency test as getPrvniCZKPokladna, but collects every matching cash
     * desk.
     */
    public static TableData getCPokladnaCZK() {
       TableData vysledek = new TableData();
       Iterator iter = cPokladna.getIterator();
       while (iter.hasNext()) {
           TableRowCPokladnaView radek = (TableRowCPokladnaView)iter.next();
           if (radek.getKodCM() == null) {
               vysledek.addTableRow(radek);
           }
       }
       return vysledek;
    }

    /**
     * Uses the same null-currency test on bank accounts.
     */
    public static TableData getBUctyUJCZK() {
       //vrací bankovní účty v měně CZK
       TableData vysledek = new TableData();
       Iterator iter = bUctyUJ.getIterator();
       while (iter.hasNext()) {
           TableRowBUcetUJView radek = (TableRowBUcetUJView)iter.next();
           if (radek.getKodCM() == null) {
               vysledek.addTableRow(radek);
           }
       }
        return vysledek;
    }

    /**
     * Null arguments, or no cash desk table, give null. Otherwise the first row whose accounts
     * equal both arguments is returned.
     */
    public static TableRowCPokladna getCPokladna(String synt, String anal) {
        //vrací řádek pokladny podle účtu v rozvrhu
        if (synt != null && anal != null) {
            if (cPokladna != null) {
               Iterator iter = cPokladna.getIterator();
               while (iter.hasNext()) {
                   TableRowCPokladna radek = (TableRowCPokladna)iter.next();
                   if (synt.equals(radek.getUs()) && anal.equals(radek.getUa())) {
                       return radek;
                   }
               }
            }
        }
        return null;
    }

    /**
     * Slot 20 must already be loaded, or this throws NullPointerException. Every item needs a
     * non-empty user code, because charAt(0) is read.
     */
    public static TableData getTypyDokladu(char prvniZnak) {
        //vrací typy dokladu, jejichž uživatelský kód začíná daným znakem
        TableData vysledek = new TableData();
        Iterator iter = ciselniky[20].getPolozky().getIterator();
        while (iter.hasNext()) {
            TableRowCKodPol radek = (TableRowCKodPol)iter.next();
            if (prvniZnak == radek.getUzivKod().charAt(0)) {
                vysledek.addTableRow(radek);
            }
        }
        return vysledek;
    }

    /**
     * Picks the latest rate dated strictly before datum, so a rate with exactly the same timestamp
     * is not used. It then checks the window set by the unit parameter: 31536000000 ms is 365 days
     * and 2592000000 ms is 30 days. A null date or code, an unknown currency, no earlier rate, an
     * expired rate or any other parameter value gives null.
     */
    public static Double getPlatnyKurz(String kodCM, Date datum) {
        //vrací kurz, který platí k danému datumu. Je použit timestamp!!
        if (datum == null) {
            return null;
        }
        TableRowCKurz kurz = null;

        if (kodCM != null) {
            //najdi měnu
            for (int i=0; i<meny.length; i++) {
                if (kodCM.equals(meny[i].getMena().getKod())) {
                    //vezmi kurzy a najdi maximum
                    Iterator iter = meny[i].getKurzy().getIterator();
                    while (iter.hasNext()) {
                        TableRowCKurz radek = (TableRowCKurz)iter.next();
                        //kurzy s datem platnosti od zadaného datumu dál se neberou
                        if (radek.getDPlat().getTime() < datum.getTime()) {
                          if (kurz == null ||
                               kurz.getDPlat().getTime() < radek.getDPlat().getTime()) {
                              kurz = radek;
                              }
                        }
                    }
                    if (kurz != null) {
                        //kontrola doby platnosti kurzu podle parametru účetní jednotky
                        //(R - rok, M - 30 dní, D - týž den)
                        if (("R".equals(getParamUJ().getPouzKurzu()) && datum.getTime() < kurz.getDPlat().getTime() + 31536000000L) ||
                            ("M".equals(getParamUJ().getPouzKurzu()) && datum.getTime() < kurz.getDPlat().getTime() + 2592000000L)  ||
                            ("D".equals(getParamUJ().getPouzKurzu()) && new SimpleDateFormat("dd.MM.yyyy").format(datum).equals(
                                                      new SimpleDateFormat("dd.MM.yyyy").format(kurz.getDPlat())))) {

                        // Divides the rate by the quantity it is quoted for. Example: rate 25.5
                        // for quantity 1 gives 25.5, and rate 3.6 for quantity 100 gives 0.036.
                        return new Double(kurz.getKurz().floatValue()/ kurz.getMnozstvi().doubleValue());
                        }
                        else {
                        return null;
                        }
                    }
                    else {
                        return null;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns true if any period containing the date has status "Z", even when an earlier matching
     * period is open. Both ends of the range are inclusive.
     */
    public static boolean isUzamceneObdobi(Date datum) {
        if (datum == null) {
            return false;
        }
        Iterator iter = obdobi.getIterator();
        while (iter.hasNext()) {
            TableRowObdobi radek = (TableRowObdobi)iter.next();
            if (radek.getPocatek().getTime() <= datum.getTime() &&
                    radek.getKonec().getTime() >= datum.getTime()) {
                if ("Z".equals(radek.getStav())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first row that matches both accounts. Null arguments or a null chart give null.
     */
    public static TableRowCRozvrh getCRozvrh(String synt, String anal) {
        //vrátí účet z rozvrhu podle syntetického a analytického účtu
        if (synt != null && anal != null) {
            if (cRozvrh != null) {
               Iterator iter = cRozvrh.getIterator();
               while (iter.hasNext()) {
                   TableRowCRozvrh radek = (TableRowCRozvrh)iter.next();
                   if (synt.equals(radek.getUs()) && anal.equals(radek.getUa())) {
                       return radek;
                   }
               }
            }
        }
        return null;
    }

    /**
     * ucetDal is looked up from the first pair (usm, uam) and ucetMD from the second (usd, uad).
     * Returns 10000 if either is missing, 10001 if both have no currency, 10002 or 10003 if kodCM
     * differs from ucetMD's or ucetDal's currency, and 10000 otherwise. Example: kodCM "EUR" with
     * ucetMD in "USD" gives 10002.
     */
    public static int lzeUctovatCM(String kodCM, String usm, String uam, String usd, String uad) {
        //Metoda ověřuje, jestli lze účtovat na zadaných účtech v zadané měně.
        //vrací konstantu
        TableRowCRozvrh ucetDal = getCRozvrh(usm, uam);
        TableRowCRozvrh ucetMD = getCRozvrh(usd, uad);
        if (ucetDal == null || ucetMD == null) {
            //jeden z účtů neexistuje
           return 10000;
        }
        if (ucetDal.getKodCM() == null && ucetMD.getKodCM() == null) {
            //oba účty jsou v CZK
            return 10001;
        }
        if (kodCM != null) {
            //doklad je v cizí měně
            if (ucetMD.getKodCM() != null  && !kodCM.equals(ucetMD.getKodCM())) {
                return 10002;
            }
            if (ucetDal.getKodCM() != null && !kodCM.equals(ucetDal.getKodCM())) {
                return 10003;
            }
        }
        return 10000;
    }

}
