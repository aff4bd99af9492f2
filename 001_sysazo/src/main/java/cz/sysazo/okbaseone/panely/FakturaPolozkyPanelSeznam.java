/*
 * Builds and edits the table of journal lines for an invoice. The constructor records from the
 * document whether its period is locked and whether it is paired on the MD or DAL side, loads the
 * F-PR predkontace list, and then runs jbInit, which picks the columns from those data.
 * pridejRadek appends a new line, prefilled from the first predkontace when that mode is on.
 * setJenCteni and setPovinnost later use the stored flags to lock columns or mark them required.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.event.EventFormVysledky;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowDenik;
import cz.sysazo.okbaseone.data.TableRowDenikView;
import cz.sysazo.okbaseone.lib.OKColumnEditorOKbaseOne;

import org.apache.log4j.Logger;

/**
 * Seznam polozek deniku faktury.
 */
public class FakturaPolozkyPanelSeznam extends DenikPanelSeznam {
    private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.panely.FakturaPolozkyPanelSeznam");
    /**
     * Column keys, used both when jbInit creates a column and when getSloupec looks it up; the
     * S_CASTKA_CM, S_PREDKONTACE and S_UCET columns are created only when the conditions in jbInit
     * hold.
     */
    public static final int S_TEXT = 0;
    public static final int S_CASTKA_CM = 1;
    public static final int S_CASTKA = 2;
    public static final int S_PREDKONTACE = 3;
    public static final int S_UCET = 4;
    public static final int S_AKCE_1 = 5;
    public static final int S_AKCE_2 = 6;
    
    /**
     * Set only by the full constructor and never changed later; with the no-argument constructor
     * they all stay false.
     */
    private boolean jeZavreneObdobi = false;
    private boolean jeParovan = false;
    private boolean jeParovanMD = false;
    private boolean jeParovanDAL = false;
    
