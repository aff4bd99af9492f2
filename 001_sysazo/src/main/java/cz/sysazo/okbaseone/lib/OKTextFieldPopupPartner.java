/*
 * Partner lookup field that registers action 20; once a Partner is chosen, it shows the name from
 * the partner's master data.
 */
package cz.sysazo.okbaseone.lib;

import cz.sysazo.okbaseone.data.Partner;

public class OKTextFieldPopupPartner extends OKTextFieldPopup {
  public OKTextFieldPopupPartner() {
    setAkce(20);
  }
  
  public void nastavVyber(Object vysledek) {    
    super.nastavVyber(vysledek);
    if (vysledek instanceof Partner)
      setText(((Partner)vysledek).getKmenoveUdaje().getNazev());
  }
  
  
}
