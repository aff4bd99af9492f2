/*
 * Table column for the document's DUskut date. Text is checked with isDate and converted with
 * toDate; blank input clears the date.
 */
package cz.sysazo.okbaseone.panely.interniDoklad;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowID;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;

class IDPolozkyPanelSeznamSloupecDatumUskutecneni extends OKTableColumnData {
   final IDPolozkyPanelSeznam seznam;

   IDPolozkyPanelSeznamSloupecDatumUskutecneni(IDPolozkyPanelSeznam seznam) {
      this.seznam = seznam;
   }

   public Object getValueAt(TableRow tableRow) {
      return ((TableRowID)tableRow).getDoklad().getDUskut();
   }

   public void setValueAt(TableRow tableRow, Object value) {
      if(value != null && !"".equals(value.toString())) {
         if(OKFceOKbaseOne.isDate(value.toString())) {
            ((TableRowID)tableRow).getDoklad().setDUskut(OKFceOKbaseOne.toDate(value.toString()));
            this.seznam.editaceRadku(tableRow);
         } else {
            // A bad format shows a message, keeps the old date and skips editaceRadku.
            OKFceOKbaseOne.getSpatneZadani(this.seznam.masterPanel, "Špatný formát data uskutečnění");
         }
      } else {
         ((TableRowID)tableRow).getDoklad().setDUskut(null);
         this.seznam.editaceRadku(tableRow);
      }

   }
}
