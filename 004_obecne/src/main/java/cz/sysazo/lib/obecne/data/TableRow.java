package cz.sysazo.lib.obecne.data;

/**
 * Predek radku tabulky (TableData). Drzi stav aktualizace radku:
 * novy (INSERT), opraveno (UPDATE), zruseno (DELETE).
 */
public class TableRow
{
  private boolean novy = false;
  private boolean opraveno = false;
  private boolean zruseno = false;

  public TableRow()
  {
  }

  public boolean isNovy()
  {
    return novy;
  }

  public void setNovy()
  {
    novy = true;
  }

  public boolean isOpraveno()
  {
    return opraveno;
  }

  public void setOpraveno()
  {
    opraveno = true;
  }

  public void setOpraveno(boolean opraveno)
  {
    this.opraveno = opraveno;
  }

  public boolean isZruseno()
  {
    return zruseno;
  }

  public void setZruseno()
  {
    zruseno = true;
  }

  /**
   * Radek se ma zapsat do databaze (je novy, opraveny nebo zruseny).
   */
  public boolean isZmenaDoDB()
  {
    return novy || opraveno || zruseno;
  }

  /**
   * Radek je prazdny (nic nevyplneno) - predek nevi, potomci prepisuji.
   */
  public boolean isPrazdny()
  {
    return false;
  }

  /**
   * Radek ma vyplneny vsechny povinne hodnoty - potomci prepisuji.
   */
  public boolean isVyplneny()
  {
    return true;
  }
}
