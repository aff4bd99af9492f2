/*
 * Shows and edits the item rows of one grant document, with columns chosen from the master
 * document and a unit-wide parameter. The constructor stores the master row and master panel,
 * loads the pre-posting codes for the master's document type, and gives them to the pre-posting
 * editor and renderer before jbInit builds the columns. Cell setters check the typed text, write
 * it into the row and call editaceRadku to record the change. Invalid input shows a message over
 * the master panel and leaves the row unchanged. The foreign-amount setter also reads the exchange
 * rate from the master panel, and getCPredkontace maps a row's four account parts back to a
 * pre-posting code.
 */
package cz.sysazo.okbaseone.panely.grant;

import cz.sysazo.lib.gui.event.EventFormVysledky;
import cz.sysazo.lib.gui.table.OKColumnEditor;
import cz.sysazo.lib.gui.table.OKMultiLineHeaderRenderer;
import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowDenik;
import cz.sysazo.okbaseone.data.TableRowDenikView;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowGrant;
import cz.sysazo.okbaseone.lib.DatumRenderer;
import cz.sysazo.okbaseone.lib.MenaRenderer;
import cz.sysazo.okbaseone.lib.OKColumnEditorOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.UzamceniRenderer;
import cz.sysazo.okbaseone.panely.DenikPanelSeznam;

import java.util.Date;
import java.util.Iterator;

/**
 * The S_ numbers identify columns. S_CASTKA_CM, the two account columns and S_PREDKONTACE are
 * added only in some configurations, so getSloupec calls that use them are guarded by the same
 * conditions as jbInit.
 */
public class GrantPolozkyPanelSeznam extends DenikPanelSeznam {

	/** master zaznam - doklad */
	private TableRowDoklad master = new TableRowDoklad();
	/** Link na master panel */
	GrantPanel masterPanel = null;

	/**
	 * <code>S_UZAMCENO</code> uzamčení dokladu
	 */
	public static final int S_UZAMCENO = 0;
	/**
	 * <code>S_DATUM_SPLATNOSTI</code> datum splatnosti
	 */
	public static final int S_DATUM_SPLATNOSTI = 1;
	/**
	 * <code>S_TEXT</code> text položky
	 */
	public static final int S_TEXT = 2;
	/**
	 * <code>S_CASTKA_CM</code> částka v cizí měně
	 */
	public static final int S_CASTKA_CM = 3;
	/**
	 * <code>S_CASTKA</code> částka
	 */
	public static final int S_CASTKA = 4;

	/**
	 * <code>S_UCET_MD</code> účet MD - syntetický a analytický
	 */
	public static final int S_UCET_MD = 5;

	/**
	 * <code>S_UCET_DAL</code> účet DAL - syntetický a analytický
	 */
	public static final int S_UCET_DAL = 6;

	/**
	 * <code>S_PREDKONTACE</code> předkontace
	 */
	public static final int S_PREDKONTACE = 7;



	/**
	 * <code>S_AKCE_1</code> 1. akce
	 */
	public static final int S_AKCE_1 = 8;
	/**
	 * <code>S_AKCE_2</code> 2. akce
	 */
	public static final int S_AKCE_2 = 9;

	/**
	 * Builds the columns against the default empty master row, using the base class's no-argument
	 * constructor and leaving masterPanel null.
	 */
	public GrantPolozkyPanelSeznam() {
		jbInit();
	}
	public GrantPolozkyPanelSeznam(OKInternalFrameOKbaseOne iFrame, TableData _data, TableRowDoklad _master, GrantPanel _masterPanel ) {
		super(iFrame, _data);
		master = _master;
		masterPanel = _masterPanel;
		dataPredkontace = GlobalniData.getCPredkontace(master.getTyp());
		// Unless the state is 3, a trailing row still flagged as new is dropped and the trimmed
		// data is set again, so the list opens without that row. The row-count check keeps the
		// index from becoming -1 on empty data.
		if ( getStav() != 3 && _data.getRowCount() > 0 && _data.getTableRow(_data.getRowCount() - 1).isNovy() ) {
			_data.removeTableRow(_data.getRowCount() - 1);
			setData(_data);
		}
		// The editor and renderer get the code list only after it is loaded above. jbInit runs
		// last because the columns it adds use master and these components.
		predkontaceEditor.setData(dataPredkontace);
		predkontaceRenderer.setData(dataPredkontace);
    jbInit();
	}

