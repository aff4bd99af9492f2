/*
 * Shows currencies as a list table and turns toolbar actions on it into application requests. The
 * constructors call jbInit, which adds four columns: code, name, country and note. Each column
 * reads its value from a row cast to TableRowCMena. ActionNovy, ActionOprav, ActionDetail and
 * ActionZrus wrap a numeric action code, plus the selected row where there is one, in an
 * ObjectAkce and pass it to the application's akce method. updateCMena keeps the shown rows in
 * step with currency changes reported from elsewhere, finding rows by currency code.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.event.EventFormVysledky;
import cz.sysazo.lib.gui.table.OKMultiLineHeaderRenderer;
import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionNovy;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.Konstanty;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.Mena;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.panely.listenery.CMenaListener;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusOKb1;

/**
 * <p>Class: CMenaPanelSeznam</p>
 * tabulka zobrazující data o měnách
 */
public class CMenaPanelSeznam extends OKPanelSeznam
   implements Konstanty, InterfaceActionNovy, InterfaceActionOpravOKb1,
   InterfaceActionDetail, InterfaceActionZrusOKb1, CMenaListener
{
  /**
   * kód měny
   */
  public static final int S_KOD = 0;
  /**
   * název měny
   */
  public static final int S_NAZEV = 1;
  /**
   * název země měny
   */
  public static final int S_ZEME = 2;
  /**
   * zatím nevyužitý sloupec
   */
  public static final int S_MNOZSTVI = 3;
  /**
   * zatím nevyužitý sloupec
   */
  public static final int S_KURZ = 4;
  /**
   * zatím nevyužitý sloupec
   */
  public static final int S_DATUM_PLATNOSTI_OD = 5;
  /**
   * bliž neurčený text
   */
  public static final int S_POZN = 6;

  /**
   * Builds the panel with the base class defaults and then adds the currency columns.
   */
  public CMenaPanelSeznam()
  {
    super();
        jbInit();
  }

  /**
   * The frame and table data go to the base class first, so the columns from jbInit are added to a
   * table that already holds the rows.
   */
  public CMenaPanelSeznam(OKInternalFrameOKbaseOne _frame, TableData data)
  {
    super(_frame,data);
    jbInit();
  }

    private void jbInit()
    {
        OKTableColumn sloupec;
        // Each column pairs an index constant, a header text and a width with an accessor; the
        // cast means every row in the table data must be a TableRowCMena.
        sloupec = new OKTableColumn(S_KOD, "Kód", 50, new OKTableColumnData()
        {
            public Object getValueAt(TableRow tableRow)
            {
                return ((TableRowCMena) tableRow).getKod();
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Kód měny");
        pridejSloupec(sloupec);

        sloupec = new OKTableColumn(S_NAZEV, "Název", 100, new OKTableColumnData()
        {
            public Object getValueAt(TableRow tableRow)
            {
                return ((TableRowCMena) tableRow).getNazev();
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Název měny");
        pridejSloupec(sloupec);

        sloupec = new OKTableColumn(S_ZEME, "Země", 200, new OKTableColumnData()
        {
            public Object getValueAt(TableRow tableRow)
            {
                return ((TableRowCMena) tableRow).getZeme();
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Název země měny");
        pridejSloupec(sloupec);

        sloupec = new OKTableColumn(S_POZN, "Poznámka", 300, new OKTableColumnData()
        {
            public Object getValueAt(TableRow tableRow)
            {
                return ((TableRowCMena) tableRow).getPozn();
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Poznámka");
        pridejSloupec(sloupec);
    }

    /**
     * No row is selected for a new currency, so the action carries null and code 74.
     */
    public void ActionNovy()
    {
        ObjectAkce ob = new ObjectAkce(74,null);
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
   }

  /**
   * Sends the row from getVybranyRadek with code 71. ActionDetail and ActionZrus below follow the
   * same pattern with codes 73 and 76.
   */
  public void ActionOprav()
  {
    ObjectAkce ob = new ObjectAkce(71,getVybranyRadek());
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
  }

  public void ActionDetail()
  {
    ObjectAkce ob = new ObjectAkce(73,getVybranyRadek());
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
  }

  public void ActionZrus()
  {
    ObjectAkce ob = new ObjectAkce(76,getVybranyRadek());
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
  }

  public void updateCMena(int akce,Mena _data)
  {
    // A snapshot of the rows is taken once here and searched by code in the update and delete
    // branches.
    Object[] data = getTableData().getArray();
    switch(akce)
    {
      // Action 72 replaces the first row whose code equals the incoming currency's code; calling
      // equals on the incoming code means it must not be null.
      case 72:
        for(int j = 0;j < data.length;j++)
        {
          if(_data.getMena().getKod().equals(((TableRowCMena) data[j]).getKod()))
          {
            //updatuj řádek
            _data.getMena().setOpraveno();
            oKTable.getTableData().setTableRow(j, _data.getMena());
            oKTable.getOKTableModel().fireTableDataChanged();
            oKTable.setSelectedRow(j);
            // Returning after the first match stops the search; if no code matches, the table is
            // left unchanged.
            return;
          }
        }
        break;
      case 75:
        // Action 75 does no search by code and passes the currency to the table as a new-row
        // event.
        oKTable.ActionVysledky(EventFormVysledky.EventNovy(_data.getMena()));
        break;
      case 76:
        // Action 76 removes only the first row with a matching code; any other action code is
        // ignored.
        for(int j = 0;j < data.length;j++)
        {
          if(_data.getMena().getKod().equals(((TableRowCMena) data[j]).getKod()))
          {
            //smaž řádek
            oKTable.zrus(j);
            return;
          }
        }
        break;
      default:
        break;
    }
  }
}
