package cz.sysazo.okbaseone.panely.bankovniVypis;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BVUhradaPanelClosure4 extends FocusAdapter {
    final BVUhradaPanel owner;

    public void focusLost(FocusEvent ev) {
        this.owner.spoctiKurz();
    }

    BVUhradaPanelClosure4(BVUhradaPanel owner) {
        this.owner = owner;
    }
}
