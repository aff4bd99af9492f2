/*
 * Panel over the list of cash documents that turns the list's toolbar actions into application
 * requests. Each handler builds an ObjectAkce with a numeric action code and passes it to the
 * application singleton's akce method. Edit and copy first wrap the selected table row in a new
 * PokladniDoklad and send it with the code. New and new-zero send the code alone, with no payload.
 */
package cz.sysazo.okbaseone.panely.pokladniDoklad;

import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionNovy;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.PokladniDoklad;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.panely.PokladniDokladPanelSeznam;
import cz.sysazo.okbaseone.panely.listenery.DokladDenikListener;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionKopie;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionNovyNulovy;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusVynulovanim;

/**
 * Třída na zobrazení pokladního deníku jako seznamu pokladních dokladů
 */
public class PDPanelSeznamHlavni extends PokladniDokladPanelSeznam implements
		InterfaceActionNovy, InterfaceActionOpravOKb1, InterfaceActionDetail,
		DokladDenikListener, InterfaceActionZrusOKb1, InterfaceActionZrusVynulovanim, InterfaceActionNovyNulovy, InterfaceActionKopie {

	public PDPanelSeznamHlavni(OKInternalFrameOKbaseOne frame, TableData data) {
		super(frame, data);
	}

	/**
	 * Asks the application to start a new document; the request carries only the action code, no
	 * selected row.
	 */
	public void ActionNovy() {
		AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(233));
	}

	/**
	 * The selected row is cast to TableRowDoklad, so the list rows must be of that type; the
	 * wrapper PokladniDoklad carries it to whatever handles the edit code.
	 */
	public void ActionOprav() {
		PokladniDoklad pd = new PokladniDoklad();
		pd.setDoklad((TableRowDoklad) getVybranyRadek());
		AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(239, pd));
	}

	/**
	 * Built like ActionOprav, with the same wrapping of the selected row, but sent under a
	 * different action code.
	 */
	public void ActionKopie() {
		PokladniDoklad pd = new PokladniDoklad();
		pd.setDoklad((TableRowDoklad) getVybranyRadek());
		AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(238, pd));
	}

	/**
	 * Sends only an action code, like ActionNovy, without any document payload.
	 */
	public void ActionNovyNulovy() {
		AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(242));
	}
	
	
}
