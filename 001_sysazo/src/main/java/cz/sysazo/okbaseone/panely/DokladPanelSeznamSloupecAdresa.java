/*
 * Supplies one column of the TableRowDoklad list. getValueAt returns the row's getAdresaId
 * unchanged, with no formatting.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowDoklad;

class DokladPanelSeznamSloupecAdresa extends OKTableColumnData {

    final DokladPanelSeznam panel;

    public Object getValueAt(TableRow tableRow) {
        // A row of any other type fails here with a ClassCastException.
        return ((TableRowDoklad)tableRow).getAdresaId();
    }

    DokladPanelSeznamSloupecAdresa(DokladPanelSeznam panel) {
        this.panel = panel;
    }

}
