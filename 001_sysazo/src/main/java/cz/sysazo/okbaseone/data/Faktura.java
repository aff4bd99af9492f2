/*
 * Holds an invoice, issued or received, built either empty or from a journal document's parts, and
 * fixes its defaults by direction and credit-note flag.
 */
package cz.sysazo.okbaseone.data;

import org.apache.log4j.Logger;

/**
 * Datový objekt pro fakturu, přijatou i vydanou, dědí z DokladDenik.
 * @see cz.sysazo.okbaseone.data.DokladDenik
 */
public class Faktura extends DokladDenik {
  /** Logovací mechanismus */
  private static Logger logger = Logger.getLogger("Faktura");

  public Faktura() {
  }

  public Faktura(DokladDenik dd) {
    setDoklad(dd.getDoklad());
    setDenik(dd.getDenik());
    setPartner(dd.getPartner());
    setUhrady(dd.getUhrady());
  }

  public void setDefaults() {
    super.setDefaults();
    
    // Runs after the parent defaults, so an issued invoice loses any bank account id they set.
    if (isVydany()) {
      getDoklad().setBUcetId(null);
    }
    // Sets "A" for a received non-credit invoice or an issued credit note, and "N" otherwise.
    if ((isPrijaty() && !isDobropis()) || (isVydany() && isDobropis())) {
      doklad.setHrazeno("A");
    } else {
      doklad.setHrazeno("N");
    }
  }
}
