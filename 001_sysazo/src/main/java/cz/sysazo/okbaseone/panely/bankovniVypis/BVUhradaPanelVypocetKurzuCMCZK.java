/*
 * Focus listener that calls spoctiKurz on its BVUhradaPanel when focus is lost, the same call that
 * BVUhradaPanelVypocetKurzuCZKCM makes.
 */
package cz.sysazo.okbaseone.panely.bankovniVypis;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BVUhradaPanelVypocetKurzuCMCZK extends FocusAdapter {
    final BVUhradaPanel owner;

    public void focusLost(FocusEvent ev) {
        this.owner.spoctiKurz();
    }

    BVUhradaPanelVypocetKurzuCMCZK(BVUhradaPanel owner) {
        this.owner = owner;
    }
}
