/*
 * Column binding that shows a TableRowDenik's getUsm and getUam as one UcetSA value, and writes an
 * edited UcetSA back through setUsm and setUam before notifying the owning DenikPanelSeznam
 * through editaceRadku.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowDenik;
import cz.sysazo.okbaseone.data.UcetSA;

class DenikPanelSeznamSloupecUcetMD extends OKTableColumnData {

    final DenikPanelSeznam panel;    

    public Object getValueAt(TableRow tableRow) {
        // A new UcetSA is built on each call, so changing the returned object never alters the
        // row.
        UcetSA ucet = new UcetSA();
        ucet.setSynteticky(((TableRowDenik)tableRow).getUsm());
        ucet.setAnalyticky(((TableRowDenik)tableRow).getUam());
        return ucet;
    }
    
    public void setValueAt(TableRow tableRow, Object value) {
        UcetSA ucet = (UcetSA) value;
        // An empty part is stored as null. The value must be a non-null UcetSA, otherwise the cast
        // or this call fails.
        if (!"".equals(ucet.getSynteticky()))
            ((TableRowDenik)tableRow).setUsm(ucet.getSynteticky());
        else
            ((TableRowDenik)tableRow).setUsm(null);
        if (!"".equals(ucet.getAnalyticky()))
            ((TableRowDenik)tableRow).setUam(ucet.getAnalyticky());
        else
            ((TableRowDenik)tableRow).setUam(null);
            
        panel.editaceRadku(tableRow);
    }

    DenikPanelSeznamSloupecUcetMD(DenikPanelSeznam panel) {
        this.panel = panel;
    }

}
