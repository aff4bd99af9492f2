/*
 * Builds the editable table of PS journal items that sits under a PSPanel. The constructor fills
 * the side and currency combos, then jbInit adds the columns. Each column's OKTableColumnData
 * reads a TableRowDenik/TableRowDenikPS field and writes it back after checking the input. The
 * setters for amount, side and row removal call masterPanel.prepoctiSoucty to recompute the
 * totals, and each setter then calls editaceRadku. Those setters dereference masterPanel, so it
 * must be set through the three-argument constructor.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.event.EventFormVysledky;
import cz.sysazo.lib.gui.table.OKColumnEditor;
import cz.sysazo.lib.gui.table.OKMultiLineHeaderRenderer;
import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;
import cz.sysazo.okbaseone.data.TableRowDenik;
import cz.sysazo.okbaseone.data.TableRowDenikPS;
import cz.sysazo.okbaseone.data.UcetSA;
import cz.sysazo.okbaseone.lib.MenaRenderer;
import cz.sysazo.okbaseone.lib.OKColumnEditorOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.TableCellOKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.TableCellPopupSAUcty;

/**
 * Panel se seznamem položek deníku PS
 */
public class PSPolozkyPanelSeznam extends DenikPanelSeznam {

    /**
     * strana MD/DAL
     */
    public static final int S_STRANA    = 0;
    /**
     * text položky
     */
    public static final int S_TEXT     = 2;
    /**
     * částka v CZK
     */
    public static final int S_CASTKA   = 4;
    /**
     * částka v CM
     */
    public static final int S_CASTKA_CM  = 5;
    /**
     * kód cizí měny
     */
    public static final int S_KOD_CM    = 6;
    /**
     * Column identifier that setPovinnost passes to getSloupec to mark the account column as
     * required.
     */
    public static final int S_UCET     = 7;
    /**
     * Identifiers for the two action columns built by the inherited getSAkce1/getSAkce2.
     */
    public static final int S_AKCE_1   = 8;
    public static final int S_AKCE_2   = 9;

    /**
     * Uživatelský výběr strany
     */
    private TableCellOKComboOKbaseOne stranaRenderer= new TableCellOKComboOKbaseOne(-1,null,false,false,false);
    /**
     * Placeholders with no data; the three-argument constructor replaces all four combos before
     * any columns are built.
     */
    private TableCellOKComboOKbaseOne stranaEditor= new TableCellOKComboOKbaseOne(-1,null,false,false,false);

    /**
     * Combos for the currency-code column; until the constructor replaces them they have no
     * currency list.
     */
    private TableCellOKComboOKbaseOne kodCMEditor= new TableCellOKComboOKbaseOne(-1,null,false,false,false);
    private TableCellOKComboOKbaseOne kodCMRenderer= new TableCellOKComboOKbaseOne(-1,null,false,false,false);

    /**
     * Owning panel whose prepoctiSoucty recomputes totals whenever an amount or side changes or a
     * row is removed.
     */
    PSPanel masterPanel=null;

    /**
     * Leaves the data-less placeholder combos and a null masterPanel in place, so amount and side
     * edits need the other constructor.
     */
    public PSPolozkyPanelSeznam() {
    jbInit();
    }

    public PSPolozkyPanelSeznam(OKInternalFrameOKbaseOne frame,TableData _data,PSPanel _masterPanel) {
    	super(frame,_data);
	masterPanel=_masterPanel;
	// Editor and renderer are separate instances, each with its own freshly built MD/DAL table
	// from getStranaData.
	stranaEditor= new TableCellOKComboOKbaseOne(-1,getStranaData(),false, false, false);
	stranaRenderer= new TableCellOKComboOKbaseOne(-1,getStranaData(),false, false, false);
	// Both currency combos take their choices from the shared list in GlobalniData.getCMena().
	kodCMEditor=new TableCellOKComboOKbaseOne(-100, GlobalniData.getCMena(), true, true, false);

	kodCMRenderer=new TableCellOKComboOKbaseOne(-100, GlobalniData.getCMena(), true, true, false);
    // Must run after the combos are replaced, because getSStrana and getSKodCM attach whatever
    // instances the fields hold at that moment.
    jbInit();
    }


    /**
     * Columns are added in this order (text, side, account, amounts, currency, actions),
     * independent of the numeric S_ identifiers.
     */
    private void jbInit() {
        pridejSloupec(getSText(S_TEXT));
        pridejSloupec(getSStrana(S_STRANA));
        pridejSloupec(getSUcet(S_UCET));
        pridejSloupec(getSCastka(S_CASTKA));
        pridejSloupec(getSCastkaCM(S_CASTKA_CM));
        pridejSloupec(getSKodCM(S_KOD_CM));
        
        pridejSloupec(getSAkce1(S_AKCE_1));
        pridejSloupec(getSAkce2(S_AKCE_2));
    }



