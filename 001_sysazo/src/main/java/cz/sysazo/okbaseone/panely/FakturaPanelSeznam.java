/*
 * An invoice list panel that builds the standard document columns, opens details and prints.
 * Listener updates are filtered so that only invoice rows reach the inherited table view update.
 * Printing produces a list report from the whole table, and adds the selected invoice's full
 * record when one is selected and the server returns it.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionTiskni;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.panely.listenery.DokladDenikListener;
import cz.sysazo.okbaseone.reporty.ObjektTisk;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;

/**
 * Panel slouzici k zobrazeni a hledani faktur.
 */
public class FakturaPanelSeznam extends DokladPanelSeznam 
				implements InterfaceActionDetail, 
				           DokladDenikListener ,InterfaceActionTiskni{
	
		public final static int S_TYP = 0;
    public final static int S_CISLO_UPLNE = 1;
  	public final static int S_DATUM_VYSTAVENI = 2;
  	public final static int S_DATUM_USKUTECNENI = 3;
  	public final static int S_DATUM_SPLATNOSTI = 4;
  	public final static int S_CASTKA = 5;
  	public final static int S_CASTKA_CM = 6;
  	public final static int S_K_UHRADE = 7;
  	public final static int S_K_UHRADE_CM = 8;
  	public final static int S_KOD_CM = 9;
  	public final static int S_VS = 10;
  	public final static int S_TEXT = 11;
  	public final static int S_PARTNER = 12;
  	public final static int S_UZAMCENI = 13;

  /**
   * Preddefinovany konstruktor.
   *
   * @param frame okinternal frame, do ktere panel implementuje,pro rodicovske
   *              akce
   * @param data data, ktera se maji zobrazit v tabulce
   */
  public FakturaPanelSeznam(OKInternalFrameOKbaseOne frame, TableData data) {
    // The base class is constructed with the frame and data first; jbInit then adds the columns.
    super(frame,data);
    jbInit();
  }

  private void jbInit() {
  	pridejSloupec(getSTyp(S_TYP));
  	pridejSloupec(getSCisloUplne(S_CISLO_UPLNE));
  	pridejSloupec(getSDatumVystaveni(S_DATUM_VYSTAVENI));
  	// Unlike the other columns, this one gets an explicit two-line header text.
  	pridejSloupec(getSDatumUskutecneni(S_DATUM_USKUTECNENI,"Datum\nuskutečnění"));
  	pridejSloupec(getSCastka(S_CASTKA));
  	pridejSloupec(getSCastkaCM(S_CASTKA_CM));
  	pridejSloupec(getSKodCM(S_KOD_CM));
  	pridejSloupec(getSVS(S_VS));
  	pridejSloupec(getSPartner(S_PARTNER));
  	pridejSloupec(getSText(S_TEXT));
  	pridejSloupec(getSDatumSplatnosti(S_DATUM_SPLATNOSTI));
  	pridejSloupec(getSKUhrade(S_K_UHRADE));
  	pridejSloupec(getSKUhradeCM(S_K_UHRADE_CM));
  	pridejSloupec(getSUzamceni(S_UZAMCENI));
  }

  /* (non-Javadoc)
   * @see cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail#ActionDetail()
   */
  public void ActionDetail() {
  	// Sends the currently selected row with action 93.
  	ObjectAkce ob = new ObjectAkce(93,getVybranyRadek());
  	AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
  }

	/* (non-Javadoc)
	 * @see cz.sysazo.okbaseone.panely.listenery.DokladDenikListener#updateDokladDenik(int, cz.sysazo.okbaseone.data.DokladDenik)
	 */
	public void updateDokladDenik(int akce, DokladDenik _data) {
		// Unwraps the journal bundle and uses the row-level overload below.
		updateDokladDenik(akce,_data.getDoklad());
	}

public void updateDokladDenik(int akce,TableRowDoklad _data) {
	// Non-invoice documents are ignored here, so this list never receives rows of other types from
	// the listener.
	if (_data.isFaktura()) {
	 updateDokladDenikView(akce,_data);
	}
}

/**
 * Tisk seznamu faktur
 */
public void ActionTisk() {
	   // SESTAVA selects the list-report variant and receives the entire table data.
	   ObjektTisk ot = new ObjektTisk(ObjektTisk.FAKTURA,ObjektTisk.SESTAVA);
       ot.addData("data",getTableData());
	   TableRowDoklad radek = (TableRowDoklad)getVybranyRadek();
       // With no selection, the report is sent with only the table data. If the server reply is
       // not a DokladDenik, the document, journal and partner entries are also left out and the
       // report is still dispatched.
       if (radek != null) {
        Object obj = AplikaceGUIOKbaseOne.getServer().getDokladDenik(radek.getDokladId());
	    if (obj instanceof DokladDenik) {
           ot.addData("doklad",((DokladDenik)obj).getDoklad());
           ot.addData("denik",((DokladDenik)obj).getDenik());
           ot.addData("partner",((DokladDenik)obj).getPartner());
         }
       } 
       AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(
         9000,ot));
	}
}
