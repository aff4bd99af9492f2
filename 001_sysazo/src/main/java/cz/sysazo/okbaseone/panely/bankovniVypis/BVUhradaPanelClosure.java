package cz.sysazo.okbaseone.panely.bankovniVypis;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BVUhradaPanelClosure extends FocusAdapter {
    final BVUhradaPanel owner;

    public void focusLost(FocusEvent ev) {
        this.owner.zjistiPocetPolozek();
    }

    BVUhradaPanelClosure(BVUhradaPanel owner) {
        this.owner = owner;
    }
}
