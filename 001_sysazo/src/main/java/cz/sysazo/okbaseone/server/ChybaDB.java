package cz.sysazo.okbaseone.server;

/**
 * Chyba pri praci s databazi. Vraci se misto vysledku v pripade, ze nastala nejaka vyjimka.
 *  Obsahuje referenci na originalni vyjimku.
 */
public class ChybaDB {

    private Exception vyjimka = null;

    public ChybaDB() {
    }

    public ChybaDB(Exception _vyjimka) {
        vyjimka = _vyjimka;
    }

    public void setVyjimka(Exception _v) {
        vyjimka = _v;
    }

    public Exception getVyjimka() {
        return vyjimka;
    }

}
