package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableData;

/**
 * Jedna měna spolu s kurzy. Obsahuje údaje o konkrétní měně (TableRowCMena)
 * a její kurzy.
 * @see cz.sysazo.okbaseone.data.TableRowCMena
 */
public class Mena {
  /** Měna. */
  private TableRowCMena mena = new TableRowCMena();
  
  /** Kurzy této měny. */
  private TableData kurzy = new TableData();

  public Mena() {
  }

  /**
   * Konstruktor 
   * @param _mena Měna
   */
  public Mena(TableRowCMena _mena) {
    mena = _mena;
  }

  /**
   * Nastaví novou měnu.
   * @param novaMena Nová měna.
   */
  public void setMena(TableRowCMena novaMena) {
    mena = novaMena;
  }
  /**
   * Vrátí aktuální měnu.
   * @return Aktuální měna.
   */
  public TableRowCMena getMena() {
    return mena;
  }

  /**
   * Nastaví nové kurzy.
   * @param noveKurzy Nové kurzy.
   */
  public void setKurzy(TableData noveKurzy) {
    kurzy = noveKurzy;
  }
  /**
   * Vrátí aktuální kurzy.
   * @return Aktuální kurzy.
   */
  public TableData getKurzy() {
    return kurzy;
  }

}
