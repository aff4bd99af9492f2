package cz.sysazo.okbaseone.data;

import cz.sysazo.okbaseone.lib.OKTextFieldPopup;

/**
 * Jeden objekt, rozšiřující ObjectAkce o informaci, z jakého OKTextFieldPopup
 * byl volán.
 * @see cz.sysazo.okbaseone.data.ObjectAkce
 * @see cz.sysazo.okbaseone.lib.OKTextFieldPopup
 */
public class ObjectAkcePopup extends ObjectAkce {
  private OKTextFieldPopup zdroj = null;

  public ObjectAkcePopup(int newAkce, Object newObject, OKTextFieldPopup _zdroj) {
    super(newAkce, newObject);
    zdroj = _zdroj;
  }

  public ObjectAkcePopup(int newAkce, Object newObject) {
    super(newAkce, newObject);
  }

  public ObjectAkcePopup(int newAkce) {
    super(newAkce);
  }

  /**
   * Vrací, ze kterého OKTextFieldPopup byl volán.
   * @return Zdroj, odkud byl volán.
   */
  public OKTextFieldPopup getZdroj() {
    return zdroj;
  }

  /**
   * Nastaví, odkud byl volán.
   * @param _zdroj Zdroj.
   */
  public void setZdroj(OKTextFieldPopup _zdroj) {
    zdroj = _zdroj;
  }
}
