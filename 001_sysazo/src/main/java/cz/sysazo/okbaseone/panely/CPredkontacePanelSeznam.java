/*
 * Shows predkontace rows as a table. Column factory methods build each displayed column from a
 * TableRowCPredkontace getter, and subclasses choose which columns to add. The toolbar actions for
 * detail, new, copy, edit, delete and print do no work here. Each wraps a numeric code, and for
 * most of them the selected row, in an ObjectAkce and passes it to the application singleton's
 * akce method. When a changed row comes back, updateCPredkontace patches the displayed table in
 * place, inserting, replacing or removing rows matched by Kod.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.event.EventFormVysledky;
import cz.sysazo.lib.gui.table.OKMultiLineHeaderRenderer;
import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionNovy;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionTiskni;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.panely.listenery.CPredkontaceListener;
import cz.sysazo.okbaseone.reporty.ObjektTisk;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionKopie;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusOKb1;

/**
 * Zakladni seznam predkontaci pro odvozene tridy seznamu.
 */
public class CPredkontacePanelSeznam
    extends OKPanelSeznam
    implements InterfaceActionDetail, InterfaceActionNovy,
    InterfaceActionKopie, InterfaceActionOpravOKb1, InterfaceActionZrusOKb1,
    CPredkontaceListener, InterfaceActionTiskni {
  /**
   * The no-argument form sets no frame or data and only runs this class's empty jbInit.
   */
  public CPredkontacePanelSeznam() {
    jbInit();
  }

  public CPredkontacePanelSeznam(OKInternalFrameOKbaseOne _frame,
                                 TableData _data) {
    super(_frame, _data);
    jbInit();
  }

  /**
   * Empty here; a subclass builds its columns in its own private jbInit, which its constructor
   * calls after this one has run.
   */
  private void jbInit() {
  }

  /**
   * OKb1 Kód
   * @param cislo int
   * @return OKTableColumn
   */
  public OKTableColumn getSKod(int cislo) {
    // Every column getter follows this pattern: cislo is the column index, the header text and
    // width are fixed, and the anonymous accessor casts the row to TableRowCPredkontace, so a row
    // of any other type throws ClassCastException when its value is read.
    OKTableColumn sloupec = new OKTableColumn(cislo, "Kód", 50,
        new OKTableColumnData() {
      public Object getValueAt(TableRow tableRow) {
        return ( (TableRowCPredkontace) tableRow).getKod();
      }
    });
    ( (OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
        "Identifikátor předkontace, obvykle Typ dokladu a pořadí");
    // Before the tooltip is set, the header renderer is cast to OKMultiLineHeaderRenderer, so the
    // column must supply that renderer type; the same holds in each getter below.
    return sloupec;
  }

  /**
   * OKb1 Typ dokladu
   * @param cislo int
   * @return OKTableColumn
   */
  public OKTableColumn getSTyp(int cislo) {
    OKTableColumn sloupec = new OKTableColumn(cislo, "Typ\ndokladu", 50,
        new OKTableColumnData() {
      public Object getValueAt(TableRow tableRow) {
        return ( (TableRowCPredkontace) tableRow).getTypDok();
      }
    });
    ( (OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
        "Typ dokladu pro omezení výběru v nápovědě při účtování pro daný typ dokladu");
    return sloupec;
  }

  /**
   * OKb1 Funkce
   * @param cislo int
   * @return OKTableColumn
   */
  public OKTableColumn getSFunkce(int cislo) {
    OKTableColumn sloupec = new OKTableColumn(cislo, "Funkce", 50,
        new OKTableColumnData() {
      public Object getValueAt(TableRow tableRow) {
        return ( (TableRowCPredkontace) tableRow).getFunkce();
      }
    });
    ( (OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
        "Funkce pro omezení výběru v nápovědě při účtování pro danou funkci");
    return sloupec;
  }

  /**
   * OKb1 Text
   * @param cislo int
   * @return OKTableColumn
   */
  public OKTableColumn getSText(int cislo) {
    // Text gets width 350, well above the 50 to 80 of the other columns, because it carries the
    // free-form name, description and note.
    OKTableColumn sloupec = new OKTableColumn(cislo, "Text", 350,
        new OKTableColumnData() {
      public Object getValueAt(TableRow tableRow) {
        return ( (TableRowCPredkontace) tableRow).getText();
      }
    });
    ( (OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
        "Název, popis předkontace, poznámka");
    return sloupec;
  }

  /**
   * OKb1 MD syntetický
   * @param cislo int
   * @return OKTableColumn
   */
  public OKTableColumn getSUsm(int cislo) {
    // The four account columns (MD and DAL, synthetic and analytic) share width 60 and differ only
    // in header, getter and tooltip.
    OKTableColumn sloupec = new OKTableColumn(cislo, "Účet MD\nsyntetický", 60,
        new OKTableColumnData() {
      public Object getValueAt(TableRow tableRow) {
        return ( (TableRowCPredkontace) tableRow).getUsm();
      }
    });
    ( (OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
        "MD syntetický účet. Lze zadat i část účtu a při účtování pak doplnit");
    return sloupec;
  }

  /**
   * OKb1 MD analytický
   * @param cislo int
   * @return OKTableColumn
   */
  public OKTableColumn getSUam(int cislo) {
    OKTableColumn sloupec = new OKTableColumn(cislo, "Účet MD\nanalytický", 60,
        new OKTableColumnData() {
      public Object getValueAt(TableRow tableRow) {
        return ( (TableRowCPredkontace) tableRow).getUam();
      }
    });
    ( (OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
        "MD analytický účet. Lze zadat i část účtu a při účtování pak doplnit");
    return sloupec;
  }

  /**
   * OKb1 DAL syntetický
   * @param cislo int
   * @return OKTableColumn
   */
  public OKTableColumn getSUsd(int cislo) {
    OKTableColumn sloupec = new OKTableColumn(cislo, "Účet DAL\nsyntetický", 60,
        new OKTableColumnData() {
      public Object getValueAt(TableRow tableRow) {
        return ( (TableRowCPredkontace) tableRow).getUsd();
      }
    });
    ( (OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
        "DAL syntetický účet. Lze zadat i část účtu a při účtování pak doplnit");
    return sloupec;
  }

  /**
   * OKb1 DAL analytický
   * @param cislo int
   * @return OKTableColumn
   */
  public OKTableColumn getSUad(int cislo) {
    OKTableColumn sloupec = new OKTableColumn(cislo, "Účet DAL\nanalytický",
                                              60,
        new OKTableColumnData() {
      public Object getValueAt(TableRow tableRow) {
        return ( (TableRowCPredkontace) tableRow).getUad();
      }
    });
    ( (OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
        "DAL analytický účet. Lze zadat i část účtu a při účtování pak doplnit");
    return sloupec;
  }

  /**
   * OKb1 Akce 1
   * @param cislo int
   * @return OKTableColumn
   */
  public OKTableColumn getSAkce1(int cislo) {
    OKTableColumn sloupec = new OKTableColumn(cislo, "Akce 1", 80,
        new OKTableColumnData() {
      public Object getValueAt(TableRow tableRow) {
        // Akce 1 reads getAkce and Akce 2 reads getAkcePom; both columns are 80 wide.
        return ( (TableRowCPredkontace) tableRow).getAkce();
      }
    });
    ( (OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
        "Kód Akce, na kterou je účtováno");
    return sloupec;
  }

  /**
   * OKb1 Akce 2
   * @param cislo int
   * @return OKTableColumn
   */
  public OKTableColumn getSAkce2(int cislo) {
    OKTableColumn sloupec = new OKTableColumn(cislo, "Akce 2", 80,
        new OKTableColumnData() {
      public Object getValueAt(TableRow tableRow) {
        return ( (TableRowCPredkontace) tableRow).getAkcePom();
      }
    });
    ( (OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
        "Pomocný kód Akce, na kterou je účtováno");
    return sloupec;
  }

  /**
   * Passes code 151 and the currently selected row to the application's akce dispatcher; the
   * actions below differ only in their code, and ActionNovy sends no row.
   */
  public void ActionDetail() {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(
        151,
        getVybranyRadek()));
  }

  public void ActionNovy() {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(
        152));
  }

  public void ActionKopie() {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(
        154,
        getVybranyRadek()));
  }

  public void ActionOprav() {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(
        155,
        getVybranyRadek()));
  }

  /**
   * Zrus sends 157, the same code that updateCPredkontace handles by removing the row.
   */
  public void ActionZrus() {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(
        157,
        getVybranyRadek()));
  }

  /**
   * Aktualizuje zobrazena data seznamu po zmene predkontace.
   * @param akce int
   * @param _data TableRowCPredkontace
   */
  public void updateCPredkontace(int akce, TableRowCPredkontace _data) {
    // Snapshot of the rows taken before any change. The 156 and 157 branches search this array by
    // Kod, while 153 re-reads getTableData after ActionVysledky has run.
    Object[] data = getTableData().getArray();
    switch (akce) {
      case 153:
        // Index of the selected row; the new row is placed directly below it.
        int index = getVybranyRadekIndex();
        // A clone, not _data itself, goes to the table, so _data can afterwards be marked new and
        // stored in its own slot.
        oKTable.ActionVysledky(EventFormVysledky.EventNovy( (
            TableRowCPredkontace)_data.clone()));
        _data.setNovy();
        TableData novaData = getTableData();
        // posun radku za vybranym radkem o jedno niz
        for (int i = novaData.getRowCount() - 1; i > index + 1; i--) {
          // Shifts rows down from the end. With 5 rows and index 1, row 4 gets a clone of row 3
          // and row 3 a clone of row 2, which frees row 2 for _data. Whatever was last is
          // overwritten, and cloning keeps two slots from sharing one object.
          TableRowCPredkontace klon = (TableRowCPredkontace)
              ( (TableRowCPredkontace) novaData.getTableRow(i - 1)).clone();
          novaData.setTableRow(i, klon);
        }
        novaData.setTableRow(index + 1, _data);
        // Both the table wrapper's selected row and the JTable selection move to the inserted row,
        // so the two stay in step.
        oKTable.setSelectedRow(index + 1);
        oKTable.getJTable().changeSelection(index + 1, 0, false, false);
        break;
      case 156:
        // Only the first row whose Kod equals the edited row's Kod is replaced; if no row matches,
        // the table stays unchanged.
        for (int i = 0; i < data.length; i++) {
          if (_data.getKod().equals( ( (TableRowCPredkontace) data[i]).getKod())) {
            _data.setOpraveno();
            oKTable.getTableData().setTableRow(i, _data);
            // The whole model is refreshed after the row is swapped into the backing data.
            oKTable.getOKTableModel().fireTableDataChanged();
            oKTable.setSelectedRow(i);
            break;
          }
        }
        break;
      case 157:

        // Removes only the first row with a matching Kod, through the table's zrus. Codes other
        // than 153, 156 and 157 match no case and have no effect.
        for (int i = 0; i < data.length; i++) {
          if (_data.getKod().equals( ( (TableRowCPredkontace) data[i]).getKod())) {
            oKTable.zrus(i);
            break;
          }
        }
        break;
    }
  }

  public void ActionTisk() {
    // Printing passes the whole table data, not just the selection, under the key
    // SeznamPredkontaci and dispatches it with code 9000.
    ObjektTisk ot = new ObjektTisk(ObjektTisk.PREDKONTACE,
                                   ObjektTisk.SESTAVA);
    ot.addData("SeznamPredkontaci", getTableData());
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(
        9000, ot));
  }
}
