/*
 * Table column for the amount. Every accepted write sets the same value on both the journal line
 * and the document, so the two stay equal.
 */
package cz.sysazo.okbaseone.panely.interniDoklad;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowID;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;

class IDPolozkyPanelSeznamSloupecCastka extends OKTableColumnData {

    final IDPolozkyPanelSeznam panel;

    public Object getValueAt(TableRow tablerow)
    {
        return ((TableRowID)tablerow).getDenik().getCastka();
    }

    public void setValueAt(TableRow tablerow, Object obj)
    {
        // Blank input clears both amounts. Other input must pass isDouble and isCisloXteckaY with
        // 9 and 2 before it is parsed with new Double.
        if(obj == null || "".equals(obj.toString()))
        {
            ((TableRowID)tablerow).getDenik().setCastka(null);
            ((TableRowID)tablerow).getDoklad().setCastka(null);
            panel.editaceRadku(tablerow);
        } else
        if(OKFceOKbaseOne.isDouble(obj.toString()) && OKFceOKbaseOne.isCisloXteckaY(obj.toString(), 9, 2))
        {
            ((TableRowID)tablerow).getDenik().setCastka(new Double(obj.toString()));
            ((TableRowID)tablerow).getDoklad().setCastka(new Double(obj.toString()));
            panel.editaceRadku(tablerow);
        } else
        {
            // Rejected input only shows a message over masterPanel. Both amounts keep their old
            // values and editaceRadku is skipped.
            OKFceOKbaseOne.getSpatneZadani(panel.masterPanel, "\u010C\u00E1stka mus\u00ED b\u00FDt \u010D\u00EDslo nebo jste zadali moc velk\u00E9 \u010D\u00EDslo");
        }
    }

    IDPolozkyPanelSeznamSloupecCastka(IDPolozkyPanelSeznam panel)
    {
        this.panel = panel;
    }
}
