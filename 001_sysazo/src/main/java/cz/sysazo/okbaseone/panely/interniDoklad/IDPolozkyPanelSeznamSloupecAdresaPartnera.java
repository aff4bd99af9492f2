/*
 * Table column for the document's address. A read turns the stored address id into an address
 * through the row's partner. A write stores the id of the chosen address, and every write ends in
 * seznam.editaceRadku.
 */
package cz.sysazo.okbaseone.panely.interniDoklad;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowAdresa;
import cz.sysazo.okbaseone.data.TableRowID;

class IDPolozkyPanelSeznamSloupecAdresaPartnera extends OKTableColumnData {
   final IDPolozkyPanelSeznam seznam;

   IDPolozkyPanelSeznamSloupecAdresaPartnera(IDPolozkyPanelSeznam seznam) {
      this.seznam = seznam;
   }

   public Object getValueAt(TableRow tableRow) {
      // When the address id is null, the cell is empty and the partner is never consulted.
      return ((TableRowID)tableRow).getDoklad().getAdresaId() == null?null:((TableRowID)tableRow).getPartner().getAdresuDleAdresaId(((TableRowID)tableRow).getDoklad().getAdresaId());
   }

   public void setValueAt(TableRow tableRow, Object value) {
      // Any value that is not a TableRowAdresa, including null or typed text, clears the address
      // id.
      if(value instanceof TableRowAdresa) {
         ((TableRowID)tableRow).getDoklad().setAdresaId(((TableRowAdresa)value).getAdresaId());
      } else {
         ((TableRowID)tableRow).getDoklad().setAdresaId(null);
      }

      this.seznam.editaceRadku(tableRow);
   }
}
