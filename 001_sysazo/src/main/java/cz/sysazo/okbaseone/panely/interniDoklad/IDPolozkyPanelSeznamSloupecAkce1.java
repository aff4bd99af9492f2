/*
 * Table column for the journal line's akce code. A picked code-list entry stores its user code;
 * blank input clears the code.
 */
package cz.sysazo.okbaseone.panely.interniDoklad;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowID;

class IDPolozkyPanelSeznamSloupecAkce1 extends OKTableColumnData {
   final IDPolozkyPanelSeznam seznam;

   IDPolozkyPanelSeznamSloupecAkce1(IDPolozkyPanelSeznam seznam) {
      this.seznam = seznam;
   }

   public Object getValueAt(TableRow tableRow) {
      return ((TableRowID)tableRow).getDenik().getAkce();
   }

   public void setValueAt(TableRow tableRow, Object value) {
      // A non-empty value that is not a TableRowCKodPol leaves akce unchanged, yet editaceRadku
      // below still runs.
      if(value != null && !"".equals(value.toString())) {
         if(value instanceof TableRowCKodPol) {
            ((TableRowID)tableRow).getDenik().setAkce(((TableRowCKodPol)value).getUzivKod());
         }
      } else {
         ((TableRowID)tableRow).getDenik().setAkce(null);
      }

      this.seznam.editaceRadku(tableRow);
   }
}
