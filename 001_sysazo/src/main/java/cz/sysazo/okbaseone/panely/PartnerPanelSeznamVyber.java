package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;

import org.apache.log4j.Logger;

/**
 * Seznam partnerů při výběru partnera
 * 
 */
public class PartnerPanelSeznamVyber extends PartnerPanelSeznam {
  
  private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.PartnerPanelSeznamVyber");
  
  public static int S_NAZEV = 0; 
  public static int S_TYP = S_NAZEV+1;
  public static int S_FORMA = S_TYP+1;
  public static int S_IC = S_FORMA+1;
  public static int S_DIC = S_IC+1;
  public static int S_POZN = S_DIC+1;
  
  /** Vytvoří panel s tabulkou a tlačítky
   * @param _frame rodičovský frame
   * @param data data tabulky
   */
  public PartnerPanelSeznamVyber(OKInternalFrameOKbaseOne _frame, TableData data){  
    super(_frame,data);
    jbInit();
  }

  private void jbInit(){
    
    //naplní panel sloupci
    pridejSloupec(getSNazev(S_NAZEV));
    pridejSloupec(getSTyp(S_TYP));
    pridejSloupec(getSForma(S_FORMA));
    pridejSloupec(getSIC(S_IC));
    pridejSloupec(getSDIC(S_DIC));
    pridejSloupec(getSPozn(S_POZN));
     
  }
  
  /**
   * Dvojklik na řádek potvrdí výběr v dialogu
   */
  public void doubleClick(TableRow tr){
    ((OKInternalFrameDFrm) frame).ActionOK();    
  }
 
  
}
