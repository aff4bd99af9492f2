/*
 * Supplies one column of the document list and chooses what to show by the runtime type of each
 * row.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowDokladView;

class DokladPanelSeznamSloupecPartner extends OKTableColumnData {

    final DokladPanelSeznam panel;

    public Object getValueAt(TableRow tableRow) {
        // TableRowDokladView rows show their getNazev text. Every other row is cast to
        // TableRowDoklad and shows getPartnerId, so any row that is neither type throws
        // ClassCastException.
        if (tableRow instanceof TableRowDokladView)
            return ((TableRowDokladView)tableRow).getNazev();
        else
            return ((TableRowDoklad)tableRow).getPartnerId();
    }

    DokladPanelSeznamSloupecPartner(DokladPanelSeznam panel) {
        this.panel = panel;
    }

}
