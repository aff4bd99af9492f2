package cz.sysazo.lib.gui;

/**
 * Rozhraní OK komponent, které umí stav jen pro čtení a přístupnost.
 * Kontejnery (OKPanel, OKScrollPane) jimi nastavují své potomky.
 */
public interface OKComponent {

  public void setJenCteni(boolean jenCteni);

  public boolean isJenCteni();

  public void setPristupny(boolean pristupny);

  public boolean isPristupny();

}
