/*
 * Table column for the document's KS code, taken from the user code of a chosen TableRowCKodPol.
 */
package cz.sysazo.okbaseone.panely.interniDoklad;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowID;

class IDPolozkyPanelSeznamSloupecKS extends OKTableColumnData {
   final IDPolozkyPanelSeznam seznam;

   IDPolozkyPanelSeznamSloupecKS(IDPolozkyPanelSeznam seznam) {
      this.seznam = seznam;
   }

   public Object getValueAt(TableRow tableRow) {
      return ((TableRowID)tableRow).getDoklad().getKS();
   }

   public void setValueAt(TableRow tableRow, Object value) {
      // Blank input clears KS. A non-empty value of another type keeps it, though editaceRadku
      // still runs.
      if(value != null && !"".equals(value.toString())) {
         if(value instanceof TableRowCKodPol) {
            ((TableRowID)tableRow).getDoklad().setKS(((TableRowCKodPol)value).getUzivKod());
         }
      } else {
         ((TableRowID)tableRow).getDoklad().setKS(null);
      }

      this.seznam.editaceRadku(tableRow);
   }
}
