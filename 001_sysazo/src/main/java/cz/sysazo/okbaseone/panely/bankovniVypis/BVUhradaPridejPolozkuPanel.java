package cz.sysazo.okbaseone.panely.bankovniVypis;

import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.BankovniVypis;

public class BVUhradaPridejPolozkuPanel extends BVUhradaPanel {
    //
    // constructor
    //

    /**
     * vytvoøí nový objekt na pøidání položek
     */
    public BVUhradaPridejPolozkuPanel(OKInternalFrameOKbaseOne _frame, BankovniVypis _data) {
        super(_frame, _data);
    }

    /**
     * nastaví, zda položka bude pouze pro ètení.
     * @param cti - pokud je true, bude jen pro ètení
     */
    public void setJenCteni(boolean cti) {
    	super.setJenCteni(cti);
    	
        // datum a èíslo výpisu jsou vždy jen pro ètení
        this.datumVypisuField.setJenCteni(true);
        this.uplneCisloVypisuField.getObdobiCombo().setJenCteni(true);
        this.uplneCisloVypisuField.getCisloField().setJenCteni(true);
    }

    /**
     * postaví, zda položka bude povinná.
     * 
     * @param p
     */
    public void setPovinnost(boolean p) {
    	super.setPovinnost(p);
    	
        // toto už nejsou povinné položky
        this.datumVypisuField.setPovinny(false);
        this.uplneCisloVypisuField.getObdobiCombo().setPovinny(false);
        this.uplneCisloVypisuField.getCisloField().setPovinny(false);  	    	
    }
}
