/*
 * Supplies one column of the TableRowDoklad list. getValueAt returns the row's getVS value
 * unchanged.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowDoklad;

class DokladPanelSeznamSloupecVS extends OKTableColumnData {

    final DokladPanelSeznam panel;

    public Object getValueAt(TableRow tableRow) {
        // A row of any other type fails here with a ClassCastException.
        return ((TableRowDoklad)tableRow).getVS();
    }

    DokladPanelSeznamSloupecVS(DokladPanelSeznam panel) {
        this.panel = panel;
    }

}
