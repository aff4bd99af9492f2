/*
 * Table column for the partner's bank account on the document. The stored id is turned into an
 * account through the row's partner, and a chosen account sets the id.
 */
package cz.sysazo.okbaseone.panely.interniDoklad;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowBUcet;
import cz.sysazo.okbaseone.data.TableRowID;

class IDPolozkyPanelSeznamSloupecUcetPartnera extends OKTableColumnData {
   final IDPolozkyPanelSeznam seznam;

   IDPolozkyPanelSeznamSloupecUcetPartnera(IDPolozkyPanelSeznam seznam) {
      this.seznam = seznam;
   }

   public Object getValueAt(TableRow tableRow) {
      // A null bank-account id shows an empty cell without asking the partner.
      return ((TableRowID)tableRow).getDoklad().getBUcetId() == null?null:((TableRowID)tableRow).getPartner().getBUcetDleBUcetId(((TableRowID)tableRow).getDoklad().getBUcetId());
   }

   public void setValueAt(TableRow tableRow, Object value) {
      // Any value that is not a TableRowBUcet, including null, clears the bank-account id.
      if(value instanceof TableRowBUcet) {
         ((TableRowID)tableRow).getDoklad().setBUcetId(((TableRowBUcet)value).getBUcetId());
      } else {
         ((TableRowID)tableRow).getDoklad().setBUcetId(null);
      }

      this.seznam.editaceRadku(tableRow);
   }
}
