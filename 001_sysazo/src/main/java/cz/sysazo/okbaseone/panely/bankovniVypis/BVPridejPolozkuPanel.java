package cz.sysazo.okbaseone.panely.bankovniVypis;

import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.BankovniVypis;

/**
 * 	<p> Třída popisující Panel pro vložení dalších položek do bankovního výpisu</p>
 */
public class BVPridejPolozkuPanel extends BVPanel {

   /** Nastaví odkaz na obsahující frame (Vhodné pro posílání akcí z panelu do frame)
    *
    * @param _frame
    */
   public BVPridejPolozkuPanel(OKInternalFrameOKbaseOne _frame, BankovniVypis _data) {
      super( _frame, _data);
   }

   /** Nastaví všechny položky v panelu na/z jen čtení
    *
    * @param cti jen čtení (true nebo false)
    */
   public void setJenCteni(boolean cti) {
      super.setJenCteni(cti);
      datumVypisuField.setJenCteni(true);
      uplneCisloVypisuField.getObdobiCombo().setJenCteni(true);
      uplneCisloVypisuField.getCisloField().setJenCteni(true);
   }

   /**
   *  Nastavi povinna pole v panelu
   *  @param  p true pro zobrazení povinných polí
   */
  public void setPovinnost(boolean p) {
    super.setPovinnost(p);
    datumVypisuField.setPovinny(false);
    uplneCisloVypisuField.getObdobiCombo().setPovinny(false);
    uplneCisloVypisuField.getCisloField().setPovinny(false);

  }

}
