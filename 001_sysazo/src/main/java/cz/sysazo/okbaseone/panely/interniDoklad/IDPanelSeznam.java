package cz.sysazo.okbaseone.panely.interniDoklad;

import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionNovy;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.panely.DokladPanelSeznam;
import cz.sysazo.okbaseone.panely.listenery.DokladDenikListener;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionHledej;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionKopie;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionNovyNulovy;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusVynulovanim;

/**
 * seznam internich dokladu
 */
public class IDPanelSeznam extends DokladPanelSeznam implements InterfaceActionNovy, InterfaceActionOpravOKb1, InterfaceActionDetail, DokladDenikListener, InterfaceActionHledej, InterfaceActionNovyNulovy, InterfaceActionZrusOKb1, InterfaceActionKopie, InterfaceActionZrusVynulovanim {

  public static final int S_TYP=0;
  public static final int S_CISLO_UPLNE=1;
  public static final int S_DATUM_VYSTAVENI=2;
  public static final int S_DATUM_USKUTECNENI=3;
  public static final int S_DATUM_SPLATNOSTI=4;
  public static final int S_CASTKA=5;
  public static final int S_CASTKA_CM=6;
  public static final int S_UHRAZENO=7;
  public static final int S_UHRAZENO_CM=8;
  public static final int S_KOD_CM=9;
  public static final int S_PARTNER=10;
  public static final int S_TEXT=11;

  public IDPanelSeznam (OKInternalFrameOKbaseOne frame, TableData data) {
    super(frame, data);
    jbInit();
  }

  private void jbInit () {
    pridejSloupec(getSTyp(S_TYP));
    pridejSloupec(getSCisloUplne(S_CISLO_UPLNE));
    pridejSloupec(getSDatumVystaveni(S_DATUM_VYSTAVENI));
    pridejSloupec(getSDatumUskutecneni(S_DATUM_USKUTECNENI));
    pridejSloupec(getSDatumSplatnosti(S_DATUM_SPLATNOSTI));
    pridejSloupec(getSCastka(S_CASTKA));
    pridejSloupec(getSCastkaCM(S_CASTKA_CM));
    pridejSloupec(getSUhrazeno(S_UHRAZENO));
    pridejSloupec(getSUhrazenoCM(S_UHRAZENO_CM));
    pridejSloupec(getSKodCM(S_KOD_CM));
    pridejSloupec(getSPartner(S_PARTNER));
    pridejSloupec(getSText(S_TEXT));
  }

  /**
   * InterfaceActionNovy
   * zavola akci aplikace
   * @see InterfaceActionNovy
   */
  public void ActionNovy() {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(401));
  }

  /**
   * InterfaceActionOpravOKb1
   * zavola akci aplikace s vybranym radkem
   * @see cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1
   */
  public void ActionOprav() {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(403, getVybranyRadek()));
  }

  /**
   * InterfaceActionDetail
   * zavola akci aplikace s vybranym radkem
    * @see cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail
   */
  public void ActionDetail() {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(404, getVybranyRadek()));
  }

  /**
   * preda doklad z deniku metode updateDokladDenik(int, TableRowDoklad)
   * @param akce int
   * @param _data DokladDenik
   * @see DokladDenikListener
   * @see DokladDenik
   */
  public void updateDokladDenik(int akce, DokladDenik _data) {
    updateDokladDenik(akce, _data.getDoklad());
  }

  /**
   * do seznamu se prida novy interni doklad, nebo se odebere interni doklad,
   * ktery nema byt zobrazen, nebo se opravi radek v seznamu
   * @param akce int
   * @param _data TableRowDoklad
   * @see DokladDenikListener
   * @see TableRowDoklad
   */
  public void updateDokladDenik(int akce, TableRowDoklad _data) {
    Object[] data=getTableData().getArray();
    if (_data.isInterni()) {
      boolean nalezeno=false;
      if (akce==901) {
        // zjistime, jestli uz je doklad v seznamu; pokud ne, preda se akce 900
        for(int i=0;i<data.length;i++) {
          if (_data.getDokladId().longValue()==((TableRowDoklad)data[i]).getDokladId().longValue()) {
            nalezeno=true;
            break;
          }
        }
        if (nalezeno) {
          updateDokladDenikView(akce, _data);
        } else {
          updateDokladDenikView(900, _data);
        }
      }
      else {
        updateDokladDenikView(akce, _data);
      }
    }
  }

  /**
   * povoli opravu, pokud je v seznamu vybrany radek
   * @return boolean
   */
  public boolean povolOprav() {
    return getVybranyRadek()!=null;
  }

  /**
   * akce hledej
   * @see InterfaceActionHledej
   */
  public void ActionHledej() {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(407));
  }

  /**
   * akce novyNulovy
   * @see InterfaceActionNovyNulovy
   */
  public void ActionNovyNulovy() {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(410));
  }

  /**
   * akce kopie
   * @see InterfaceActionKopie
   */
  public void ActionKopie() {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(409, getVybranyRadek()));
  }

}
