/*
 * Reuses the parent form to add a new item to an existing statement, and builds the result on the
 * passed BankovniVypis instead of a new one. The combo is preselected with the statement's account
 * id and then locked.
 */
package cz.sysazo.okbaseone.panely.bankovniVypis;

import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.BankovniVypis;
import cz.sysazo.okbaseone.data.ObjectAkce;

public class BVNovaPolozkaDialogPanel extends BVDialogPanel {

  private BankovniVypis data = new BankovniVypis();

  public BVNovaPolozkaDialogPanel(OKInternalFrameOKbaseOne _frame, BankovniVypis _data) {
    super(_frame, false);
    data = _data;
    bUcetUJCombo.setSelectedItem(data.getBUcet().getBUcetUJId().toString());
  }

  public Object getVysledek() {
    // No copy is made, so the passed statement object itself is changed; typ is reset to "B"
    // first, so repeated calls do not keep adding letters.
    BankovniVypis doklad = data;
    doklad.getDoklad().setTyp("B");
    if (prijem.isSelected() || uhradaPrijem.isSelected()) {
      doklad.getDoklad().setTyp(doklad.getDoklad().getTyp() + "P");
    } else {
      doklad.getDoklad().setTyp(doklad.getDoklad().getTyp() + "V");
    }
    // Uses the statement's own account, not the combo selection, and unlike the parent class it
    // does not copy kodCM onto the doklad.
    if (doklad.getBUcet().getKodCM() != null) {
      doklad.getDoklad().setTyp(doklad.getDoklad().getTyp() + "C");
    }
    if (prijem.isSelected() || vydej.isSelected()) {  // vyber bankovniho uctu pro bezny doklad
      return new ObjectAkce(323, doklad);
    } else {  // vyber bankovniho uctu pro uhradu
      return new ObjectAkce(324, doklad);
    }
  }

  public void setJenCteni(boolean c) {
    super.setJenCteni(c);
    // The combo is always read-only, whatever value of c is passed, because the account comes from
    // the statement.
    bUcetUJCombo.setJenCteni(true);
  }

}
