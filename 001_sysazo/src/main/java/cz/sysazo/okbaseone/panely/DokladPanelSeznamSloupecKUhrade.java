/*
 * Computes a derived column for the TableRowDoklad list. The value is getCastka minus getZapl,
 * with the sign flipped when isVydany is true, returned boxed as a Double.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowDoklad;

class DokladPanelSeznamSloupecKUhrade extends OKTableColumnData {

    final DokladPanelSeznam panel;

    public Object getValueAt(TableRow tableRow) {
        TableRowDoklad radek = (TableRowDoklad)tableRow;
        double kUhrade = radek.getCastka() - radek.getZapl();
        // Example: castka 1000 and zapl 400 give 600. A row with isVydany true shows -600 instead.
        // A fully paid row gives 0 or -0.0.
        if (radek.isVydany())
            kUhrade = - kUhrade;
        return new Double(kUhrade);
    }

    DokladPanelSeznamSloupecKUhrade(DokladPanelSeznam panel) {
        this.panel = panel;
    }

}
