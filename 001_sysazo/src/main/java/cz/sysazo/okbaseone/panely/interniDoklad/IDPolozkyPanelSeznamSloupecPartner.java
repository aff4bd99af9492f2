/*
 * Table column for the document's partner. Choosing a partner also fills in the partner's bank
 * account and address on the document.
 */
package cz.sysazo.okbaseone.panely.interniDoklad;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.TableRowID;

class IDPolozkyPanelSeznamSloupecPartner extends OKTableColumnData {
   final IDPolozkyPanelSeznam seznam;

   IDPolozkyPanelSeznamSloupecPartner(IDPolozkyPanelSeznam seznam) {
      this.seznam = seznam;
   }

   public Object getValueAt(TableRow tableRow) {
      // A partner is shown only while partnerId is set, so a Partner object still held by the row
      // is hidden once the id is cleared.
      return ((TableRowID)tableRow).getDoklad().getPartnerId() == null?null:((TableRowID)tableRow).getPartner();
   }

   public void setValueAt(TableRow tableRow, Object value) {
      // A chosen Partner stores its id and the object itself. It also replaces the bank account
      // and address with the partner's first ones, or null if it has none.
      if(value instanceof Partner) {
         ((TableRowID)tableRow).getDoklad().setPartnerId(((Partner)value).getKmenoveUdaje().getPartnerId());
         ((TableRowID)tableRow).setPartner((Partner)value);
         if(((Partner)value).maBUcet()) {
            ((TableRowID)tableRow).getDoklad().setBUcetId(((Partner)value).getPrvniBUcet().getBUcetId());
         } else {
            ((TableRowID)tableRow).getDoklad().setBUcetId(null);
         }

         if(((Partner)value).maAdresu()) {
            ((TableRowID)tableRow).getDoklad().setAdresaId(((Partner)value).getPrvniAdresa().getAdresaId());
         } else {
            ((TableRowID)tableRow).getDoklad().setAdresaId(null);
         }
      } else {
         ((TableRowID)tableRow).getDoklad().setPartnerId(null);
         ((TableRowID)tableRow).getDoklad().setBUcetId(null);
         ((TableRowID)tableRow).getDoklad().setAdresaId(null);
      }

      // validate and repaint follow editaceRadku because the address and bank-account cells of
      // this row may have changed too.
      this.seznam.editaceRadku(tableRow);
      this.seznam.validate();
      this.seznam.repaint();
   }
}
