/*
 * Focus listener that calls spoctiKurzCMx_CMx on its BVUhradaPanel when focus is lost, not the
 * plain spoctiKurz.
 */
package cz.sysazo.okbaseone.panely.bankovniVypis;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BVUhradaPanelVypocetKurzuCMxCMx extends FocusAdapter {
    final BVUhradaPanel owner;

    public void focusLost(FocusEvent ev) {
        this.owner.spoctiKurzCMx_CMx();
    }

    BVUhradaPanelVypocetKurzuCMxCMx(BVUhradaPanel owner) {
        this.owner = owner;
    }
}
