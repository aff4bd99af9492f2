/*
 * Table column for the D account. It joins the journal line's usd and uad parts into one UcetSA
 * for display and splits an edited UcetSA back into them.
 */
package cz.sysazo.okbaseone.panely.interniDoklad;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowID;
import cz.sysazo.okbaseone.data.UcetSA;

class IDPolozkyPanelSeznamSloupecUcetDAL extends OKTableColumnData {

    final IDPolozkyPanelSeznam panel;

    public Object getValueAt(TableRow tablerow)
    {
        // A new UcetSA is built on every read, so editing the returned object does not touch the
        // row until setValueAt runs.
        UcetSA uc = new UcetSA();
        uc.setSynteticky(((TableRowID)tablerow).getDenik().getUsd());
        uc.setAnalyticky(((TableRowID)tablerow).getDenik().getUad());
        return uc;
    }

    public void setValueAt(TableRow tablerow, Object obj)
    {
        // The value must be a UcetSA. Another type throws ClassCastException, and null throws
        // NullPointerException on getSynteticky.
        UcetSA uc = (UcetSA)obj;
        ((TableRowID)tablerow).getDenik().setUsd(uc.getSynteticky());
        ((TableRowID)tablerow).getDenik().setUad(uc.getAnalyticky());
        panel.editaceRadku(tablerow);
    }

    IDPolozkyPanelSeznamSloupecUcetDAL(IDPolozkyPanelSeznam panel)
    {
        this.panel = panel;
    }
}
