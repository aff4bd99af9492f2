/*
 * Supplies one column of the TableRowDoklad list. For each row, getValueAt returns a JLabel with
 * no text that carries the row's getIkona icon.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowDoklad;

import javax.swing.JLabel;

class DokladPanelSeznamSloupecTyp extends OKTableColumnData {

    final DokladPanelSeznam panel;

    public Object getValueAt(TableRow tableRow) {
        // the icon is returned wrapped in an empty label
        JLabel vysledek = new JLabel("");
        vysledek.setIcon(((TableRowDoklad)tableRow).getIkona());
        // A new label is built on every call, so no label instance is shared between rows or
        // between repaints.
        return vysledek;        
    }

    DokladPanelSeznamSloupecTyp(DokladPanelSeznam panel) {
        this.panel = panel;
    }

}
