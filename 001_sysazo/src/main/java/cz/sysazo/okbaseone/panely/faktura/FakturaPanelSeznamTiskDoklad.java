/*
 * Lists invoices so that a single selected document can be printed. The search action raises a
 * fixed application action and holds no state of its own. The print action first checks the
 * selected row: it refuses when no row is selected or when the row is a received invoice.
 * Otherwise it fills an ObjektTisk with the table data plus the document, journal and partner that
 * the server returns for the row's document id. It then hands that object to the application as
 * action 9000.
 */
package cz.sysazo.okbaseone.panely.faktura;

import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionTiskni;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.panely.FakturaPanelSeznam;
import cz.sysazo.okbaseone.panely.listenery.DokladDenikListener;
import cz.sysazo.okbaseone.reporty.ObjektTisk;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionHledej;

/**
 * Seznam faktur pro tisk jednotlivého dokladu.
 */

public class FakturaPanelSeznamTiskDoklad extends FakturaPanelSeznam
    implements
     InterfaceActionDetail, DokladDenikListener, InterfaceActionHledej,
    InterfaceActionTiskni
{

  public FakturaPanelSeznamTiskDoklad(OKInternalFrameOKbaseOne frame, TableData data)
  {
    super(frame, data);
  }


  //nastavení panelu pro vyhledávání
  public void ActionHledej()
  {
    // Searching only passes action 441 to the application singleton; the panel keeps no search
    // criteria itself.
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(
        441));
  }

  //tisk faktury
  public void ActionTisk()
  {
    TableRowDoklad radek = null;
    // The selection is required. Without it the text is sent with action 1000 and the method
    // returns before building any print data.
    if (getVybranyRadek() == null) {
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(
            1000, "Vyberte fakturu"));
      return;
    }
    ObjektTisk ot = new ObjektTisk(ObjektTisk.FAKTURA, ObjektTisk.DOKLAD);
    ot.addData("data", getTableData());
    
    radek =  (
        TableRowDoklad) getVybranyRadek();
    
    // A received invoice is refused only after the print object has been built, but before any
    // server call, so nothing is fetched for it.
    if(radek.isPrijaty()) {
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(
            1000, "Nelze tisknout přijatou fakturu"));
	return;
    }
    
    if (radek != null)
    {
      // The server result is typed as Object. Only a DokladDenik adds the doklad, denik and
      // partner entries. For any other result the print object still goes out below, carrying just
      // "data".
      Object obj = AplikaceGUIOKbaseOne.getServer().getDokladDenik(radek.
          getDokladId());
      if (obj instanceof DokladDenik)
      {
        ot.addData("doklad", ( (DokladDenik) obj).getDoklad());
        ot.addData("denik", ( (DokladDenik) obj).getDenik());
        ot.addData("partner", ( (DokladDenik) obj).getPartner());
      }

    }
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(9000,
        ot));

  }

}
