/*
 * Column binding whose getValueAt returns a TableRowDenik row's getUam string directly, unlike the
 * combined MD column, which wraps both parts in a UcetSA.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowDenik;

class DenikPanelSeznamSloupecUcetMDAnalyticky extends OKTableColumnData {

    final DenikPanelSeznam panel;

    public Object getValueAt(TableRow tableRow) {
        return ((TableRowDenik)tableRow).getUam();
    }

    DenikPanelSeznamSloupecUcetMDAnalyticky(DenikPanelSeznam panel) {
        this.panel = panel;
    }

}
