package cz.sysazo.okbaseone.lib;

/**
 * Úplné číslo bankovního dokladu: číslo je číslo bankovního výpisu.
 */
public class UplneCisloDokladuFieldBD extends UplneCisloDokladuField {

  public UplneCisloDokladuFieldBD() {
    getCisloField().setToolTipText("Číslo výpisu");
  }

  public UplneCisloDokladuFieldBD(int stav) {
    super(stav);
    getCisloField().setToolTipText("Číslo výpisu");
  }
}
