/*
 * Computes a derived column for the TableRowDoklad list. The value is getCastkaCM minus getZaplCM,
 * with the sign flipped when isVydany is true, returned boxed as a Double.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowDoklad;

class DokladPanelSeznamSloupecKUhradeCM extends OKTableColumnData {

    final DokladPanelSeznam panel;

    public Object getValueAt(TableRow tableRow) {
        TableRowDoklad radek = (TableRowDoklad)tableRow;
        double kUhradeCM = radek.getCastkaCM() - radek.getZaplCM();
        // Example: castkaCM 250 and zaplCM 100 give 150. A row with isVydany true shows -150
        // instead.
        if (radek.isVydany())
            kUhradeCM = - kUhradeCM;
        return new Double(kUhradeCM);
    }

    DokladPanelSeznamSloupecKUhradeCM(DokladPanelSeznam panel) {
        this.panel = panel;
    }

}
