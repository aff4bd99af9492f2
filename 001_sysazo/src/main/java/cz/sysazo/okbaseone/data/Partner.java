package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableData;

/**
 * Data o jednom partnerovi spolu se všemi jeho údaji. Obsahuje:
 * @see cz.sysazo.okbaseone.data.Partner#kmenoveUdaje TableRowPartner
 * @see cz.sysazo.okbaseone.data.Partner#adresy TableData z TableRowAdresa
 * @see cz.sysazo.okbaseone.data.Partner#bUcty TableData z TableRowBUcet
 * @see cz.sysazo.okbaseone.data.Partner#kontakty TableData s kontakty
 */
public class Partner {
  /** Jeden řádek s kmenovými údaji partnera. */
  private TableRowPartner kmenoveUdaje = new TableRowPartner();
  
  /** Seznam s adresami partnera. */
  private TableData adresy = new TableData();

  /** Seznam s bankovními účty partnera. */
  private TableData bUcty = new TableData();
	
  /** Seznam s kontakty partnera. */
  private TableData kontakty = new TableData();

  public Partner() {
  }

  /**
   * Konstruktor
   * @param _kmenoveUdaje Kmenové údaje.
   */
  public Partner(TableRowPartner _kmenoveUdaje) {
    kmenoveUdaje = _kmenoveUdaje;
  }

  /**
   * Nastaví nové kmenové údaje.
   * @param noveKU Nové kmenové údaje.
   */
  public void setKmenoveUdaje(TableRowPartner noveKU) {
    kmenoveUdaje = noveKU;
  }
  /**
   * Vrátí aktuální kmenové údaje
   * @return Aktuální kmenové údaje.
   */
  public TableRowPartner getKmenoveUdaje() {
    return kmenoveUdaje;
  }

  /**
   * Nastaví nové adresy.
   * @param noveA Nové adresy.
   */
  public void setAdresy(TableData noveA) {
    adresy = noveA;
  }
  /**
   * Vrátí aktuální adresy.
   * @return Aktuální adresy.
   */
  public TableData getAdresy() {
    return adresy;
  }

  /**
   * Nastaví nové bankovní účty.
   * @param noveBU Nové bankovní účty.
   */
  public void setBUcty(TableData noveBU) {
    bUcty = noveBU;
  }
  /**
   * Vrátí aktuální bankovní účty.
   * @return Aktuální bankovní účty.
   */
  public TableData getBUcty() {
    return bUcty;
  }

  /**
   * Nastaví nové kontakty.
   * @param noveK Nové kontakty.
   */
  public void setKontakty(TableData noveK) {
    kontakty = noveK;
  }
  /**
   * Vrátí aktuální kontakty.
   * @return Aktuální kontakty.
   */
  public TableData getKontakty() {
    return kontakty;
  }
  
  /**
   * Vrátí true, pokud má partner alespoň 1 adresu.
   * @return true, pokud má partner alespoň 1 adresu.
   */
  public boolean maAdresu() {
    return adresy.getRowCount() > 0;
  }

  /**
   * Vrátí true, pokud má partner alespoň 1 účet.
   * @return true, pokud má partner alespoň 1 účet.
   */
  public boolean maBUcet() {
    return bUcty.getRowCount() > 0;
  }

/**
 * Vrátí první adresu ze seznamu adres.
 * @return První adresa ze seznamu adres.
 */
  public TableRowAdresa getPrvniAdresa(){
    if (maAdresu()) {
      return (TableRowAdresa)adresy.getTableRow(0);
    } else {
      return null;
    }
  }
  
  /**
  * Vrátí první bankovní účet ze seznamu účtů.
  * @return První účet ze seznamu účtů.
  */
 public TableRowBUcet getPrvniBUcet(){
   if (maBUcet()) {
     return (TableRowBUcet)bUcty.getTableRow(0);
   } else {
     return null;
   }
 }

  /**
   * Vrátí adresu dle poradi ze seznamu adres.
   * @param _poradi Pořadí adresy.
   * @return Adresa dle poradi.
   */
  public TableRowAdresa getAdresuDlePoradi(Integer _poradi) {
    if (_poradi == null) {
      return null;
    }
    Object[] adr = adresy.getArray();
    for (int i = 0; i < adr.length; i++) {
      TableRowAdresa radek = (TableRowAdresa) adr[i];
      if (radek.getPoradi().intValue() == _poradi.intValue()) {
        return radek;
      }
    }
    return null;
  }

  /**
  * Vrátí účet dle poradi ze seznamu účtů.
  * @param _poradi Pořadí účtu.
  * @return Účet dle poradi.
  */
 public TableRowBUcet getBUcetDlePoradi(Integer _poradi) {
   if (_poradi == null) {
     return null;
   }
   Object[] bu = bUcty.getArray();
   for (int i = 0; i < bu.length; i++) {
     TableRowBUcet radek = (TableRowBUcet) bu[i];
     if (radek.getPoradi().intValue() == _poradi.intValue()) {
       return radek;
     }
   }
   return null;
 }

  /**
   * Vrátí adresu dle jejího adresaId ze seznamu adres.
   * @param _id Id adresy.
   * @return Adresa dle id.
   */
  public TableRowAdresa getAdresuDleAdresaId(Integer _id) {
    if (_id == null) {
      return null;
    }
    Object[] adr = adresy.getArray();
    for (int i = 0; i < adr.length; i++) {
      TableRowAdresa radek = (TableRowAdresa) adr[i];
      if (radek.getAdresaId().intValue() == _id.intValue()) {
        return radek;
      }
    }
    return null;
  }

  /**
   * Vrátí účet dle jeho bUcetId ze seznamu bankovních účtů.
   * @param _id Id účtu.
   * @return Účet dle id.
   */
  public TableRowBUcet getBUcetDleBUcetId(Integer _id) {
    if (_id == null) {
      return null;
    }
    Object[] bu = bUcty.getArray();
    for (int i = 0; i < bu.length; i++) {
      TableRowBUcet radek = (TableRowBUcet) bu[i];
      if (radek.getBUcetId().intValue() == _id.intValue()) {
        return radek;
      }
    }
    return null;
  }

}
