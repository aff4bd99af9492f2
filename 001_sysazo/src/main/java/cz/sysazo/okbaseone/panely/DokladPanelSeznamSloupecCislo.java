/*
 * Supplies one column of the TableRowDoklad list. getValueAt reads each row's getCislo and returns
 * the text produced by panel.formatter, not the raw number, so the formatter must be set before
 * any values are requested.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowDoklad;

class DokladPanelSeznamSloupecCislo extends OKTableColumnData {

    final DokladPanelSeznam panel;

    public Object getValueAt(TableRow tableRow) {
        // the number is shown through the panel's formatter
        return panel.formatter.format(((TableRowDoklad)tableRow).getCislo());
    }

    DokladPanelSeznamSloupecCislo(DokladPanelSeznam panel) {
        this.panel = panel;
    }

}
