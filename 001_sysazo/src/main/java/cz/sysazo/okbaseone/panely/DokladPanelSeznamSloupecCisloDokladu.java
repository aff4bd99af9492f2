/*
 * Supplies one column of the TableRowDoklad list. getValueAt returns getUplneCislo as is, unlike
 * the Cislo column, which passes getCislo through panel.formatter.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowDoklad;

class DokladPanelSeznamSloupecCisloDokladu extends OKTableColumnData {

    final DokladPanelSeznam panel;

    public Object getValueAt(TableRow tableRow) {
        TableRowDoklad d = (TableRowDoklad)tableRow;
        return d.getUplneCislo();
    }

    DokladPanelSeznamSloupecCisloDokladu(DokladPanelSeznam panel) {
        this.panel = panel;
    }

}
