/*
 * Table column for the document's integer VAT code. The code is read from a chosen code-list entry
 * and checked before it is stored.
 */
package cz.sysazo.okbaseone.panely.interniDoklad;

import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowID;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;

class IDPolozkyPanelSeznamSloupecKodDPH extends OKTableColumnData {
   final IDPolozkyPanelSeznam seznam;

   IDPolozkyPanelSeznamSloupecKodDPH(IDPolozkyPanelSeznam seznam) {
      this.seznam = seznam;
   }

   public Object getValueAt(TableRow tableRow) {
      // The Integer is shown as text, for example 21 as "21"; null stays null.
      Integer hodnota = ((TableRowID)tableRow).getDoklad().getKodDPH();
      return hodnota == null?null:hodnota.toString();
   }

   public void setValueAt(TableRow tableRow, Object value) {
      if(value != null && !"".equals(value.toString())) {
         if(value instanceof TableRowCKodPol) {
            // isInteger runs first, so the && stops non-numeric codes before new Integer could
            // throw. For example "1000" and "-1" fail the range and are not stored.
            TableRowCKodPol kod = (TableRowCKodPol)value;
            // kód DPH musí být celé číslo v rozsahu 0..999
            if(OKFceOKbaseOne.isInteger(kod.getUzivKod()) && (new Integer(kod.getUzivKod())).intValue() < 1000 && (new Integer(kod.getUzivKod())).intValue() > -1) {
               ((TableRowID)tableRow).getDoklad().setKodDPH(new Integer(kod.getUzivKod()));
            } else {
               // After a rejection the old code stays, but unlike the amount columns, editaceRadku
               // below still runs.
               OKFceOKbaseOne.getSpatneZadani(this.seznam.masterPanel, "Kód DPH musí být číslo nebo jste zadali moc velké číslo");
            }
         }
      } else {
         ((TableRowID)tableRow).getDoklad().setKodDPH(null);
      }

      this.seznam.editaceRadku(tableRow);
   }
}
