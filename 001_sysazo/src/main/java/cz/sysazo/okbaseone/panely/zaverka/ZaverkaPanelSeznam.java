/*
 * Builds a five-column list of TableRowObdobi rows and connects its toolbar actions to the
 * application. Each Action method wraps the selected row, or the whole table data when printing,
 * in an ObjectAkce with a numeric code and passes it to the application singleton's akce method.
 * The matching povol methods decide whether an action is enabled from the selected row's stav and
 * the stav of its neighbouring period, looked up through GlobalniData. updateObdobi is the path
 * back in: it applies an added, edited or removed row to the table, finding existing rows by their
 * obdobi code.
 */
package cz.sysazo.okbaseone.panely.zaverka;

import cz.sysazo.lib.gui.event.EventFormVysledky;
import cz.sysazo.lib.gui.table.OKMultiLineHeaderRenderer;
import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionTiskni;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.lib.DatumRenderer;
import cz.sysazo.okbaseone.panely.OKPanelSeznam;
import cz.sysazo.okbaseone.panely.listenery.ObdobiListener;
import cz.sysazo.okbaseone.reporty.ObjektTisk;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionKonecnaZaverka;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOtevreniZavObdobi;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionPredbeznaZaverka;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusOKb1;

public class ZaverkaPanelSeznam  extends OKPanelSeznam
  implements  InterfaceActionZrusOKb1,  ObdobiListener,
              InterfaceActionOpravOKb1,  InterfaceActionPredbeznaZaverka,
              InterfaceActionKonecnaZaverka, InterfaceActionOtevreniZavObdobi,
              InterfaceActionTiskni {

  /**
   * These column numbers are passed to OKTableColumn, and jbInit adds the columns in the same 0 to
   * 4 order.
   */
  public final static int S_OBDOBI     = 0;
  public final static int S_POCATEK    = 1;
  public final static int S_KONEC      = 2;
  public final static int S_STAV       = 3;
  public final static int S_POZN       = 4;

  public ZaverkaPanelSeznam() {
    jbInit();
  }

  public ZaverkaPanelSeznam(OKInternalFrameOKbaseOne _frame, TableData _data) {
    super(_frame, _data);
    jbInit();
  }

  /**
   * Both constructors call this, so the columns exist however the panel is created; the
   * no-argument constructor passes no frame or data to the superclass.
   */
  private void jbInit() {
    pridejSloupec(getSObdobi(S_OBDOBI));
    pridejSloupec(getSPocatek(S_POCATEK));
    pridejSloupec(getSKonec(S_KONEC));
    pridejSloupec(getSStav(S_STAV));
    pridejSloupec(getSPozn(S_POZN));
  }

  protected OKTableColumn getSObdobi(int cislo) {
    // Each getValueAt callback casts the row to TableRowObdobi, so the table data must hold only
    // that type or a ClassCastException follows.
    OKTableColumn sloupec = new OKTableColumn(cislo, "Účetní období", 100, new OKTableColumnData() {
      public Object getValueAt(TableRow tableRow) { return ((TableRowObdobi)tableRow).getObdobi(); }
    });
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Kód účetního období pro číselné řady, obvykle kalendářní rok např. 2005, 05A, pod.");
    return sloupec;
  }
  protected OKTableColumn getSPocatek(int cislo) {
    OKTableColumn sloupec = new OKTableColumn(cislo, "Počátek období", 100, new OKTableColumnData() {
      public Object getValueAt(TableRow tableRow) { return ((TableRowObdobi)tableRow).getPocatek(); }
    });
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Počáteční datum účetního období");
    // The start and end columns both show their values through the renderer returned by
    // DatumRenderer.getDatumRenderer.
    sloupec.setCellRenderer(DatumRenderer.getDatumRenderer());
    return sloupec;
  }
  protected OKTableColumn getSKonec(int cislo) {
    OKTableColumn sloupec = new OKTableColumn(cislo, "Konec období", 100, new OKTableColumnData() {
      public Object getValueAt(TableRow tableRow) { return ((TableRowObdobi)tableRow).getKonec(); }
    });
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Konečné datum účetního období");
    sloupec.setCellRenderer(DatumRenderer.getDatumRenderer());
    return sloupec;
  }
  protected OKTableColumn getSStav(int cislo) {
    OKTableColumn sloupec = new OKTableColumn(cislo, "Stav", 50, new OKTableColumnData() {
      public Object getValueAt(TableRow tableRow) { return ((TableRowObdobi)tableRow).getStav(); }
    });
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Stav účetního období");
    return sloupec;
  }
  protected OKTableColumn getSPozn(int cislo) {
    OKTableColumn sloupec = new OKTableColumn(cislo, "Poznámka", 350, new OKTableColumnData() {
      public Object getValueAt(TableRow tableRow) { return ((TableRowObdobi)tableRow).getPozn(); }
    });
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Poznámka");
    return sloupec;
  }



  public void ActionZrus() {
    // Each Action method sends the currently selected row with its own code, and the application's
    // akce decides what that code does.
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(529, getVybranyRadek()));
  }

  /**
   * With akce 1 the row is added through a results event. With 2 it is marked as edited and
   * replaces the row with the same obdobi. With 193 that row is removed. Any other code is
   * ignored, and an obdobi that is not found (-1) leaves the table unchanged.
   */
  public void updateObdobi(int akce, TableRowObdobi nove) {
    int radek = 0;
    switch (akce) {
      case 1:   { oKTable.ActionVysledky(EventFormVysledky.EventNovy(nove));break; }
      case 2:   { radek = getCisloRadku(nove.getObdobi()); nove.setOpraveno();
                  if (radek != -1) oKTable.oprav(nove, radek); break; }
      case 193: { radek = getCisloRadku(nove.getObdobi());
                  if (radek != -1) oKTable.zrus(radek);      break; }
    }
  }


  //--- interni pomucky -----------------------------------------------------------------------------------

  private int getCisloRadku(String obdobi) {
    // This is a linear scan that returns the first index whose obdobi equals the argument; for
    // example, codes ["2004", "2005"] searched for "2005" give 1, while a null or unmatched code
    // gives -1.
    if (obdobi == null) return -1;
    Object[] data = oKTable.getTableData().getArray();
    for (int i = 0; i < data.length; i++) {
      if ( obdobi.equals(((TableRowObdobi)data[i]).getObdobi()) )
        return i;
    }
    return -1;
  }

  public void ActionOprav() {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(526, getVybranyRadek()));
  }

  public void ActionPredbeznaZaverka() {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(521, getVybranyRadek()));
  }
  /**
   * Pre-closing is enabled for a selected row whose stav is anything other than "Z", including a
   * null stav.
   */
  public boolean povolPredbeznaZaverka() {
    if (getVybranyRadek() != null)
      return !"Z".equals(((TableRowObdobi)getVybranyRadek()).getStav());
    return false;
  }

  public void ActionKonecnaZaverka() {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(523, getVybranyRadek()));
  }
  public boolean povolKonecnaZaverka() {
    if (getVybranyRadek() != null)  {
      // Final closing needs the selected stav to differ from "Z" and, when a preceding period
      // exists, that period's stav to be "Z"; for example, a previous period with stav "Z" enables
      // it, while any other previous stav disables it.
      TableRowObdobi predchozi = GlobalniData.getObdobiPredchazejici((TableRowObdobi)getVybranyRadek());
      if (predchozi == null)
        return !"Z".equals(((TableRowObdobi)getVybranyRadek()).getStav());
      return (!"Z".equals(((TableRowObdobi)getVybranyRadek()).getStav()))
             && ("Z".equals(predchozi.getStav()));
    }
    return false;
  }

  public void ActionOtevriObdobi() {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(525, getVybranyRadek()));
  }
  public boolean povolOtevreniObdobi() {
    if (getVybranyRadek() != null) {
      // Reopening mirrors the final-closing rule: the selected stav must be "Z", and the following
      // period, if any, must not be "Z".
      TableRowObdobi nasled = GlobalniData.getObdobiNasledujici((TableRowObdobi)getVybranyRadek());
      if (nasled == null)
        return "Z".equals(((TableRowObdobi)getVybranyRadek()).getStav());
      return ("Z".equals(((TableRowObdobi)getVybranyRadek()).getStav()))
              && (!"Z".equals(nasled.getStav()));
    }
    return false;
  }

  public void ActionTisk() {
    // Printing sends the whole table data under the key "data", not just the selected row.
    ObjektTisk ot = new ObjektTisk(ObjektTisk.OBDOBI, ObjektTisk.SESTAVA);
    ot.addData("data", getTableData());
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(9000, ot));
  }


  /**
   * Editing is enabled unless a following period exists with stav "Z"; the selected row's own stav
   * is not checked.
   */
  public boolean povolOprav() {
    TableRowObdobi vybr = (TableRowObdobi)this.getVybranyRadek();
    if (vybr != null) {
      TableRowObdobi nasl = GlobalniData.getObdobiNasledujici(vybr);
      if (nasl == null)
        return true;
      return !"Z".equals(nasl.getStav());
    }
    return false;
  }

  /**
   * Deleting is enabled only for a selected row that has no following period in GlobalniData,
   * whatever its stav.
   */
  public boolean povolZrus() {
    TableRowObdobi vybr = (TableRowObdobi)this.getVybranyRadek();
    if (vybr != null) {
      TableRowObdobi nasl = GlobalniData.getObdobiNasledujici(vybr);
      if (nasl == null)
        return true;
      return false;
    }
    return false;
  }



}
