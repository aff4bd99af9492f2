/*
 * Takes the result of the parent payment dialog panel and, when it is an ObjectAkce, sets its
 * action code to 325 before returning it.
 */
package cz.sysazo.okbaseone.panely.bankovniVypis;

import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.BankovniVypis;
import cz.sysazo.okbaseone.data.ObjectAkce;

public class BVUhradaPridejPolozkuDialogPanel extends BVUhradaDialogPanel {
    public BVUhradaPridejPolozkuDialogPanel(OKInternalFrameDFrm _frame, BankovniVypis _data) {
        super(_frame, _data);
    }

    public Object getVysledek() {
        Object superVysledek = super.getVysledek();
        // Any other result, including null, is returned untouched; the ObjectAkce from the
        // superclass is changed in place rather than copied.
        if (superVysledek instanceof ObjectAkce) {
            ObjectAkce vysledek = (ObjectAkce) superVysledek;
            vysledek.setAkce(325);
            return vysledek;
        } else
            return superVysledek;
    }
}
