/*
 * Builds the main code-header list panel by adding six columns to CKodHlaPanelSeznam. The S_*
 * constants give each column's index. Columns are added in a different order from their indices:
 * Typ is added second but has index 2.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;

import org.apache.log4j.Logger;

public class CKodHlaPanelSeznamHlavni extends CKodHlaPanelSeznam {

    private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.panely.CKodHlaPanelSeznamHlavni");

    public final static int S_NAZEV     = 0;
    public final static int S_ZNAKU     = 1;
    public final static int S_TYP       = 2;
    public final static int S_TABULKA   = 3;
    public final static int S_SLOUPEC   = 4;
    public final static int S_POZN      = 5;

    public CKodHlaPanelSeznamHlavni(OKInternalFrameOKbaseOne _frame,String _typ,TableData _data) {
        super(_frame,_typ,_data);
        // Runs after the parent constructor has finished, so typ and the table data are set before
        // any column is added.
        jbInit();
    }

    private void jbInit(){
        pridejSloupec(getSNazev(S_NAZEV));
        pridejSloupec(getSTyp(S_TYP));
        pridejSloupec(getSZnaku(S_ZNAKU));
        pridejSloupec(getSTabulka(S_TABULKA));
        pridejSloupec(getSSloupec(S_SLOUPEC));
        pridejSloupec(getSPozn(S_POZN));
    }

}
