/*
 * Focus listener that calls zjistiPocetPolozek on its BVUhradaPanel each time the watched field
 * loses focus.
 */
package cz.sysazo.okbaseone.panely.bankovniVypis;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BVUhradaPanelZjisteniPoctuPolozek extends FocusAdapter {
    final BVUhradaPanel owner;

    public void focusLost(FocusEvent ev) {
        this.owner.zjistiPocetPolozek();
    }

    BVUhradaPanelZjisteniPoctuPolozek(BVUhradaPanel owner) {
        this.owner = owner;
    }
}
