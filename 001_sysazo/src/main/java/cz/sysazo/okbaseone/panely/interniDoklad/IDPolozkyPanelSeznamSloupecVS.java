/*
 * Table column for the VS value of the document behind each row of the item list. Writing stores
 * the input as text, or null when the input is null or empty.
 */
package cz.sysazo.okbaseone.panely.interniDoklad;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowID;

class IDPolozkyPanelSeznamSloupecVS extends OKTableColumnData {
   final IDPolozkyPanelSeznam seznam;

   IDPolozkyPanelSeznamSloupecVS(IDPolozkyPanelSeznam seznam) {
      this.seznam = seznam;
   }

   public Object getValueAt(TableRow tableRow) {
      return ((TableRowID)tableRow).getDoklad().getVS();
   }

   public void setValueAt(TableRow tableRow, Object value) {
      if(value != null && !"".equals(value.toString())) {
         ((TableRowID)tableRow).getDoklad().setVS(value.toString());
      } else {
         ((TableRowID)tableRow).getDoklad().setVS(null);
      }

      // Runs after either branch, so clearing the value is reported to the list as a row edit just
      // like a new value.
      this.seznam.editaceRadku(tableRow);
   }
}
