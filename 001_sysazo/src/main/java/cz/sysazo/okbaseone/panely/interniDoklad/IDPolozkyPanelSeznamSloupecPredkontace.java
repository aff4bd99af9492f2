/*
 * Table column for the posting preset. A read maps the journal line's four account parts back to a
 * preset code. A write copies a chosen preset's accounts, actions and code onto the line.
 */
package cz.sysazo.okbaseone.panely.interniDoklad;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowID;

class IDPolozkyPanelSeznamSloupecPredkontace extends OKTableColumnData {

    final IDPolozkyPanelSeznam panel;

    public Object getValueAt(TableRow tablerow)
    {
        // The preset is looked up by the four account parts usm, uam, usd and uad. A match shows
        // its code.
        TableRowCPredkontace po = panel.getCPredkontace(((TableRowID)tablerow).getDenik().getUsm(), ((TableRowID)tablerow).getDenik().getUam(), ((TableRowID)tablerow).getDenik().getUsd(), ((TableRowID)tablerow).getDenik().getUad());
        if(po != null)
            return po.getKod();
        // With no match, all four null give "". Otherwise the parts are joined. For example "311",
        // "100", "602", "100" give "311100602100", and a single null part appears as the text
        // "null".
        if(((TableRowID)tablerow).getDenik().getUsm() == null && ((TableRowID)tablerow).getDenik().getUam() == null && ((TableRowID)tablerow).getDenik().getUsd() == null && ((TableRowID)tablerow).getDenik().getUad() == null)
            return "";
        else
            return (new StringBuffer("")).append(((TableRowID)tablerow).getDenik().getUsm()).append(((TableRowID)tablerow).getDenik().getUam()).append(((TableRowID)tablerow).getDenik().getUsd()).append(((TableRowID)tablerow).getDenik().getUad()).toString();
    }

    public void setValueAt(TableRow tablerow, Object obj)
    {
        // Only a TableRowCPredkontace changes the line: four account parts, akce, akcePom and
        // preset code, all from the chosen preset. Any other value changes nothing, yet
        // editaceRadku still runs.
        if(obj instanceof TableRowCPredkontace)
        {
            TableRowCPredkontace po = (TableRowCPredkontace)obj;
            ((TableRowID)tablerow).getDenik().setUsm(po.getUsm());
            ((TableRowID)tablerow).getDenik().setUam(po.getUam());
            ((TableRowID)tablerow).getDenik().setUsd(po.getUsd());
            ((TableRowID)tablerow).getDenik().setUad(po.getUad());
            ((TableRowID)tablerow).getDenik().setAkce(po.getAkce());
            ((TableRowID)tablerow).getDenik().setAkcePom(po.getAkcePom());
            ((TableRowID)tablerow).getDenik().setPredkontace(po.getKod());
        }
        panel.editaceRadku(tablerow);
    }

    IDPolozkyPanelSeznamSloupecPredkontace(IDPolozkyPanelSeznam panel)
    {
        this.panel = panel;
    }
}
