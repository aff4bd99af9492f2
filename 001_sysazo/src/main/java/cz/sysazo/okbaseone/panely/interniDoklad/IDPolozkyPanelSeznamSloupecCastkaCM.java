/*
 * Table column for the amount in foreign currency. Valid input sets CastkaCM on the journal line
 * and the document. It also rederives the local Castka from the master panel's rate field.
 */
package cz.sysazo.okbaseone.panely.interniDoklad;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowID;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;

class IDPolozkyPanelSeznamSloupecCastkaCM extends OKTableColumnData {

    final IDPolozkyPanelSeznam panel;

    public Object getValueAt(TableRow tablerow)
    {
        return ((TableRowID)tablerow).getDenik().getCastkaCM();
    }

    public void setValueAt(TableRow tablerow, Object obj)
    {
        // Blank input clears only the CM amounts; Castka keeps its previous value.
        if(obj == null || "".equals(obj.toString()))
        {
            ((TableRowID)tablerow).getDenik().setCastkaCM(null);
            ((TableRowID)tablerow).getDoklad().setCastkaCM(null);
            panel.editaceRadku(tablerow);
        } else
        if(OKFceOKbaseOne.isDouble(obj.toString()) && OKFceOKbaseOne.isCisloXteckaY(obj.toString(), 9, 2))
        {
            ((TableRowID)tablerow).getDenik().setCastkaCM(new Double(obj.toString()));
            ((TableRowID)tablerow).getDoklad().setCastkaCM(new Double(obj.toString()));
            // editaceRadku runs before Castka is derived, so at that moment the row still holds
            // the old local amount. Example: CM 100 with rate field "25.5" then sets Castka to
            // 2550.0 on both objects. If the rate field is not a number, Castka is left as it was.
            panel.editaceRadku(tablerow);
            // amount in local currency = foreign amount * exchange rate
            if(OKFceOKbaseOne.isDouble(panel.masterPanel.getKurzFieldValue()))
            {
                ((TableRowID)tablerow).getDenik().setCastka(new Double(new Double(obj.toString()).doubleValue() * new Double(panel.masterPanel.getKurzFieldValue()).doubleValue()));
                ((TableRowID)tablerow).getDoklad().setCastka(((TableRowID)tablerow).getDenik().getCastka());
            }
            // Redraws the table so the cell for the derived local amount shows its new value.
            panel.repaint();
        } else
        {
            // Rejected input shows a message; no amount changes and editaceRadku is not called.
            OKFceOKbaseOne.getSpatneZadani(panel.masterPanel, "\u010C\u00E1stka v CM mus\u00ED b\u00FDt \u010D\u00EDslo nebo jste zadali moc velk\u00E9 \u010D\u00EDslo");
        }
    }

    IDPolozkyPanelSeznamSloupecCastkaCM(IDPolozkyPanelSeznam panel)
    {
        this.panel = panel;
    }
}