    public FakturaPolozkyPanelSeznam() {
        this.jbInit();
    }
    public FakturaPolozkyPanelSeznam(OKInternalFrameOKbaseOne frame,
            DokladPanel _hlava,
            DokladDenik _data) {
        super(frame, _hlava, _data);
        this.jeZavreneObdobi = GlobalniData.isUzamceneObdobi(_data.getDoklad().getDUskut());
        this.jeParovan = _data.getDoklad().getPCMD()!=null||_data.getDoklad().getPCDAL()!=null;
        // MD pairing locks the account column only for issued invoices, and DAL pairing only for
        // received ones (see setJenCteni and setPovinnost).
        this.jeParovanMD = _data.getDoklad().getPCMD()!=null;
        this.jeParovanDAL = _data.getDoklad().getPCDAL()!=null;
        
        super.dataPredkontace =         
            GlobalniData.getCPredkontace(data.getDoklad().getTyp(), "F-PR");
        // A journal that holds exactly one empty line is swapped for empty TableData, so the table
        // opens with no rows.
        if (this.data.getDenik().getRowCount()==1
                && ((TableRowDenik)this.data.getDenik().getTableRow(0)).isPrazdny())
            setData(new TableData());
        // Runs after dataPredkontace is assigned, so the editor and renderer get this document
        // type's list.
        this.predkontaceEditor.setData(dataPredkontace);
        this.predkontaceRenderer.setData(dataPredkontace);
        super.hlava = _hlava;
        // Runs last because the column choice reads data.isVCiziMene and data.isPrijaty.
        this.jbInit();
    }
    private void jbInit() {
        this.pridejSloupec(getSText(S_TEXT));
        if (this.data.isVCiziMene())
            this.pridejSloupec(getSCastkaCM(S_CASTKA_CM));
        this.pridejSloupec(getSCastka(S_CASTKA));
        // With parameter "A" the line is booked through a predkontace column; otherwise a received
        // invoice gets an MD cost account column and any other invoice a DAL revenue account
        // column.
        if ("A".equals(GlobalniData.getParamUJ().getPouzitPrekn()))
            this.pridejSloupec(getSPredkontace(S_PREDKONTACE));
        else {
            if (this.data.isPrijaty())
                this.pridejSloupec(getSUcetMD(S_UCET,
                        "Účet nákladů\nsynt. a anal.",
                        "Účet nákladů\nsyntetický a analytický"));
            else this.pridejSloupec(getSUcetDAL(S_UCET,
            		"Účet výnosů\nsynt. a anal.",
                    "Účet výnosů\nsyntetický a analytický"));
        }
        this.pridejSloupec(getSAkce1(S_AKCE_1));
        this.pridejSloupec(getSAkce2(S_AKCE_2));
    }
    public void pridejRadek() {
        // The new line gets the highest existing poradi plus one, e.g. existing 1, 3, 2 gives 4,
        // and an empty table gives 1.
        int max = 0;
        for (int i = 0; i < this.oKTable.getTableData().getRowCount(); i++) {
            max = Math.max(max, ((TableRowDenik)this.oKTable.getTableData().getTableRow(i)).getPoradi().intValue());
        }
        TableRowDenikView radek = new TableRowDenikView();
        radek.setPoradi(new Integer(max+1));
        radek.setCastka(new Double(0));
        radek.setCastkaCM(new Double(0));

        if (this.data!=null && 
            "A".equals(GlobalniData.getParamUJ().getPouzitPrekn())) {
    		TableData dataPredkontace = 
                    GlobalniData.getCPredkontace(this.data.getDoklad().getTyp(), "F-PR");
    		// The first predkontace in the list is the default; an issued invoice gets its DAL
    		// accounts (usd/uad) and any other invoice its MD accounts (usm/uam).
    		if (dataPredkontace.getRowCount()>0) {
    			TableRowCPredkontace pred = 
                    (TableRowCPredkontace)dataPredkontace.getTableRow(0);
                radek.setPredkontace(pred.getKod());
                if (radek.getPredkontace()!=null) {
        			if (this.data.isVydany()) {
    	    			radek.setUsd(pred.getUsd());
    	    			radek.setUad(pred.getUad());
                    } else {
	    			    radek.setUsm(pred.getUsm());
    	    			radek.setUam(pred.getUam());
                    }
                    radek.setAkce(pred.getAkce());
        			radek.setAkcePom(pred.getAkcePom());
                } else {
                    if (this.data.isVydany()) {
                        radek.setUsd(null);
                        radek.setUad(null);
                    } else {
                        radek.setUsm(null);
                        radek.setUam(null);
                    }
                    radek.setAkce(null);
                    radek.setAkcePom(null);                    
                }
            }
        } 
        this.oKTable.ActionVysledky(EventFormVysledky.EventNovy(radek));
		// The freshly added last row is reset to not modified, so the prefilled defaults do not
		// count as user edits.
		this.oKTable.getTableData().getTableRow(
				this.oKTable.getLastRow()).setOpraveno(false);
    }    
    /**
     * Applies the base read-only state first and then only adds locks. In foreign currency the CZK
     * amount is always read-only; a locked period also locks both amounts, both action columns and
     * the account or predkontace column.
     */
    public void setJenCteni(boolean cti) {
        super.setJenCteni(cti);
        if (this.data.isVCiziMene()) {
            this.getSloupec(S_CASTKA).setColumnJenCteni(true);
            this.getSloupec(S_CASTKA).setCellEditor(OKColumnEditorOKbaseOne.getEditorJenCteni());
        }        
        if (this.jeZavreneObdobi) {
            this.getSloupec(S_CASTKA).setColumnJenCteni(true);
            this.getSloupec(S_CASTKA).setCellEditor(OKColumnEditorOKbaseOne.getEditorJenCteni());
            if (this.data.isVCiziMene()) {
                this.getSloupec(S_CASTKA_CM).setColumnJenCteni(true);
                this.getSloupec(S_CASTKA_CM).setCellEditor(OKColumnEditorOKbaseOne.getEditorJenCteni());
            }
            this.getSloupec(S_AKCE_1).setColumnJenCteni(true);
            this.getSloupec(S_AKCE_1).setColumnEditable(false);
            this.getSloupec(S_AKCE_2).setColumnJenCteni(true);
            this.getSloupec(S_AKCE_2).setColumnEditable(false);
            if ("A".equals(GlobalniData.getParamUJ().getPouzitPrekn())) {
                this.getSloupec(S_PREDKONTACE).setColumnJenCteni(true);
                this.getSloupec(S_PREDKONTACE).setColumnEditable(false);
            } else {
                this.getSloupec(S_UCET).setColumnJenCteni(true);
                this.getSloupec(S_UCET).setColumnEditable(false);
            }
        }
        // A received invoice paired on DAL, or a non-received one paired on MD, keeps its account
        // or predkontace column locked even when cti is false.
        if (this.jeParovanDAL && this.data.isPrijaty()) {
            if ("A".equals(GlobalniData.getParamUJ().getPouzitPrekn())) {
                this.getSloupec(S_PREDKONTACE).setColumnJenCteni(true);
                this.getSloupec(S_PREDKONTACE).setColumnEditable(false);
            } else {
                this.getSloupec(S_UCET).setColumnJenCteni(true);
                this.getSloupec(S_UCET).setColumnEditable(false);
            }
        }
        if (this.jeParovanMD && !this.data.isPrijaty()) {
            if ("A".equals(GlobalniData.getParamUJ().getPouzitPrekn())) {
                this.getSloupec(S_PREDKONTACE).setColumnJenCteni(true);
                this.getSloupec(S_PREDKONTACE).setColumnEditable(false);
            } else {
                this.getSloupec(S_UCET).setColumnJenCteni(true);
                this.getSloupec(S_UCET).setColumnEditable(false);
            }
        }
    }
    /**
     * Only in an open period does povinny set whether the amount (the CM amount in foreign
     * currency) and the account or predkontace column are required.
     */
    public void setPovinnost(boolean povinny) {
        if (!this.jeZavreneObdobi) {
            if (!this.data.isVCiziMene()) 
                 this.getSloupec(S_CASTKA).setColumnPovinny(povinny);
            else this.getSloupec(S_CASTKA_CM).setColumnPovinny(povinny);
            if ("A".equals(GlobalniData.getParamUJ().getPouzitPrekn())) 
                this.getSloupec(S_PREDKONTACE).setColumnPovinny(povinny);
            else this.getSloupec(S_UCET).setColumnPovinny(povinny);
        }
        // Pairing on the side that matches the invoice direction always clears the required flag
        // on the account column, overriding povinny.
        if (this.jeParovanDAL && this.data.isPrijaty()) {
            if ("A".equals(GlobalniData.getParamUJ().getPouzitPrekn())) 
                this.getSloupec(S_PREDKONTACE).setColumnPovinny(false);
            else this.getSloupec(S_UCET).setColumnPovinny(false);
        }
        if (this.jeParovanMD && !this.data.isPrijaty()) {
            if ("A".equals(GlobalniData.getParamUJ().getPouzitPrekn())) 
                this.getSloupec(S_PREDKONTACE).setColumnPovinny(false);
            else this.getSloupec(S_UCET).setColumnPovinny(false);
        }
    }
}
