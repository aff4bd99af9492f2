package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableData;

/**
 * Uživatelem zadávané ciselníky jsou uloženy v CKodHla (hlavičkové údaje) a
 * CKodPol (položkové údaje = kódy ciselníku). Pri cteni z DB se seznam polozek
 * naplní vcetne hlavicky a ulozi do CiselnikOKbaseOne.
 * @see cz.sysazo.okbaseone.data.TableRowCKodHla
 * @see cz.sysazo.okbaseone.data.TableRowCKodPol
 */
public class CiselnikOKbaseOne {
  /** Hlavička číselníku, tj. řádek ze CKodHla. */
  private TableRowCKodHla hlava = new TableRowCKodHla();
  
  /** Položky číselníku, tj. seznam řádků ze CKodPol. */
  private TableData polozky = new TableData();
  
  public CiselnikOKbaseOne() {
  }

  /**
   * Konstruktor 
   * @param _hlava Hlavička číselníku
   */
  public CiselnikOKbaseOne(TableRowCKodHla _hlava) {
    hlava = _hlava;
  }

  /**
   * Nastaví novou hlavičkou.
   * @param novaH Nová hlavička
   */
  public void setHlava(TableRowCKodHla novaH) {
    hlava = novaH;
  }

  /**
   * Vrátí aktuální hlavičku číselníku.
   * @return Vráci hlavičku číselníku.
   */
  public TableRowCKodHla getHlavicka() {
    return hlava;
  }

  /**
   * Nastaví nové položky.
   * @param noveP Nové položky
   */
  public void setPolozky(TableData noveP) {
    polozky = noveP;
  }

  /**
   * Vrátí aktuální položky číselníku.
   * @return Vrací položky číselníku.
   */
  public TableData getPolozky() {
    return polozky;
  }
}
