package cz.sysazo.okbaseone.panely.faktura;

import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionNovy;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionTiskni;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.panely.FakturaPanelSeznam;
import cz.sysazo.okbaseone.panely.listenery.DokladDenikListener;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionHledej;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionKopie;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionNovyNulovy;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusVynulovanim;

/**
 * Hlavní seznam faktur s akcemi pro nový doklad, opravu, kopii a hledání.
 * Oprava je povolena jen pro neuzamknuté doklady.
 */

public class FakturaPanelSeznamHlavni extends FakturaPanelSeznam
    implements
    InterfaceActionNovy, InterfaceActionOpravOKb1,
    InterfaceActionDetail, DokladDenikListener, InterfaceActionHledej,
    InterfaceActionNovyNulovy, InterfaceActionZrusOKb1, InterfaceActionKopie,
      InterfaceActionZrusVynulovanim, InterfaceActionTiskni
{

  public FakturaPanelSeznamHlavni(OKInternalFrameOKbaseOne frame, TableData data)
  {
    super(frame, data);
  }


  public void ActionNovy()
  {
    //nastavení panelu pro editovací box a přidání listeneru
    ObjectAkce ob = new ObjectAkce(105);
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
  }

  public void ActionKopie()
  {
    //nastavení panelu pro kopii dokladu
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(96, getVybranyRadek()));
  }

  public void ActionOprav()
  {
    TableRowDoklad vybrany = (TableRowDoklad) getVybranyRadek();
    if ("N".equalsIgnoreCase(vybrany.getUzamceno()))
    {
      //nastavení panelu pro editovací box a přidání listeneru
      AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(
          97, vybrany));
    }
    else AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(
          903));

  }

  //nastavení panelu pro volbu typu
  public void ActionNovyNulovy()
  {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(
        106));
  }

  //nastavení panelu pro vyhledávání
  public void ActionHledej()
  {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(
        91));
  }

}
