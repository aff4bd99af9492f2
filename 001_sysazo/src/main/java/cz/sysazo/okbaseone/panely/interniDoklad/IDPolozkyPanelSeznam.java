/*
 * Builds and drives the editable item grid of a document panel, extending DenikPanelSeznam. The
 * full constructor loads the pre-posting rules (předkontace) for the master document's type and
 * feeds code lists 10, 11 and 12 into paired combo editors and renderers. It then calls jbInit,
 * which adds columns according to the master's currency flag, the unit parameter PouzitPrekn, the
 * document type and getStav(). pridejRadek inserts a row filled with defaults. setJenCteni and
 * setPovinnost adjust columns by id, so they repeat the same conditions jbInit used to create
 * them. updateCiselnik refreshes the combos, and getCPredkontace finds a pre-posting row by its
 * four account parts.
 */
package cz.sysazo.okbaseone.panely.interniDoklad;

import cz.sysazo.lib.gui.event.EventFormVysledky;
import cz.sysazo.lib.gui.table.OKColumnEditor;
import cz.sysazo.lib.gui.table.OKMultiLineHeaderRenderer;
import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowID;
import cz.sysazo.okbaseone.lib.DatumRenderer;
import cz.sysazo.okbaseone.lib.MenaRenderer;
import cz.sysazo.okbaseone.lib.OKColumnEditorOKbaseOne;
import cz.sysazo.okbaseone.lib.TableCellOKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.TableCellPopupAdresaPartnera;
import cz.sysazo.okbaseone.lib.TableCellPopupPartner;
import cz.sysazo.okbaseone.lib.TableCellPopupSAUcty;
import cz.sysazo.okbaseone.lib.TableCellPopupUcetPartnera;
import cz.sysazo.okbaseone.lib.UzamceniRenderer;
import cz.sysazo.okbaseone.panely.DenikPanelSeznam;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class IDPolozkyPanelSeznam extends DenikPanelSeznam {
    
    /**
     * Used only when the year-end date string in pridejRadek fails to parse.
     */
    private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.panely.interniDoklad.IDPolozkyPanelSeznam");

    
    /**
     * Replaced by the full constructor. The no-argument constructor keeps this blank document, so
     * jbInit then reads its type and currency flag.
     */
    private TableRowDoklad master = new TableRowDoklad();
    /**
     * Owning panel, stored as passed to the full constructor.
     */
    IDPanel masterPanel = null;
    
    // třídní šablony editorů a renderů pro daný sloupec
    protected TableCellOKComboOKbaseOne kodDPHRenderer = new TableCellOKComboOKbaseOne(10, null, true, true, false);
    /**
     * The first constructor argument is the same code-list id the constructor and updateCiselnik
     * use (10 VAT code, 11 KS, 12 payment form). Renderer and editor are separate instances that
     * always receive the same item list.
     */
    protected TableCellOKComboOKbaseOne kodDPHEditor = new TableCellOKComboOKbaseOne(10, null, true, true, false);
    protected TableCellOKComboOKbaseOne ksRenderer = new TableCellOKComboOKbaseOne(11, null, true, true, false);
    protected TableCellOKComboOKbaseOne ksEditor = new TableCellOKComboOKbaseOne(11, null, true, true, false);
    protected TableCellOKComboOKbaseOne formaPlatbyRenderer = new TableCellOKComboOKbaseOne(12, null, true, true, false);
    protected TableCellOKComboOKbaseOne formaPlatbyEditor = new TableCellOKComboOKbaseOne(12, null, true, true, false);
    
    
    /**
     * Column identifiers passed to OKTableColumn and looked up with getSloupec. All of them
     * differ, but they do not set screen order. jbInit's add order does, so S_UZAMCENO (0) appears
     * after the action columns.
     */
    public static final int S_UZAMCENO = 0;
    public static final int S_DATUM_USKUTECNENI = 100; 
    public static final int S_DATUM_SPLATNOSTI = 1; 
    public static final int S_TEXT = 2; 
    public static final int S_CASTKA_CM = 3; 
    public static final int S_CASTKA = 4; 
    public static final int S_UCET_MD = 5; 
    public static final int S_UCET_DAL = 6; 
    public static final int S_PREDKONTACE = 7; 
    public static final int S_AKCE_1 = 8; 
    public static final int S_AKCE_2 = 9;
    public static final int S_PARTNER = 101; 
    public static final int S_UCET_PARTNERA = 102; 
    public static final int S_ADRESA_PARTNERA = 103; 
    public static final int S_DATUM_PP = 104; 
    public static final int S_PREDEPSANO = 105; 
    public static final int S_PREDEPSANO_CM = 106; 
    public static final int S_UHRAZENO = 107; 
    public static final int S_UHRAZENO_CM = 108; 
    public static final int S_KOD_DPH = 109; 
    public static final int S_DPH = 110; 
    public static final int S_VS = 111; 
    public static final int S_KS = 112; 
    public static final int S_FORMA_PLATBY = 113; 
    
    
    /**
     * Builds columns without table data, pre-posting rules or code-list items. Every column
     * decision uses the blank master.
     */
    public IDPolozkyPanelSeznam() {
      jbInit();
    }
    
    public IDPolozkyPanelSeznam(OKInternalFrameOKbaseOne frame,TableData _data, TableRowDoklad _master, IDPanel _masterPanel) {
    	super(frame,_data);
        this.master = _master;
        this.masterPanel = _masterPanel;
        // Must run before the predkontace editor and renderer receive the list below, and before
        // jbInit or pridejRadek read dataPredkontace.
        dataPredkontace=GlobalniData.getCPredkontace(master.getTyp());
        // pokud se používají předkontace a nejedná se o pracovní seznam, odstraní se poslední řádek dat
        if (("A".equals(GlobalniData.getParamUJ().getPouzitPrekn())) && (getStav()!= 3)) {
        	// Requires at least one row. When the unit uses pre-posting rules ("A") and the state
        	// is not 3, the last row is dropped and the trimmed data is set again.
        	_data.removeTableRow(_data.getRowCount()-1);
        	setData(_data);
        }
        predkontaceEditor.setData(dataPredkontace);
        predkontaceRenderer.setData(dataPredkontace);
        kodDPHEditor.setData(GlobalniData.getCiselnik(10).getPolozky());
        kodDPHRenderer.setData(GlobalniData.getCiselnik(10).getPolozky());
        ksEditor.setData(GlobalniData.getCiselnik(11).getPolozky());
        ksRenderer.setData(GlobalniData.getCiselnik(11).getPolozky());
        formaPlatbyEditor.setData(GlobalniData.getCiselnik(12).getPolozky());
        formaPlatbyRenderer.setData(GlobalniData.getCiselnik(12).getPolozky());
        // Runs last because jbInit reads master, which is assigned only above.
        jbInit();
    }
    
    /**
     * Add order is display order. Optional columns depend on the same tests that setPovinnost and
     * setJenCteni repeat before touching S_CASTKA_CM, S_UCET_MD/DAL, S_PREDKONTACE and the four
     * prescribed/paid columns.
     */
    private void jbInit() {
        this.pridejSloupec(getSDatumUskutecneni(S_DATUM_USKUTECNENI));
        this.pridejSloupec(getSDatumSplatnosti(S_DATUM_SPLATNOSTI));
        this.pridejSloupec(getSText(S_TEXT));
        if (master.isVCiziMene()) this.pridejSloupec(getSCastkaCM(S_CASTKA_CM));
        this.pridejSloupec(getSCastka(S_CASTKA));
        // Only the exact value "N" gives separate MD and DAL account columns. Any other value,
        // including null, gives the single předkontace column. The constructor drops a row only
        // for "A", so a third value gets the předkontace column without that removal.
        if ("N".equals(GlobalniData.getParamUJ().getPouzitPrekn())) {
            this.pridejSloupec(getSUcetMD(S_UCET_MD));
            this.pridejSloupec(getSUcetDAL(S_UCET_DAL));
        }else this.pridejSloupec(getSPredkontace(S_PREDKONTACE));
        this.pridejSloupec(getSAkce1(S_AKCE_1));
        this.pridejSloupec(getSAkce2(S_AKCE_2));
        this.pridejSloupec(getSUzamceno(S_UZAMCENO));
        
        this.pridejSloupec(getSPartner(S_PARTNER));
        this.pridejSloupec(getSUcetPartnera(S_UCET_PARTNERA));
        this.pridejSloupec(getSAdresaPartnera(S_ADRESA_PARTNERA));
        // nezobrazujeme platební sloupce pro interní doklady
        if (!("IN".equals(master.getTyp()))&&!("INC".equals(master.getTyp()))){
	        if (getStav() == 2) {
	        	this.pridejSloupec(getSDatumPP(S_DATUM_PP));
	        	this.pridejSloupec(getSPredepsano(S_PREDEPSANO));
	        	this.pridejSloupec(getSPredepsanoCM(S_PREDEPSANO_CM));
	        	this.pridejSloupec(getSUhrazeno(S_UHRAZENO));
	        	this.pridejSloupec(getSUhrazenoCM(S_UHRAZENO_CM));
	        }
	        this.pridejSloupec(getSVS(S_VS));
	        this.pridejSloupec(getSKS(S_KS));
	        this.pridejSloupec(getSFormaPlatby(S_FORMA_PLATBY));
        }
        this.pridejSloupec(getSKodDPH(S_KOD_DPH));
        this.pridejSloupec(getSDPH(S_DPH));
    }
    
    protected OKTableColumn getSDatumUskutecneni(int cislo){
    	OKTableColumn sloupec;
        // The newline in the header text splits it onto two lines. 70 is the width.
        sloupec = new OKTableColumn(cislo,"Datum\nuskutečnění",70, new IDPolozkyPanelSeznamSloupecDatumUskutecneni(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Datum uskutečnění");
        sloupec.setCellRenderer(DatumRenderer.getDatumRenderer());
        sloupec.setCellEditor(OKColumnEditorOKbaseOne.getDatumEditor());
        return sloupec;
    }
    
    protected OKTableColumn getSDatumSplatnosti(int cislo){
    	OKTableColumn sloupec;
        sloupec = new OKTableColumn(cislo,"Datum\nsplatnosti",70, new IDPolozkyPanelSeznamSloupecDatumSplatnosti(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Datum splatnosti");
        sloupec.setCellRenderer(DatumRenderer.getDatumRenderer());
        sloupec.setCellEditor(OKColumnEditorOKbaseOne.getDatumEditor());
        return sloupec;
    }
    
    protected OKTableColumn getSPredkontace(int cislo){
    	OKTableColumn sloupec;
        sloupec = new OKTableColumn(cislo,"Předkontace",150, new IDPolozkyPanelSeznamSloupecPredkontace(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Předkontace rozúčtování položek");
        // Renderer and editor share dataPredkontace, which the constructor sets.
        sloupec.setCellRenderer(predkontaceRenderer);
        sloupec.setCellEditor(predkontaceEditor);
        return sloupec;
    }
    
    protected OKTableColumn getSCastkaCM(int cislo){
    	OKTableColumn sloupec;
        sloupec = new OKTableColumn(cislo,"Částka v cizí měně",100, new IDPolozkyPanelSeznamSloupecCastkaCM(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Částka v cizí měně");
        sloupec.setCellRenderer(new MenaRenderer());
        sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditorMena());
        return sloupec;
    }
    
    protected OKTableColumn getSCastka(int cislo){
    	OKTableColumn sloupec;
        sloupec = new OKTableColumn(cislo,"Částka",100, new IDPolozkyPanelSeznamSloupecCastka(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Částka v CZK");
        sloupec.setCellRenderer(new MenaRenderer());
        sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditorMena());
        return sloupec;
    }
    
    protected OKTableColumn getSUzamceno(int cislo){
    	OKTableColumn sloupec;
        // Narrow column with an empty header. Its read-only editor, together with setJenCteni,
        // keeps the lock flag uneditable.
        sloupec= new OKTableColumn(cislo,"",22, new IDPolozkyPanelSeznamSloupecUzamceno(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Uzamčení/schválení dokladu");
        sloupec.setCellRenderer(new UzamceniRenderer());
        sloupec.setCellEditor(OKColumnEditorOKbaseOne.getEditorJenCteni());
        return sloupec;
    }
    
    protected OKTableColumn getSText(int cislo){
    	OKTableColumn sloupec;
    	sloupec = new OKTableColumn(cislo,"Text",200, new IDPolozkyPanelSeznamSloupecText(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Text položky deníku");
        // Gets an editor but no renderer here, so it uses whatever default the table supplies. VS
        // below is built the same way.
        sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
        return sloupec;
    }
    
    /**
     * Builds a new TableRowID with defaults and adds it through the table's "new" event. The
     * issue-date rule comes from unit parameter PrDVysD: "3" gives now, "2" gives now or the
     * previous year-end, and any other value leaves the issue date null. A null issue date also
     * leaves the taxable-supply date null and skips the due date.
     */
    public void pridejRadek() {
        TableRowID radek = new TableRowID();
        Date dnesni = new Date();
        if ("3".equals(GlobalniData.getParamUJ().getPrDVysD())) {
            radek.getDoklad().setDVystav(dnesni);
        } else if ("2".equals(GlobalniData.getParamUJ().getPrDVysD())) {
            Calendar cal = Calendar.getInstance();
            // Calendar.MONTH counts from 0, so the values 0, 1 and 2 mean January to March.
            if (cal.get(Calendar.MONTH) < 3) { // je-li aktuální měsíc leden až březen, použije se datum 31.12. předchozího roku
                Date predpln = new Date();
                DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
                try {
                    // For a current year Y the string is "31.12." followed by Y-1. If parsing
                    // fails, predpln keeps the current time it was created with, and only a debug
                    // message is logged.
                    predpln = formatter.parse(new StringBuffer("31.12.").append(Calendar.getInstance().get(Calendar.YEAR)-1).toString());
                } catch(ParseException ex){
                	logger.debug("Chyba pri parsovani Date ze Stringu", ex);
                }
                radek.getDoklad().setDVystav(predpln); // nastaví datum na DVystav na 31.12 dřívějšího roku
            } else {
                radek.getDoklad().setDVystav(dnesni);
            }
        }
        // The taxable-supply date always copies the issue date, including null.
        radek.getDoklad().setDUskut(radek.getDoklad().getDVystav());
        // splatnost nastavuji dle parametru.splatnost
        if ((radek.getDoklad().getDVystav() != null)&&(GlobalniData.getParamUJ().getSplatnost()!=null)) radek.getDoklad().setDSplat(new Date(radek.getDoklad().getDVystav().getTime() + (GlobalniData.getParamUJ().getSplatnost().intValue()*24L*60*60*1000)));
        // vynulovani cc
        radek.getDenik().setCastka(new Double(0));
        radek.getDenik().setCastkaCM(new Double(0));
        radek.getDoklad().setCastka(new Double(0));
        radek.getDoklad().setCastkaCM(new Double(0));
        radek.getDoklad().setUzamceno("N");
        radek.getDoklad().setPredPP(new Double(0));
        radek.getDoklad().setPredPPCM(new Double(0));
        radek.getDoklad().setZapl(new Double(0));
        radek.getDoklad().setZaplCM(new Double(0));
        radek.getDoklad().setCastkaDPH(new Double(0));
        radek.getDoklad().setPCVazba("--");
        // Non-internal documents start as unpaid ("N"). Types IN and INC, or a null master, start
        // as paid ("A").
        if ((master!=null)&&(!("IN".equals(master.getTyp()))&&(!("INC".equals(master.getTyp()))))) {
        	radek.getDoklad().setHrazeno("N");
        } else {
        	radek.getDoklad().setHrazeno("A");
	}
        //  počáteční nastavení času (dnesní čas) _zn
        radek.getDoklad().setCasZn(new Date());
        // výchozí účty podle první předkontace
        if ((dataPredkontace!=null)&&(dataPredkontace.getRowCount()>0)){
            TableRowCPredkontace pred = (TableRowCPredkontace)dataPredkontace.getTableRow(0);
            radek.getDenik().setUsm(pred.getUsm());
            radek.getDenik().setUam(pred.getUam());
            radek.getDenik().setUsd(pred.getUsd());
            radek.getDenik().setUad(pred.getUad());
        }
        oKTable.ActionVysledky(EventFormVysledky.EventNovy(radek));
        // Clears the modified flag on the table's last row, where the new row is expected to be.
        // This keeps the defaults above from counting as an edit.
        oKTable.getTableData().getTableRow(oKTable.getLastRow()).setOpraveno(false);
    }
    
    /**
     * Whatever cti is, the lock column stays read-only. For a foreign-currency master, the CZK
     * amount column is also made read-only, and its editor is swapped for the read-only one.
     * Passing false later does not restore that editor.
     */
    public void setJenCteni(boolean cti){
        super.setJenCteni(cti);
        this.getSloupec(S_UZAMCENO).setColumnJenCteni(true);
        if (master.isVCiziMene()) {
            this.getSloupec(S_CASTKA).setColumnJenCteni(true);
            this.getSloupec(S_CASTKA).setCellEditor(OKColumnEditorOKbaseOne.getEditorJenCteni());
        }
    }
    
    /**
     * Marks data columns required or optional. In a foreign-currency master, the foreign amount
     * follows p and the CZK amount is always optional. The payment-order date, VAT code, partner
     * and action columns are never changed here.
     */
    public void setPovinnost(boolean p){
        this.getSloupec(S_DATUM_USKUTECNENI).setColumnPovinny(p);
        this.getSloupec(S_DATUM_SPLATNOSTI).setColumnPovinny(p);
        if ("N".equals(GlobalniData.getParamUJ().getPouzitPrekn())) {
        this.getSloupec(S_UCET_MD).setColumnPovinny(p);
        this.getSloupec(S_UCET_DAL).setColumnPovinny(p);
        }else this.getSloupec(S_PREDKONTACE).setColumnPovinny(p);
        if (master.isVCiziMene()) {
            this.getSloupec(S_CASTKA_CM).setColumnPovinny(p);
            this.getSloupec(S_CASTKA).setColumnPovinny(false);
        } else {
            this.getSloupec(S_CASTKA).setColumnPovinny(p);
        }
        if ((!("IN".equals(master.getTyp())))&&(!("INC".equals(master.getTyp())))){
	        // Same state-2 condition jbInit uses to add these four columns.
	        if (getStav()== 2){
	        	this.getSloupec(S_PREDEPSANO).setColumnPovinny(p);
	        	this.getSloupec(S_PREDEPSANO_CM).setColumnPovinny(p);
	        	this.getSloupec(S_UHRAZENO).setColumnPovinny(p);
	        	this.getSloupec(S_UHRAZENO_CM).setColumnPovinny(p);
	        }
        }
        this.getSloupec(S_DPH).setColumnPovinny(p);
    }
    
    
    protected OKTableColumn getSUcetMD(int cislo){
    	OKTableColumn sloupec;
        sloupec = new OKTableColumn(cislo,"Účet MD\nsynt. a anal.",100, new IDPolozkyPanelSeznamSloupecUcetMD(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Účet MD synt. a anal.");
        sloupec.setCellEditor(new TableCellPopupSAUcty(true));
        // In state 3 no renderer is set, so the table's default renderer shows the value. The same
        // rule applies to the DAL account, action and VAT-code columns.
        if ((getStav() != 3)) sloupec.setCellRenderer(new TableCellPopupSAUcty(true));
        return sloupec;
    }
    
    protected OKTableColumn getSUcetDAL(int cislo){
    	OKTableColumn sloupec;
        sloupec = new OKTableColumn(cislo,"Účet DAL\nsynt. a anal.",100, new IDPolozkyPanelSeznamSloupecUcetDAL(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Účet DAL synt. a anal.");
        sloupec.setCellEditor(new TableCellPopupSAUcty(false));
        if ((getStav() != 3)) sloupec.setCellRenderer(new TableCellPopupSAUcty(false));
        return sloupec;
    }
    
    protected OKTableColumn getSPartner(int cislo){
    	OKTableColumn sloupec;
        sloupec = new OKTableColumn(cislo,"Partner",150, new IDPolozkyPanelSeznamSloupecPartner(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Partner");
	    // Editor and renderer are two separate popup instances. The same holds for the partner
	    // account and address columns.
	    sloupec.setCellEditor(new TableCellPopupPartner());
	    sloupec.setCellRenderer(new TableCellPopupPartner());
       return sloupec;
    }
    
    protected OKTableColumn getSUcetPartnera(int cislo){
    	OKTableColumn sloupec;
        sloupec = new OKTableColumn(cislo,"Účet partnera",150, new IDPolozkyPanelSeznamSloupecUcetPartnera(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Účet partnera");
	    sloupec.setCellEditor(new TableCellPopupUcetPartnera());
	    sloupec.setCellRenderer(new TableCellPopupUcetPartnera());
       return sloupec;
    }
    
    protected OKTableColumn getSAdresaPartnera(int cislo){
        OKTableColumn sloupec;
        sloupec = new OKTableColumn(cislo,"Adresa partnera",150, new IDPolozkyPanelSeznamSloupecAdresaPartnera(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Adresa partnera");
	    sloupec.setCellEditor(new TableCellPopupAdresaPartnera());
	    sloupec.setCellRenderer(new TableCellPopupAdresaPartnera());
       return sloupec;
    }
    
    protected OKTableColumn getSAkce1(int cislo){
    	OKTableColumn sloupec;
        sloupec = new OKTableColumn(cislo,"Akce 1",80, new IDPolozkyPanelSeznamSloupecAkce1(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Kód akce, na kterou je účtováno");
        // akce1Renderer and akce1Editor are not declared in this class, so they come from
        // DenikPanelSeznam.
        if ((getStav() != 3)) sloupec.setCellRenderer(akce1Renderer);
        sloupec.setCellEditor(akce1Editor);
        return sloupec;
    }
    
    protected OKTableColumn getSAkce2(int cislo){
    	OKTableColumn sloupec;
        sloupec = new OKTableColumn(cislo,"Akce 2",80, new IDPolozkyPanelSeznamSloupecAkce2(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Pomocný kód akce, na kterou je účtováno");
        if ((getStav() != 3)) sloupec.setCellRenderer(akce2Renderer);
        sloupec.setCellEditor(akce2Editor);
        return sloupec;
    }
    
    protected OKTableColumn getSDatumPP(int cislo){
    	OKTableColumn sloupec;
        sloupec = new OKTableColumn(cislo,"Datum PP",70, new IDPolozkyPanelSeznamSloupecDatumPP(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Datum vystavení posledního platebního příkazu");
        sloupec.setCellRenderer(DatumRenderer.getDatumRenderer());
        sloupec.setCellEditor(OKColumnEditorOKbaseOne.getDatumEditor());
        return sloupec;
    }
    
    protected OKTableColumn getSPredepsano(int cislo){
    	OKTableColumn sloupec;
        sloupec = new OKTableColumn(cislo,"Předepsáno",100, new IDPolozkyPanelSeznamSloupecPredepsano(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Předepsáno");
        sloupec.setCellRenderer(new MenaRenderer());
        sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditorMena());
        return sloupec;
    }
    
    protected OKTableColumn getSPredepsanoCM(int cislo){
    	OKTableColumn sloupec;
        sloupec = new OKTableColumn(cislo,"Předepsáno CM",100, new IDPolozkyPanelSeznamSloupecPredepsanoCM(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Předepsáno CM");
        sloupec.setCellRenderer(new MenaRenderer());
        sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditorMena());
        return sloupec;
    }
    
    protected OKTableColumn getSUhrazeno(int cislo){
    	OKTableColumn sloupec;
        sloupec = new OKTableColumn(cislo,"Uhrazeno",100, new IDPolozkyPanelSeznamSloupecUhrazeno(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Uhrazeno");
        sloupec.setCellRenderer(new MenaRenderer());
        sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditorMena());
        return sloupec;
    }
    
    protected OKTableColumn getSUhrazenoCM(int cislo){
    	OKTableColumn sloupec;
        sloupec = new OKTableColumn(cislo,"Uhrazeno CM",100, new IDPolozkyPanelSeznamSloupecUhrazenoCM(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Uhrazeno CM");
        sloupec.setCellRenderer(new MenaRenderer());
        sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditorMena());
        return sloupec;
    }
    
    /**
     * Unlike KS and payment form, the VAT code gets its combo renderer only outside state 3.
     */
    protected OKTableColumn getSKodDPH(int cislo){
    	OKTableColumn sloupec;
        sloupec = new OKTableColumn(cislo,"Kód DPH",90, new IDPolozkyPanelSeznamSloupecKodDPH(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Kód DPH");
        if ( (getStav() != 3)) sloupec.setCellRenderer(kodDPHRenderer);
        sloupec.setCellEditor(kodDPHEditor);
        return sloupec;
    }
    
    /**
     * setPovinnost marks this VAT amount column required, but not the VAT-code column.
     */
    protected OKTableColumn getSDPH(int cislo){
    	OKTableColumn sloupec;
        sloupec = new OKTableColumn(cislo,"DPH",100, new IDPolozkyPanelSeznamSloupecDPH(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("DPH");
        sloupec.setCellRenderer(new MenaRenderer());
        sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditorMena());
        return sloupec;
    }
    
    /**
     * Lets the parent apply the change first, then reloads the matching combo pair by the list's
     * program id: 10 VAT code, 11 KS, 12 payment form. Any other id is left to the parent only.
     */
    public void updateCiselnik(CiselnikOKbaseOne c) {
        super.updateCiselnik(c);
        if (c.getHlavicka().getPrgId().intValue()==10) {
            this.kodDPHEditor.setData(c.getPolozky());
            this.kodDPHRenderer.setData(c.getPolozky());
        } else if (c.getHlavicka().getPrgId().intValue()==11) {
            this.ksEditor.setData(c.getPolozky());
            this.ksRenderer.setData(c.getPolozky());
        } else if (c.getHlavicka().getPrgId().intValue()==12) {
            this.formaPlatbyEditor.setData(c.getPolozky());
            this.formaPlatbyRenderer.setData(c.getPolozky());
        } 
    }
  
    protected OKTableColumn getSVS(int cislo){
    	OKTableColumn sloupec;
        sloupec = new OKTableColumn(cislo,"VS",100, new IDPolozkyPanelSeznamSloupecVS(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Variabilní symbol");
        sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
        return sloupec;
    }
    
    protected OKTableColumn getSKS(int cislo){
    	OKTableColumn sloupec;
        sloupec = new OKTableColumn(cislo,"KS",100, new IDPolozkyPanelSeznamSloupecKS(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Konstantní symbol");
        // KS always uses its combo renderer, with no state-3 exception.
        sloupec.setCellRenderer(ksRenderer);
        sloupec.setCellEditor(ksEditor);
        return sloupec;
    }
    
    protected OKTableColumn getSFormaPlatby(int cislo){
    	OKTableColumn sloupec;
        sloupec = new OKTableColumn(cislo,"Forma platby",100, new IDPolozkyPanelSeznamSloupecFormaPlatby(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Forma platby");
        sloupec.setCellRenderer(formaPlatbyRenderer);
        sloupec.setCellEditor(formaPlatbyEditor);
        return sloupec;
    }
    
    /**
     * Returns the first pre-posting row whose MD synthetic/analytic and DAL synthetic/analytic
     * accounts all equal the arguments. Any null argument, or no rules loaded, returns null.
     * Calling equals on the arguments means rows with null account fields simply do not match.
     */
    public TableRowCPredkontace getCPredkontace(String syntMD, String analMD, String syntDAL, String analDAL) {
        TableData cPredkontace = dataPredkontace;
        if ((syntMD == null) || (analMD == null) || (syntDAL == null) || (analDAL == null)) return null;
        if (cPredkontace!=null) {
            Iterator iter = cPredkontace.getIterator();
            while (iter.hasNext()) {
                TableRowCPredkontace radek = (TableRowCPredkontace)iter.next();
                if ((syntMD.equals(radek.getUsm())) && (analMD.equals(radek.getUam())) && (syntDAL.equals(radek.getUsd())) && (analDAL.equals(radek.getUad())))
                    return radek;
            }
        }
        return null;
    }   
    
}
