/*
 * Table column for the journal line's akcePom code. A picked code-list entry stores its user code;
 * blank input clears it.
 */
package cz.sysazo.okbaseone.panely.interniDoklad;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowID;

class IDPolozkyPanelSeznamSloupecAkce2 extends OKTableColumnData {
   final IDPolozkyPanelSeznam seznam;

   IDPolozkyPanelSeznamSloupecAkce2(IDPolozkyPanelSeznam seznam) {
      this.seznam = seznam;
   }

   public Object getValueAt(TableRow tableRow) {
      return ((TableRowID)tableRow).getDenik().getAkcePom();
   }

   public void setValueAt(TableRow tableRow, Object value) {
      // A non-empty value of another type changes nothing, but editaceRadku still runs for the
      // row.
      if(value != null && !"".equals(value.toString())) {
         if(value instanceof TableRowCKodPol) {
            ((TableRowID)tableRow).getDenik().setAkcePom(((TableRowCKodPol)value).getUzivKod());
         }
      } else {
         ((TableRowID)tableRow).getDenik().setAkcePom(null);
      }

      this.seznam.editaceRadku(tableRow);
   }
}
