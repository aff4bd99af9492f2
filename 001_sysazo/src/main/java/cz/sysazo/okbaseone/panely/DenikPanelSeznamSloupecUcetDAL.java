/*
 * Column binding that shows a TableRowDenik's getUsd and getUad as one UcetSA value, and writes an
 * edited UcetSA back through setUsd and setUad before notifying the owning DenikPanelSeznam
 * through editaceRadku.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowDenik;
import cz.sysazo.okbaseone.data.UcetSA;

class DenikPanelSeznamSloupecUcetDAL extends OKTableColumnData {

    final DenikPanelSeznam panel;    

    public Object getValueAt(TableRow tableRow) {
        // A new UcetSA is built on each call, so changing the returned object never alters the
        // row.
        UcetSA ucet = new UcetSA();
        ucet.setSynteticky(((TableRowDenik)tableRow).getUsd());
        ucet.setAnalyticky(((TableRowDenik)tableRow).getUad());
        return ucet;
    }
    
    public void setValueAt(TableRow tableRow, Object value) {
        UcetSA ucet = (UcetSA) value;
        // An empty part is stored as null. The value must be a non-null UcetSA, otherwise the cast
        // or this call fails.
        if (!"".equals(ucet.getSynteticky()))
            ((TableRowDenik)tableRow).setUsd(ucet.getSynteticky());
        else
            ((TableRowDenik)tableRow).setUsd(null);
        if (!"".equals(ucet.getAnalyticky()))
            ((TableRowDenik)tableRow).setUad(ucet.getAnalyticky());
        else
            ((TableRowDenik)tableRow).setUad(null);
            
        panel.editaceRadku(tableRow);
    }

    DenikPanelSeznamSloupecUcetDAL(DenikPanelSeznam panel) {
        this.panel = panel;
    }

}
