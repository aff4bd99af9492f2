package cz.sysazo.okbaseone.panely.bankovniVypis;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BVUhradaPanelClosure5 extends FocusAdapter {
    final BVUhradaPanel owner;

    public void focusLost(FocusEvent ev) {
        this.owner.spoctiKurz();
    }

    BVUhradaPanelClosure5(BVUhradaPanel owner) {
        this.owner = owner;
    }
}
