/*
 * Table column for the document's PredPP amount. It is validated like the other amount columns,
 * and blank input clears it.
 */
package cz.sysazo.okbaseone.panely.interniDoklad;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowID;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;

class IDPolozkyPanelSeznamSloupecPredepsano extends OKTableColumnData {
   final IDPolozkyPanelSeznam seznam;

   IDPolozkyPanelSeznamSloupecPredepsano(IDPolozkyPanelSeznam seznam) {
      this.seznam = seznam;
   }

   public Object getValueAt(TableRow tableRow) {
      return ((TableRowID)tableRow).getDoklad().getPredPP();
   }

   public void setValueAt(TableRow tableRow, Object value) {
      if(value != null && !"".equals(value.toString())) {
         if(OKFceOKbaseOne.isDouble(value.toString()) && OKFceOKbaseOne.isCisloXteckaY(value.toString(), 9, 2)) {
            ((TableRowID)tableRow).getDoklad().setPredPP(new Double(value.toString()));
            this.seznam.editaceRadku(tableRow);
         } else {
            // Rejected input shows a message, keeps the old value and skips editaceRadku.
            OKFceOKbaseOne.getSpatneZadani(this.seznam.masterPanel, "Předepsáno musí být číslo nebo jste zadali moc velké číslo");
         }
      } else {
         ((TableRowID)tableRow).getDoklad().setPredPP(null);
         this.seznam.editaceRadku(tableRow);
      }

   }
}
