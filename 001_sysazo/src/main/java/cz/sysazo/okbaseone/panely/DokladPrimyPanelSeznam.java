/*
 * A document list panel that shows stand-alone documents and turns user actions on the selected
 * row into application actions. The constructor builds the columns, and updates from a
 * document/journal listener pass through to the inherited table view update. The edit, copy and
 * print handlers branch on the row's document type, and some types are reloaded from the server
 * first. Each outcome is passed to the application's akce dispatcher as an ObjectAkce with a
 * numeric code, or with code 1000 and an error message when the action is not available.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionTiskni;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.BankovniVypis;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.PokladniDoklad;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowDokladView;
import cz.sysazo.okbaseone.panely.listenery.DokladDenikListener;
import cz.sysazo.okbaseone.reporty.ObjektTisk;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionHledej;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionKopie;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusVynulovanim;

/**
 * Panel seznam dokladů zobrazuje samostatné doklady,ktere nejak navazuji na
 * hlavni doklad.
 */

public class DokladPrimyPanelSeznam extends DokladPanelSeznam
				implements InterfaceActionHledej, InterfaceActionDetail,
				                 DokladDenikListener,
				                 InterfaceActionOpravOKb1, InterfaceActionKopie,
				                 InterfaceActionZrusOKb1,InterfaceActionZrusVynulovanim,
				                 InterfaceActionTiskni {


		/**
		 * Index constants for the columns; each is passed to its column builder in jbInit.
		 */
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
   * Preddefinovany konstruktor
   *
   * @param frame DOKLADY frame
   * @param data doklady
   */
  public DokladPrimyPanelSeznam(OKInternalFrameOKbaseOne frame,TableData data) {
    // The base class must be set up with the frame and data before jbInit adds columns to it.
    super(frame,data);
    jbInit();
  }

  /**
   * Columns are added in a different order than their index constants; for example,
   * S_DATUM_SPLATNOSTI (4) is added eleventh, after S_TEXT. Keep both in mind when inserting a
   * column.
   */
  private void jbInit() {
  	pridejSloupec(getSTyp(S_TYP));
  	pridejSloupec(getSCisloUplne(S_CISLO_UPLNE));
  	pridejSloupec(getSDatumVystaveni(S_DATUM_VYSTAVENI));
  	pridejSloupec(getSDatumUskutecneni(S_DATUM_USKUTECNENI));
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

  /**
   * Dispatches action 906 with no payload; no row selection is needed.
   */
  public void ActionHledej() {
   AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(906));
  }

	/**
	 * Metoda je potomkem DokladDenikListeneru a tudis bude pohybovat daty
   * v tabulce dle daneho pozadavku.
	 */
	public void updateDokladDenik(int akce,DokladDenik _data) {
		// Unwraps the journal bundle so that both listener overloads end in the same row-level
		// update.
		updateDokladDenik(akce,_data.getDoklad());
	}

public void updateDokladDenik(int akce,TableRowDoklad _data) {
 // Every row is forwarded regardless of document type, unlike the invoice list, which accepts only
 // invoices.
 updateDokladDenikView(akce,_data);
}

/* (non-Javadoc)
	 * @see cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1#ActionOprav()
	 */
	public void ActionOprav() {
		// The type tests below are checked in order and the first match wins, so a row that
		// matches several predicates is handled by the earliest one.
		TableRowDoklad radek = (TableRowDoklad)getVybranyRadek();

		if (radek.isFaktura()) {
	    // Invoices go straight to action 97 with the list row itself.
	    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(
                  new ObjectAkce(97,radek));
		} else if (radek.isPokladni()) {
			// Cash documents are wrapped in a new PokladniDoklad holding the row before dispatch
			// (action 239).
			PokladniDoklad pd = new PokladniDoklad();
			pd.setDoklad(radek);
			AplikaceGUIOKbaseOne.getInstanceAplikace().akce(
                          new ObjectAkce(239,pd));
		} else if (radek.isBankovni()) {
			// Bank documents are wrapped in a BankovniVypis the same way (action 319).
			BankovniVypis bv = new BankovniVypis();
			bv.setDoklad(radek);
			AplikaceGUIOKbaseOne.getInstanceAplikace().akce(
       new ObjectAkce(319,bv));
		} else if (radek.isGrant()) {
			// Grant documents are reloaded from the server by document id, and the reloaded doklad
			// is sent rather than the list row. Any non-DokladDenik reply is reported as a
			// database error.
			Object dd = AplikaceGUIOKbaseOne.getServer().getDokladDenik(radek.getDokladId());
			if (dd instanceof DokladDenik) {
              AplikaceGUIOKbaseOne.getInstanceAplikace().akce(
                new ObjectAkce(363,((DokladDenik)dd).getDoklad()));
			} else {
				AplikaceGUIOKbaseOne.getInstanceAplikace().akce(
            new ObjectAkce(1000,"Došlo k chybě v DB - doklad nelze opravit"));
			}
		} else if (radek.isInterni()) {
			// Internal documents follow the same reload-then-dispatch path as grants, using action
			// 403.
			Object dd = AplikaceGUIOKbaseOne.getServer().getDokladDenik(radek.getDokladId());
			if (dd instanceof DokladDenik) {
         AplikaceGUIOKbaseOne.getInstanceAplikace().akce(
                new ObjectAkce(403,((DokladDenik)dd).getDoklad()));
			} else {
				AplikaceGUIOKbaseOne.getInstanceAplikace().akce(
            new ObjectAkce(1000,"Došlo k chybě v DB - doklad nelze opravit"));
			}
		} else if (radek.isPS()) {
      // This type dispatches action 380 without passing the row.
      AplikaceGUIOKbaseOne.getInstanceAplikace().akce(
                new ObjectAkce(380));
		} else {
			// Any other type produces a "not available" message that includes the row's type code.
			AplikaceGUIOKbaseOne.getInstanceAplikace().akce(
          new ObjectAkce(1000,
            					 "Funkce není dostupná - oprava dokladu "+radek.getTyp()));
		}

	}

	/* (non-Javadoc)
	 * @see cz.sysazo.okbaseone.tlacitka.event.InterfaceActionKopie#ActionKopie()
	 */
	public void ActionKopie() {

		TableRowDoklad radek = (TableRowDoklad)getVybranyRadek();

		// Only invoices and internal documents can be copied. Invoices pass the list row, while
		// internal documents are reloaded from the server first.
		if (radek.isFaktura()) {
      AplikaceGUIOKbaseOne.getInstanceAplikace().akce(
                  new ObjectAkce(96,radek));
		} else if (radek.isInterni()) {
			Object dd = AplikaceGUIOKbaseOne.getServer().getDokladDenik(radek.getDokladId());
			if (dd instanceof DokladDenik) {
         AplikaceGUIOKbaseOne.getInstanceAplikace().akce(
                new ObjectAkce(409,((DokladDenik)dd).getDoklad()));
			} else {
				AplikaceGUIOKbaseOne.getInstanceAplikace().akce(
            new ObjectAkce(1000,"Došlo k chybě v DB - doklad nelze zkopírovat"));
			}
		} else {
			AplikaceGUIOKbaseOne.getInstanceAplikace().akce(
          new ObjectAkce(1000,
            "Funkce není dostupná - kopie dokladu "+radek.getTyp()));
		}
	}
	/* (non-Javadoc)
	 * @see cz.sysazo.lib.gui.tlacitka.event.InterfaceActionTiskni#ActionTisk()
	 */
	public void ActionTisk() {
		TableRowDoklad radek = (TableRowDoklad)getVybranyRadek();

		// Invoice printing needs the full document, journal and partner, so the record is fetched
		// from the server by document id.
		if (radek.isFaktura()) {
			// The print object is created with the FAKTURA and DOKLAD kinds, meaning a
			// single-document print.
			ObjektTisk ot = new ObjektTisk(ObjektTisk.FAKTURA,ObjektTisk.DOKLAD);
			Object obj = AplikaceGUIOKbaseOne.getServer().getDokladDenik(radek.getDokladId());
			if (obj instanceof DokladDenik) {
				ot.addData("doklad",((DokladDenik)obj).getDoklad());
				ot.addData("denik",((DokladDenik)obj).getDenik());
				ot.addData("partner",((DokladDenik)obj).getPartner());
				// The report also receives a one-row table with a view of the document. Its nazev
				// is filled from the partner's master data only when both the partner and its
				// master data are non-null; otherwise it is left as the view's constructor set it.
				TableData ses = new TableData();
				TableRowDokladView dv = new TableRowDokladView(((DokladDenik)obj).getDoklad());
				if (((DokladDenik)obj).getPartner() != null) {
					if (((DokladDenik)obj).getPartner().getKmenoveUdaje() != null) {
					  dv.setNazev(((DokladDenik)obj).getPartner().getKmenoveUdaje().getNazev());
					}
				}
        ses.addTableRow(dv);
        ot.addData("data",ses);
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(
           9000,ot));
			} else {
				AplikaceGUIOKbaseOne.getInstanceAplikace().akce(
	            new ObjectAkce(1000,"Došlo k chybě v DB - doklad nelze vytisknout"));
			}
		} else if (radek.isPokladni()) {
            // Cash documents are printed by sending only the document id with action 9012.
            AplikaceGUIOKbaseOne.getInstanceAplikace().akce(
               new ObjectAkce(9012,radek.getDokladId()));
		} else {
			AplikaceGUIOKbaseOne.getInstanceAplikace().akce(
          new ObjectAkce(1000,
            "Funkce není dostupná - tisk dokladu "+radek.getTyp()));
		}
	}

}
