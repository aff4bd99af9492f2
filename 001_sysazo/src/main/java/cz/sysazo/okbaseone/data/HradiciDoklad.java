package cz.sysazo.okbaseone.data;

import java.util.ArrayList;

/**
 * Datový objekt pro hradíci doklad, dědí z DokladDenik a přidává podporu pro
 * hrazené doklady (= detail hradiciho dokladu). 
 * @see cz.sysazo.okbaseone.data.DokladDenik
 * @see cz.sysazo.okbaseone.data.BankovniVypis
 */
public class HradiciDoklad extends DokladDenik
{

  /** Hrazené doklady uložené v ArrayListu jako kolekce DokladDenik. */
  private ArrayList hrazeneDoklady = new ArrayList();

  public HradiciDoklad()
  {
  }

  public HradiciDoklad(DokladDenik dd)
  {
    setDoklad(dd.getDoklad());
    setDenik(dd.getDenik());
    setPartner(dd.getPartner());
    setUhrady(dd.getUhrady());
  }

  /**
   * Přidá k hradícímu dokladu hrazený doklad.
   * @param hd Přidávaný hrazený doklad.
   */
  public void addHrazenyDoklad(DokladDenik hd)
  {
    hrazeneDoklady.add(hd);
  }

  /**
   * Vrátí první hrazený doklad ze seznamu.
   * @return První hrazený doklad ze seznamu.
   */
  public DokladDenik getPrvniHrazenyDoklad()
  {
    if (hrazeneDoklady.size() > 0)
      return (DokladDenik)hrazeneDoklady.get(0);
    else
      return null;
  }

  /**
   * Vrátí true, pokud je hrazeno více než jeden doklad.
   * @return true, pokud je hrazeno více než jeden doklad.
   */
  public boolean maViceHrazenychDokladu()
  {
    return (hrazeneDoklady.size() > 1);
  }

  /**
   * Vrátí seznam hrazených dokladů.
   * @return Seznam hrazených dokladů.
   */
  public ArrayList getHrazeneDoklady()
  {
    return hrazeneDoklady;
  }
}
