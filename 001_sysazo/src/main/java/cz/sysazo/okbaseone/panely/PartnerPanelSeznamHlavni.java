/*
 * Builds the main partner list: the constructor passes the frame and table data to the partner
 * list superclass, then adds thirteen columns. The static indices chain from the partner ID, each
 * one higher than the previous, and the columns are added in that same index order.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;

import org.apache.log4j.Logger;

/**
 * Seznam partnerů v hlavním panelu
 * 
 */
public class PartnerPanelSeznamHlavni extends PartnerPanelSeznam {
  
  private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.PartnerPanelSeznamHlavni");
  
  /**
   * Starting at -1 gives the name column index 0 and DIC index 12; the partner ID itself gets no
   * column here.
   */
  public static int S_PARTNERID = -1;
  public static int S_NAZEV = S_PARTNERID+1; 
  public static int S_TYP = S_NAZEV +1;
  public static int S_AKTIVITA = S_TYP +1;
  public static int S_FORMA = S_AKTIVITA +1;
  public static int S_IC = S_FORMA +1;
  public static int S_TELEFON = S_IC +1;
  public static int S_EMAIL = S_TELEFON +1;
  public static int S_WEB = S_EMAIL +1;
  public static int S_PLATCEDPH = S_WEB +1;
  public static int S_SPLPOHL = S_PLATCEDPH +1;
  public static int S_POZN = S_SPLPOHL +1;
  public static int S_ZEME = S_POZN +1;
  public static int S_DIC = S_ZEME +1;

  /** Vytvoří panel s tabulkou a tlačítky
   * @param _frame rodičovský frame
   * @param data data tabulky
   */
  public PartnerPanelSeznamHlavni(OKInternalFrameOKbaseOne _frame, TableData data){  
    super(_frame,data);
    // Columns are added only after the superclass constructor has run with the frame and data.
    jbInit();
  }

  private void jbInit(){
    
    //naplní panel sloupci
    pridejSloupec(getSNazev(S_NAZEV));
    pridejSloupec(getSTyp(S_TYP));
    pridejSloupec(getSAktivita(S_AKTIVITA));
    pridejSloupec(getSForma(S_FORMA));
    pridejSloupec(getSIC(S_IC));
    pridejSloupec(getSTelefon(S_TELEFON));
    pridejSloupec(getSEmail(S_EMAIL));
    pridejSloupec(getSWeb(S_WEB));
    pridejSloupec(getSPlatce(S_PLATCEDPH));
    pridejSloupec(getSSplPohl(S_SPLPOHL));
    pridejSloupec(getSPozn(S_POZN));
    pridejSloupec(getSZeme(S_ZEME));
    pridejSloupec(getSDIC(S_DIC));

     
  }
 
  
}
