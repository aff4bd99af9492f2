/*
 * Table column for the text. Each write sets the same text on both the journal line and the
 * document.
 */
package cz.sysazo.okbaseone.panely.interniDoklad;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowID;

class IDPolozkyPanelSeznamSloupecText extends OKTableColumnData {

    final IDPolozkyPanelSeznam panel;

    public Object getValueAt(TableRow tablerow)
    {
        return ((TableRowID)tablerow).getDenik().getText();
    }

    public void setValueAt(TableRow tablerow, Object obj)
    {
        // null or "" stores null on both objects rather than an empty string. Other values are
        // stored through toString.
        if(obj == null || "".equals(obj.toString()))
        {
            ((TableRowID)tablerow).getDenik().setText(null);
            ((TableRowID)tablerow).getDoklad().setText(null);
        } else
        {
            ((TableRowID)tablerow).getDenik().setText(obj.toString());
            ((TableRowID)tablerow).getDoklad().setText(obj.toString());
        }
        panel.editaceRadku(tablerow);
    }

    IDPolozkyPanelSeznamSloupecText(IDPolozkyPanelSeznam panel)
    {
        this.panel = panel;
    }
}
