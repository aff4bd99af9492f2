/*
 * Editable column for TableRowKontakt rows. It reads getTitulZa and accepts either a chosen
 * TableRowCKodPol, stored as its getUzivKod, or typed String text.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowKontakt;

class KontaktPanelSeznamSloupecTitulZa extends OKTableColumnData {
   final KontaktPanelSeznam panel;

   public Object getValueAt(TableRow tableRow) {
      return ((TableRowKontakt)tableRow).getTitulZa();
   }

   public void setValueAt(TableRow tableRow, Object value) {
      // Values of any other type, including null, leave the row unchanged and do not call
      // panel.editaceRadku.
      if(value instanceof TableRowCKodPol) {
         ((TableRowKontakt)tableRow).setTitulZa(((TableRowCKodPol)value).getUzivKod());
         panel.editaceRadku(tableRow);
      } else if(value instanceof String) {
         ((TableRowKontakt)tableRow).setTitulZa((String)value);
         panel.editaceRadku(tableRow);
      }

   }

   KontaktPanelSeznamSloupecTitulZa(KontaktPanelSeznam panel) {
      this.panel = panel;
   }
}