    /**
     * sloupec s účtem
     */
    protected OKTableColumn getSUcet(int cislo) {
		// This editor instance is captured by setValueAt below, which reads its getOdkaz; the
		// renderer gets a separate instance.
		TableCellPopupSAUcty editor = new TableCellPopupSAUcty(false);
		editor.setAkce(63);
		OKTableColumn sloupec = new OKTableColumn(cislo, "Účet", 100, new OKTableColumnData() {
		    public Object getValueAt(TableRow tableRow) {
				// Builds a new UcetSA on every read from the row's synthetic (us) and analytic
				// (ua) parts.
				UcetSA ucet = new UcetSA();
				ucet.setSynteticky(((TableRowDenikPS) tableRow).getUs());
				ucet.setAnalyticky(((TableRowDenikPS) tableRow).getUa());
				return ucet;
		    }
		    public void setValueAt(TableRow tableRow, Object value) {
			// The value is cast to UcetSA without a check, so the editor must deliver that type.
			UcetSA ucet = (UcetSA) value;
			((TableRowDenikPS) tableRow).setUs(ucet.getSynteticky());
			((TableRowDenikPS) tableRow).setUa(ucet.getAnalyticky());
			
			// nastavím MD/DAL podle typu účtu
			if (editor.getOdkaz()!=null){
				// The side follows the type of the picked chart-of-accounts row: "A" gives MD, "P"
				// or "K" gives DAL, and any other type leaves the current side as it is.
				String typ=((TableRowCRozvrh) editor.getOdkaz()).getTyp();
				if ("A".equals(typ)){
					((TableRowDenikPS) tableRow).setStrana("MD");					
				}else if ("P".equals(typ) || "K".equals(typ)){
					((TableRowDenikPS) tableRow).setStrana("DAL");
				}
			}
			
			// Marks the row as edited only after the account and any derived side have both been
			// written.
			editaceRadku(tableRow);
		    }
		});
		((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
			"Účet");

		sloupec.setCellEditor(editor);
		sloupec.setCellRenderer(new TableCellPopupSAUcty(false));
		return sloupec;
    }

    /**
     * sloupec s částkou v cizí měně
     */
    protected OKTableColumn getSCastkaCM(int cislo) {
        OKTableColumn sloupec = new OKTableColumn(cislo,"Částka v cizí měně",100,
                                                new OKTableColumnData() {
                                                    public Object getValueAt(TableRow tableRow) {
								    return((TableRowDenik)tableRow).getCastkaCM();
                                                    }

                                                    public void setValueAt(TableRow tableRow,
                                                                           Object value) {
						    // A null or empty input clears the amount to null and still recomputes
						    // totals. Any other input must parse as a double and pass
						    // isCisloXteckaY with limits 9 and 2.
						    if(value!=null && !"".equals(value.toString())){
							if(OKFceOKbaseOne.isDouble(value.toString())&&OKFceOKbaseOne.isCisloXteckaY(value.toString(),9,2)){
							    ((TableRowDenik)tableRow).setCastkaCM(new Double(value.toString()));
							    // Totals are recomputed over the whole table before the row is
							    // marked edited.
							    masterPanel.prepoctiSoucty(getThis().getTableData());
							    editaceRadku(tableRow);
							}else
							    OKFceOKbaseOne.getSpatneZadani(getThis(), "Částka v CM musí být číslo nebo jste zadali moc velké číslo");
						    }else{
							((TableRowDenik)tableRow).setCastkaCM(null);
						        masterPanel.prepoctiSoucty(getThis().getTableData());
							editaceRadku(tableRow);
						    }
                                                    }
                                                });
	((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
	    "Částka v cizí měně");

        sloupec.setCellRenderer(new MenaRenderer());
	sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditorMena());
        return sloupec;
    }

    /**
     * sloupec s částkou v CZK
     */
    protected OKTableColumn getSCastka(int cislo) {
        OKTableColumn sloupec = new OKTableColumn(cislo,"Částka",100,
                                                new OKTableColumnData() {
                                                    public Object getValueAt(TableRow tableRow) {
								    return((TableRowDenik)tableRow).getCastka();
                                                    }

                                                    public void setValueAt(TableRow tableRow,
                                                                           Object value) {
						    // Same checks as the foreign-currency amount. For example, "abc" shows
						    // the warning and leaves the amount unchanged, while "" stores null
						    // and recomputes totals.
						    if(value!=null && !"".equals(value.toString())){
							if(OKFceOKbaseOne.isDouble(value.toString())&&OKFceOKbaseOne.isCisloXteckaY(value.toString(),9,2)){
							    ((TableRowDenik)tableRow).setCastka(new Double(value.toString()));
							    masterPanel.prepoctiSoucty(getThis().getTableData());
							    editaceRadku(tableRow);
							}else
							    OKFceOKbaseOne.getSpatneZadani(getThis(), "Částka musí být číslo nebo jste zadali moc velké číslo");
						    }else{
							((TableRowDenik)tableRow).setCastka(null);
						        masterPanel.prepoctiSoucty(getThis().getTableData());
							editaceRadku(tableRow);
						    }
                                                    }
                                                });
	((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
	    "Částka v CZK");

        sloupec.setCellRenderer(new MenaRenderer());
	sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditorMena());
        return sloupec;
    }


    /**
     * sloupec s textem položky
     */
    protected OKTableColumn getSText(int cislo) {
        OKTableColumn sloupec = new OKTableColumn(cislo,"Text",200,
                                                new OKTableColumnData() {
                                                    public Object getValueAt(TableRow tableRow) {
                                                        return((TableRowDenik)tableRow).getText();
                                                    }

                                                    public void setValueAt(TableRow tableRow,
                                                                           Object value) {
						    // An empty string is stored as null, so the row never holds "".
						    if(value!=null && !"".equals(value.toString())){
							((TableRowDenik)tableRow).setText(value.toString());
						    }else{
							((TableRowDenik)tableRow).setText(null);
						    }
						    editaceRadku(tableRow);
                                                    }
                                                });
	((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
	    "Text položky deníku");

	sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
        return sloupec;
    }

    protected OKTableColumn getSStrana(int cislo) {
        OKTableColumn sloupec = new OKTableColumn(cislo,"MD/DAL",80,
                                                new OKTableColumnData() {
                                                    public Object getValueAt(TableRow tableRow) {
								    return((TableRowDenikPS)tableRow).getStrana();
                                                    }

                                                    public void setValueAt(TableRow tableRow,
                                                                           Object value) {
						    // Only a TableRowCKodPol picked from the combo changes the side; any
						    // other value keeps the old side, but totals are still recomputed and
						    // the row is marked edited.
						    if (value instanceof TableRowCKodPol){
							((TableRowDenikPS)tableRow).setStrana(((TableRowCKodPol)value).getUzivKod());
						    }
						    masterPanel.prepoctiSoucty(getThis().getTableData());
						    editaceRadku(tableRow);
                                                    }
                                                });
	((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
	    "MD/DAL");
	// When getStav() is 3 the combo renderer is not attached and the column keeps its default
	// renderer; the editor is attached in every state.
	if(getStav()!=3) sloupec.setCellRenderer(stranaRenderer);
	sloupec.setCellEditor(stranaEditor);
        return sloupec;
    }

    /**
     * New rows start with both amounts at 0 and side MD, so totals can add them before the user
     * types anything.
     */
    public void pridejRadek() {
        TableRowDenikPS radek;
        radek = new TableRowDenikPS();
	radek.setCastka(new Double(0));
	radek.setCastkaCM(new Double(0));
	//default md
	radek.setStrana("MD");
        oKTable.ActionVysledky(EventFormVysledky.EventNovy(radek));
        // Clears the edited flag on the last row, which is expected to be the row just added by
        // the event.
        oKTable.getTableData().getTableRow(oKTable.getLastRow()).setOpraveno(false);
    }

    /**
     * Toggles the required flag on account, side and both amounts only; text and currency code
     * stay optional.
     */
    public void setPovinnost(boolean p){
	getSloupec(S_UCET).setColumnPovinny(p);
	getSloupec(S_STRANA).setColumnPovinny(p);
	getSloupec(S_CASTKA).setColumnPovinny(p);
	getSloupec(S_CASTKA_CM).setColumnPovinny(p);
    }


    /**
     * Returns a new two-row table (MD and DAL) on each call, so each combo gets its own copy.
     */
    private TableData getStranaData(){
	TableData vysledek=new TableData();
	vysledek.addTableRow(new TableRowCKodPol(-1, "MD", 1, "má dáti"));
	vysledek.addTableRow(new TableRowCKodPol(-1, "DAL", 2, "dal")); 	 
	return vysledek;
    }

    /**
     * Totals are recomputed from the remaining rows only after the base class has removed the row.
     */
    public void zrusRadek(){
	super.zrusRadek();
	masterPanel.prepoctiSoucty(getTableData());
    }

    protected OKTableColumn getSKodCM(int cislo) {
        OKTableColumn sloupec = new OKTableColumn(cislo,"Kód CM",100,
                                                new OKTableColumnData() {
                                                    public Object getValueAt(TableRow tableRow) {
				    		return((TableRowDenikPS)tableRow).getKodCM();
                                                    }

                                                    public void setValueAt(TableRow tableRow,
                                                                           Object value) {
						    // A TableRowCMena supplies its code; any other value, including null,
						    // clears the currency code.
						    if (value instanceof TableRowCMena){
							((TableRowDenikPS)tableRow).setKodCM(((TableRowCMena)value).getKod());
						    }else{
							((TableRowDenikPS)tableRow).setKodCM(null);
						    }
						    editaceRadku(tableRow);
                                                    }
                                                });
	((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
	    "Kód CM");
	// Same state-3 rule as the side column: the combo renderer is skipped when getStav() is 3.
	if(getStav()!=3) sloupec.setCellRenderer(kodCMRenderer);
	sloupec.setCellEditor(kodCMEditor);
        return sloupec;
    }
}
