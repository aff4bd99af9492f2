package cz.sysazo.okbaseone.panely.bankovniVypis;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BVUhradaPanelClosure3 extends FocusAdapter {
    final BVUhradaPanel owner;

    public void focusLost(FocusEvent ev) {
        this.owner.najdiKurz();
    }

    BVUhradaPanelClosure3(BVUhradaPanel owner) {
        this.owner = owner;
    }
}
