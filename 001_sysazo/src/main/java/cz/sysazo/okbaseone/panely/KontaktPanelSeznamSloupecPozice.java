/*
 * Editable column for TableRowKontakt rows. It reads getPozice and writes back the edited value's
 * text, then reports the row through panel.editaceRadku.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowKontakt;

class KontaktPanelSeznamSloupecPozice extends OKTableColumnData {
   final KontaktPanelSeznam panel;

   public Object getValueAt(TableRow tableRow) {
      return ((TableRowKontakt)tableRow).getPozice();
   }

   public void setValueAt(TableRow tableRow, Object value) {
      // An empty string is stored as null. The value must not be null, because toString is called
      // on it before any check.
      if ("".equals(value.toString())) {
         ((TableRowKontakt)tableRow).setPozice((String)null);
      } else {
         ((TableRowKontakt)tableRow).setPozice(value.toString());
      }

      // Runs after every write, even when the stored text has not changed.
      panel.editaceRadku(tableRow);
   }

   KontaktPanelSeznamSloupecPozice(KontaktPanelSeznam panel) {
      this.panel = panel;
   }
}
