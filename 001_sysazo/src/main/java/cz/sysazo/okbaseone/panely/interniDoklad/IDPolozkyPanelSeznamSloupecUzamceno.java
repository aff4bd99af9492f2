/*
 * Table column that reads the Uzamceno value of the document behind each row of the
 * internal-document item list; it declares no setValueAt of its own.
 */
package cz.sysazo.okbaseone.panely.interniDoklad;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowID;

class IDPolozkyPanelSeznamSloupecUzamceno extends OKTableColumnData {

    final IDPolozkyPanelSeznam panel;

    public Object getValueAt(TableRow tablerow)
    {
        return ((TableRowID)tablerow).getDoklad().getUzamceno();
    }

    IDPolozkyPanelSeznamSloupecUzamceno(IDPolozkyPanelSeznam panel)
    {
        this.panel = panel;
    }
}
