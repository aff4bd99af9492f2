package cz.sysazo.okbaseone.lib;

import cz.sysazo.okbaseone.data.TableRowAdresa;

/**
 * Víceřádkové pole s adresou partnera (OKTextAreaPopup).
 */
public class AdresaAreaPopup extends OKTextAreaPopup {

  /**
   * Zobrazí adresu po řádcích, pro null vyprázdní pole
   * @param adresa TableRowAdresa
   */
  public void setAdresa(TableRowAdresa adresa) {
    if (adresa==null)
      setText("");
    else
      setText(adresa.toTextArea());
  }
}