	/**
	 * The column layout depends on the master and a unit parameter. The foreign-amount column
	 * appears only when the master is in a foreign currency. A parameter equal to "N" gives
	 * separate MD and DAL account columns; any other value gives one pre-posting column.
	 */
	private void jbInit() {
		pridejSloupec(getSUzamceno(S_UZAMCENO));
		pridejSloupec(getSDatumSplatnosti(S_DATUM_SPLATNOSTI));
		pridejSloupec(getSText(S_TEXT));
		if (master.isVCiziMene())
			pridejSloupec( getSCastkaCM(S_CASTKA_CM));
		pridejSloupec( getSCastka(S_CASTKA) );
		if ("N".equals(GlobalniData.getParamUJ().getPouzitPrekn())) {
			pridejSloupec(getSUcetMD(S_UCET_MD, "Účet MD", "Účet MD"));
			pridejSloupec( getSUcetDAL(S_UCET_DAL, "Účet DAL", "Účet DAL"));
		} else {
			pridejSloupec(getSPredkontace(S_PREDKONTACE));
		}
		pridejSloupec(getSAkce1(S_AKCE_1));
		pridejSloupec(getSAkce2(S_AKCE_2));
	}
	protected OKTableColumn getSDatumSplatnosti(int cislo) {
		OKTableColumn sloupec = new OKTableColumn(cislo,"Datum\nsplatnosti",70,
		new OKTableColumnData() {
			public Object getValueAt(TableRow tableRow) {
				return ((TableRowGrant) tableRow).getDSplat();
			}
			public void setValueAt(TableRow tableRow, Object value) {
				// An empty or null value clears the due date. A non-empty value must parse as a
				// date; otherwise a message is shown and the old date stays.
				if (value != null && !"".equals(value.toString())) {
					if ( OKFceOKbaseOne.isDate(value.toString()) ) {
						( (TableRowGrant) tableRow).setDSplat(OKFceOKbaseOne.toDate(value.toString()));
						editaceRadku(tableRow);
						validate();
						repaint();
					} else {
						OKFceOKbaseOne.getSpatneZadani(masterPanel,"Špatný formát data splatnosti");
					}
				} else {
					( (TableRowGrant) tableRow).setDSplat(null);
					editaceRadku(tableRow);
				}
			}});

		((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Datum splatnosti");
		sloupec.setCellRenderer(DatumRenderer.getDatumRenderer());
		sloupec.setCellEditor(OKColumnEditorOKbaseOne.getDatumEditor());
		return sloupec;
	}
	 protected OKTableColumn getSPredkontace(int cislo) {
	    OKTableColumn sloupec = new OKTableColumn(cislo,"Předkontace",150,
	                                              new OKTableColumnData() {
	      public Object getValueAt(TableRow tableRow) {
	        // Looks for a code whose four account parts match the row's. With a match, its code is
	        // shown. With all four parts null, an empty string is shown. Otherwise the parts are
	        // joined, so 311, 100, 602 and 200 show as 311100602200.
	        TableRowCPredkontace pr = getCPredkontace(((TableRowDenik)tableRow).getUsm(),
	                                                  ((TableRowDenik)tableRow).getUam(),
	                                                  ((TableRowDenik)tableRow).getUsd(),
	                                                  ((TableRowDenik)tableRow).getUad());
	        if ( pr != null ){
	          return pr.getKod();
	        } else if ( ((TableRowDenik)tableRow).getUsm() == null &&
	        		    ((TableRowDenik)tableRow).getUam() == null &&
	        		    ((TableRowDenik)tableRow).getUsd() == null &&
	        		    ((TableRowDenik)tableRow).getUad() == null ) {
	        	return("");
	        } else {
	          return new StringBuffer("").append( ((TableRowDenik)tableRow).getUsm() ).
	                                       append( ((TableRowDenik)tableRow).getUam() ).
	                                       append( ((TableRowDenik)tableRow).getUsd() ).
	                                       append( ((TableRowDenik)tableRow).getUad() ).
	                                       toString();
	        }
	      }
	      public void setValueAt(TableRow tableRow, Object value) {
	        // Only a chosen code row copies its accounts, action values and code into the row. Any
	        // other value leaves the row's fields alone, yet editaceRadku still runs.
	        if ( value instanceof TableRowCPredkontace ) {
	          TableRowCPredkontace pred = (TableRowCPredkontace)value;
	          ((TableRowDenikView)tableRow).setUsm(pred.getUsm());
	          ((TableRowDenikView)tableRow).setUam(pred.getUam());
	          ((TableRowDenikView)tableRow).setUsd(pred.getUsd());
	          ((TableRowDenikView)tableRow).setUad(pred.getUad());
	          ((TableRowDenikView)tableRow).setAkce(pred.getAkce());
	          ((TableRowDenikView)tableRow).setAkcePom(pred.getAkcePom());

	          ((TableRowDenikView)tableRow).setPredkontace(pred.getKod());
	        }
	        editaceRadku(tableRow);
	      }});
	    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Předkontace rozúčtování položek");
	    sloupec.setCellRenderer( predkontaceRenderer );
	    sloupec.setCellEditor(predkontaceEditor);
	    return sloupec;
	  }
	 protected OKTableColumn getSCastkaCM(int cislo) {
		OKTableColumn sloupec = new OKTableColumn(cislo,"Částka v cizí měně",100,
		new OKTableColumnData() {
			public Object getValueAt(TableRow tableRow) {
				return ((TableRowDenik) tableRow).getCastkaCM();
			}
			public void setValueAt(TableRow tableRow, Object value) {
				if (value != null && !"".equals(value.toString())) {
					// The text must be a number and must also pass isCisloXteckaY with 9 and 2.
					// The failure message covers both a non-number and a value that is too large.
					if ( OKFceOKbaseOne.isDouble(value.toString()) &&
						 OKFceOKbaseOne.isCisloXteckaY(value.toString(),9,2)) {
						( (TableRowDenik) tableRow).setCastkaCM(new Double(
							value.toString()));
						editaceRadku(tableRow);
						// When the rate field holds a number, the CZK amount is recomputed as
						// foreign amount times rate; for example, 100 at a rate of 25.5 gives
						// 2550. With a non-numeric rate, the CZK amount keeps its old value.
						if ( OKFceOKbaseOne.isDouble(masterPanel.getKurzFieldValue()) )
							( (TableRowDenik) tableRow).setCastka(new Double(new Double(value.toString()).doubleValue() *
																	(new Double(masterPanel.getKurzFieldValue()).doubleValue())));
						repaint();
					} else {
						OKFceOKbaseOne.getSpatneZadani(masterPanel,"Částka v CM musí být číslo nebo jste zadali moc velké číslo");
					}
				} else {
					( (TableRowDenik) tableRow).setCastkaCM(null);
					editaceRadku(tableRow);
				}
			}});
		((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Částka v cizí měně");
		sloupec.setCellRenderer(new MenaRenderer());
		sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditorMena());
		return sloupec;
	}
	protected OKTableColumn getSCastka(int cislo) {
		OKTableColumn sloupec = new OKTableColumn(cislo,"Částka",100,
		new OKTableColumnData() {
			public Object getValueAt(TableRow tableRow) {
				return ((TableRowDenik) tableRow).getCastka();
			}
			public void setValueAt(TableRow tableRow, Object value) {
				if (value != null && !"".equals(value.toString())) {
					// Same checks as the foreign amount, but nothing else is recalculated from
					// this value.
					if ( OKFceOKbaseOne.isDouble(value.toString()) &&
						 OKFceOKbaseOne.isCisloXteckaY(value.toString(),9,2)) {
						( (TableRowDenik) tableRow).setCastka(new Double(
							value.toString()));
						editaceRadku(tableRow);
					} else {
						OKFceOKbaseOne.getSpatneZadani(masterPanel,"Částka musí být číslo nebo jste zadali moc velké číslo");
					}
				} else {
					( (TableRowDenik) tableRow).setCastka(null);
					editaceRadku(tableRow);
				}
			}});
		((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Částka v CZK");
		sloupec.setCellRenderer(new MenaRenderer());
		sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditorMena());
		return sloupec;
	}
	protected OKTableColumn getSUzamceno(int cislo) {
		// Only a getter is given and the read-only editor is set, so the lock flag cannot be
		// changed in the table.
		OKTableColumn sloupecejskaO = new OKTableColumn(cislo,"",22,
		new OKTableColumnData() {
			  public Object getValueAt(TableRow tableRow) {
	  	    return((TableRowGrant)tableRow).getUzamceno();
	  	  }});
	  ((OKMultiLineHeaderRenderer)sloupecejskaO.getHeaderRenderer()).setToolTipText("Uzamčení/schválení dokladu");
	  sloupecejskaO.setCellRenderer(new UzamceniRenderer());
	  sloupecejskaO.setCellEditor(OKColumnEditorOKbaseOne.getEditorJenCteni());
      return sloupecejskaO;
	}
	protected OKTableColumn getSText(int cislo) {
	    OKTableColumn sloupec = new OKTableColumn(cislo,"Text",200,
	                                              new OKTableColumnData() {
	      public Object getValueAt(TableRow tableRow) {
	    	return((TableRowDenik) tableRow).getText();
	      }
	      public void setValueAt(TableRow tableRow, Object value) {
		      // Empty text is stored as null, not as an empty string.
		      if ( value != null && !"".equals( value.toString() ) ) {
			      ( (TableRowDenik) tableRow).setText( value.toString() );
			  } else {
				  ( (TableRowDenik) tableRow).setText( null );
			 }
	          editaceRadku( tableRow );
	        }});
	    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Text položky deníku");
	    sloupec.setCellEditor( OKColumnEditor.getOKColumnTextFieldEditor());
	    return sloupec;
	}
	/**
	 * Builds a default item with zero amounts, text "Grant", lock flag "N" and today as the due
	 * date. When codes exist, it also takes the accounts of the first code in the list.
	 */
	public void pridejRadek(){
    TableRowGrant radek = new TableRowGrant();
    radek.setCastka(new Double(0));
    radek.setCastkaCM(new Double(0));
    radek.setText("Grant");
    radek.setUzamceno("N");
    // Datum splatnosti
    radek.setDSplat( new Date());
    if ( dataPredkontace != null && dataPredkontace.getRowCount() > 0 ) {
      TableRowCPredkontace pred = ( TableRowCPredkontace )dataPredkontace.getTableRow( 0 );
      radek.setUsm( pred.getUsm() );
      radek.setUam( pred.getUam() );
      radek.setUsd( pred.getUsd() );
      radek.setUad( pred.getUad() );
	}
    // The row is appended through the table's new-row event, and then the last row's edited flag
    // is cleared, so the defaults set above do not mark it as changed.
    oKTable.ActionVysledky(EventFormVysledky.EventNovy( radek ));
    oKTable.getTableData().getTableRow(oKTable.getLastRow()).setOpraveno(false);
  }
	  /**
	   * The lock column is made read-only whatever cti is. For a foreign-currency master the CZK
	   * amount is locked too, with a read-only editor, because its value comes from the foreign
	   * amount times the rate.
	   */
	  public void setJenCteni( boolean cti ) {
	    super.setJenCteni(cti);
	    getSloupec(S_UZAMCENO).setColumnJenCteni( true );
	    if ( master.isVCiziMene() ){
	      getSloupec(S_CASTKA).setColumnJenCteni(true);
	      getSloupec(S_CASTKA).setCellEditor( OKColumnEditorOKbaseOne.getEditorJenCteni() );
	    }
	  }
	  /**
	   * Required flags follow the same conditions as jbInit, so only columns that were added are
	   * touched. In foreign currency the foreign amount takes p, and the CZK amount is never
	   * required.
	   */
	  public void setPovinnost( boolean p ) {
	    getSloupec(S_DATUM_SPLATNOSTI).setColumnPovinny( p );
	    if ("N".equals(GlobalniData.getParamUJ().getPouzitPrekn())) {
	    	getSloupec(S_UCET_MD).setColumnPovinny(p);
	    	getSloupec(S_UCET_DAL).setColumnPovinny(p);
	    } else {
	    	getSloupec(S_PREDKONTACE).setColumnPovinny( p );
	    }

	    if ( master.isVCiziMene() ) {
	      getSloupec(S_CASTKA_CM).setColumnPovinny( p );
	      getSloupec(S_CASTKA).setColumnPovinny( false );
	    } else
	      getSloupec(S_CASTKA).setColumnPovinny( p );
	  }
	  /**
	   * Returns null when any account part is null, when there is no code list, or when no entry
	   * matches all four parts. Otherwise it returns the first matching entry in list order.
	   */
	  public TableRowCPredkontace getCPredkontace(String syntMD, String analMD, String syntDAL, String analDAL) {
		    TableRowCPredkontace radek = null;
		    TableData cPredkontace = dataPredkontace;
		    if ( syntMD == null || analMD == null ||
		         syntDAL == null || analDAL == null )
		      return(null);

		    if ( cPredkontace != null ) {
		      Iterator iter = cPredkontace.getIterator();
		      while ( iter.hasNext() ) {
		        radek = (TableRowCPredkontace)iter.next();
		        if ( syntMD.equals(  radek.getUsm()) &&
		             analMD.equals(  radek.getUam()) &&
		             syntDAL.equals( radek.getUsd()) &&
		             analDAL.equals( radek.getUad()))
		          return(radek);
		      }
		    }
		    return(null);
		  }
}
