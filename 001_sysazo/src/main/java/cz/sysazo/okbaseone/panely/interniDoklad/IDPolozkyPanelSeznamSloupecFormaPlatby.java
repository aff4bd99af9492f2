/*
 * Table column for the document's payment form, stored as the user code of a chosen code-list
 * entry.
 */
package cz.sysazo.okbaseone.panely.interniDoklad;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowID;

class IDPolozkyPanelSeznamSloupecFormaPlatby extends OKTableColumnData {

    final IDPolozkyPanelSeznam panel;

    public Object getValueAt(TableRow tablerow)
    {
        return ((TableRowID)tablerow).getDoklad().getFormaPlat();
    }

    public void setValueAt(TableRow tablerow, Object obj)
    {
        // null or "" clears the form. A TableRowCKodPol sets it, and any other type leaves it
        // unchanged. editaceRadku runs in all three cases.
        if(obj == null || "".equals(obj.toString()))
            ((TableRowID)tablerow).getDoklad().setFormaPlat(null);
        else
        if(obj instanceof TableRowCKodPol)
            ((TableRowID)tablerow).getDoklad().setFormaPlat(((TableRowCKodPol)obj).getUzivKod());
        panel.editaceRadku(tablerow);
    }

    IDPolozkyPanelSeznamSloupecFormaPlatby(IDPolozkyPanelSeznam panel)
    {
        this.panel = panel;
    }
}
