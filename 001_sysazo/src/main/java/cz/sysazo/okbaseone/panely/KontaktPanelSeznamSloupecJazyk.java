/*
 * Editable column for TableRowKontakt rows. It reads getJazyk, and on edit stores the getUzivKod
 * of a chosen TableRowCKodPol, then reports the row through panel.editaceRadku.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowKontakt;

class KontaktPanelSeznamSloupecJazyk extends OKTableColumnData {
   final KontaktPanelSeznam panel;

   public Object getValueAt(TableRow tableRow) {
      return ((TableRowKontakt)tableRow).getJazyk();
   }

   public void setValueAt(TableRow tableRow, Object value) {
      // Values of any other type, including null, leave the row unchanged and do not report an
      // edit.
      if(value instanceof TableRowCKodPol) {
         ((TableRowKontakt)tableRow).setJazyk(((TableRowCKodPol)value).getUzivKod());
         panel.editaceRadku(tableRow);
      }

   }

   KontaktPanelSeznamSloupecJazyk(KontaktPanelSeznam panel) {
      this.panel = panel;
   }
}
