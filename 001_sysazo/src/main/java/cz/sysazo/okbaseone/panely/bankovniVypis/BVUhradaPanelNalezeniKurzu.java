/*
 * Focus listener that calls najdiKurz on its BVUhradaPanel when focus is lost; unlike the BVPanel
 * listener, no recalculation follows.
 */
package cz.sysazo.okbaseone.panely.bankovniVypis;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BVUhradaPanelNalezeniKurzu extends FocusAdapter {
    final BVUhradaPanel owner;

    public void focusLost(FocusEvent ev) {
        this.owner.najdiKurz();
    }

    BVUhradaPanelNalezeniKurzu(BVUhradaPanel owner) {
        this.owner = owner;
    }
}
