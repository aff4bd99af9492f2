/*
 * Table column for the MD account. It joins the journal line's usm and uam parts into one UcetSA
 * for display and splits an edited UcetSA back into them.
 */
package cz.sysazo.okbaseone.panely.interniDoklad;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowID;
import cz.sysazo.okbaseone.data.UcetSA;

class IDPolozkyPanelSeznamSloupecUcetMD extends OKTableColumnData {

    final IDPolozkyPanelSeznam panel;

    public Object getValueAt(TableRow tablerow)
    {
        // A new UcetSA is built on every read, so editing the returned object does not touch the
        // row until setValueAt runs.
        UcetSA uc = new UcetSA();
        uc.setSynteticky(((TableRowID)tablerow).getDenik().getUsm());
        uc.setAnalyticky(((TableRowID)tablerow).getDenik().getUam());
        return uc;
    }

    public void setValueAt(TableRow tablerow, Object obj)
    {
        // The value must be a non-null UcetSA; otherwise the cast or getSynteticky throws before
        // anything is stored.
        UcetSA uc = (UcetSA)obj;
        ((TableRowID)tablerow).getDenik().setUsm(uc.getSynteticky());
        ((TableRowID)tablerow).getDenik().setUam(uc.getAnalyticky());
        panel.editaceRadku(tablerow);
    }

    IDPolozkyPanelSeznamSloupecUcetMD(IDPolozkyPanelSeznam panel)
    {
        this.panel = panel;
    }
}
