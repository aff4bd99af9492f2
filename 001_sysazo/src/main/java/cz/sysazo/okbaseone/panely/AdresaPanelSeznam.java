/*
 * Builds the table part of an address list panel, with six columns that each read and write one
 * property of a TableRowAdresa, and adds new or copied rows. The constructor passes the frame and
 * data to OKPanelSeznam, then jbInit adds the columns in index order through pridejSloupec. The
 * text columns store an empty string as null and then call editaceRadku with the row. Wherever
 * getStav() returns 4, cells use the generic OKColumnEditor text editor, and pridejRadek leaves
 * the order of a new row unset. New rows enter the table as an EventNovy event passed to
 * oKTable.ActionVysledky, and their opraveno flag is then cleared.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.event.EventFormVysledky;
import cz.sysazo.lib.gui.table.OKColumnEditor;
import cz.sysazo.lib.gui.table.OKMultiLineHeaderRenderer;
import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.TableRowAdresa;
import cz.sysazo.okbaseone.lib.CisloRenderer;
import cz.sysazo.okbaseone.lib.OKColumnEditorOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;

import org.apache.log4j.Logger;

public class AdresaPanelSeznam extends OKPanelSeznam {
    private static Logger logger =
        Logger.getLogger("cz.sysazo.okbaseone.panely.AdresaPanelSeznam");

    /**
     * Column indices given to OKTableColumn and getSloupec; jbInit adds the columns in this same
     * order, 0 to 5.
     */
    public static final int S_PORADI = 0;
    public static final int S_R1ULICE = 1;
    public static final int S_R2MESTO = 2;
    public static final int S_R3STAT1 = 3;
    public static final int S_R4STAT2 = 4;
    public static final int S_POZN = 5;

  public AdresaPanelSeznam(OKInternalFrameOKbaseOne _frame, TableData data) {
    super(_frame, data);
    jbInit();
  }

  private void jbInit() {
    OKTableColumn sloupec;
    // sloupec s pořadím
    sloupec = new OKTableColumn(S_PORADI, "Pořadí", 45,
                                new OKTableColumnData() {
      public Object getValueAt (TableRow tableRow) {
        return ((TableRowAdresa)tableRow).getPoradi();
      }
	    // Precondition: value must not be null, because toString is called on it before any check.
	    public void setValueAt(TableRow tableRow, Object value) {
				// Empty text clears the order to null, and the row is still reported through
				// editaceRadku.
				if ("".equals(value.toString())) {
					((TableRowAdresa)tableRow).setPoradi(null);
					editaceRadku(tableRow);
				} else {
          // Text that is not an integer is dropped: the previous order stays and editaceRadku is
          // not called.
          if (OKFceOKbaseOne.isInteger(value.toString())) {
  					((TableRowAdresa)tableRow).setPoradi(new Integer(value.toString()));
            editaceRadku(tableRow);
          }
				}
	    }
    });
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Určuje pořadí v nápovědě");
    // The order is shown with CisloRenderer, while the five text columns keep the renderer
    // OKTableColumn gives them.
    sloupec.setCellRenderer(new CisloRenderer());
    // Outside state 4, the order cell gets the numbers-only editor from OKColumnEditorOKbaseOne;
    // in state 4 it gets the plain text editor from OKColumnEditor.
    if (getStav() != 4)
      sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditorJenCisla());
    else
      sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
    pridejSloupec(sloupec);

    //R1ULICE, R2MESTO, R3STAT1, R4STAT2
    sloupec = new OKTableColumn(S_R1ULICE, "Ř1/Ulice, číslo", 120,
                                new OKTableColumnData() {
      public Object getValueAt (TableRow tableRow) {
        return ((TableRowAdresa)tableRow).getR1Ulice();
      }
	    // The same rule holds in every text column: empty text becomes null, any other text is
	    // stored as is, and editaceRadku is always called afterwards.
	    public void setValueAt(TableRow tableRow, Object value) {
        if ("".equals(value.toString()))
          ((TableRowAdresa)tableRow).setR1Ulice(null);
        else
          ((TableRowAdresa)tableRow).setR1Ulice(value.toString());
        editaceRadku(tableRow);
	    }
    });
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("První řádek adresy, obvykle ulice a číslo");
    // The same state switch appears in each text column, choosing between the
    // OKColumnEditorOKbaseOne text editor and the OKColumnEditor one.
    if (getStav() != 4)
      sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor());
    else
      sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
    pridejSloupec(sloupec);

    sloupec = new OKTableColumn(S_R2MESTO, "Ř2/Město", 120,
                                new OKTableColumnData() {
      public Object getValueAt (TableRow tableRow) {
        return ((TableRowAdresa)tableRow).getR2Mesto();
      }
	    public void setValueAt(TableRow tableRow, Object value) {
        if ("".equals(value.toString()))
          ((TableRowAdresa)tableRow).setR2Mesto(null);
        else
          ((TableRowAdresa)tableRow).setR2Mesto(value.toString());
        editaceRadku(tableRow);
	    }
    });
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Druhý řádek adresy, obvykle PSČ a město");
    if (getStav() != 4)
      sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor());
    else
      sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
    pridejSloupec(sloupec);

    sloupec = new OKTableColumn(S_R3STAT1, "Ř3/Stát, země", 120,
                                new OKTableColumnData() {
      public Object getValueAt (TableRow tableRow) {
        return ((TableRowAdresa)tableRow).getR3Stat1();
      }
	    public void setValueAt(TableRow tableRow, Object value) {
        if ("".equals(value.toString()))
          ((TableRowAdresa)tableRow).setR3Stat1(null);
        else
          ((TableRowAdresa)tableRow).setR3Stat1(value.toString());
        editaceRadku(tableRow);
	    }
    });
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Třetí řádek adresy, obvykle stát nebo země");
    if (getStav() != 4)
      sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor());
    else
      sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
    pridejSloupec(sloupec);

    sloupec = new OKTableColumn(S_R4STAT2, "Ř4/Stát, země", 120,
                                new OKTableColumnData() {
      public Object getValueAt (TableRow tableRow) {
        return ((TableRowAdresa)tableRow).getR4Stat2();
      }
	    public void setValueAt(TableRow tableRow, Object value) {
        if ("".equals(value.toString()))
          ((TableRowAdresa)tableRow).setR4Stat2(null);
        else
          ((TableRowAdresa)tableRow).setR4Stat2(value.toString());
        editaceRadku(tableRow);
	    }
    });
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Čtvrtý řádek adresy, obvykle stát nebo země");
    if (getStav() != 4)
      sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor());
    else
      sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
    pridejSloupec(sloupec);

    // sloupec s pozn
    sloupec = new OKTableColumn(S_POZN, "Poznámka", 150,
                                new OKTableColumnData() {
      public Object getValueAt (TableRow tableRow) {
        return ((TableRowAdresa)tableRow).getPozn();
      }
	    public void setValueAt(TableRow tableRow, Object value) {
        if ("".equals(value.toString()))
          ((TableRowAdresa)tableRow).setPozn(null);
        else
          ((TableRowAdresa)tableRow).setPozn(value.toString());
        editaceRadku(tableRow);
	    }
    });
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Poznámka");
    if (getStav() != 4)
      sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor());
    else
      sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
    pridejSloupec(sloupec);
  }

  /**
   * Proposes an order one above the highest non-null order in the table. For example, orders 1,
   * null and 5 give max 5, so the new row gets 6; an empty table gives 1.
   */
  public void pridejRadek() {
    // vytvořím novou adresu s pořadovým číslem o jedničku větsím než
    // je nejvyšší číslo v seznamu adres
    int max = 0;
    for (int i = 0; i < oKTable.getTableData().getRowCount(); i++) {
      Integer poradi = ((TableRowAdresa)oKTable.getTableData().getTableRow(i)).getPoradi();
      if (poradi != null)
        max = Math.max(max, poradi.intValue());
    }
    TableRowAdresa radek = new TableRowAdresa();
    // In state 4 the new row keeps a null order.
    if (getStav() != 4)
      radek.setPoradi(new Integer(max + 1)); // navrhu defaultní pořadí, vždy o 1 vetší než je nejvyšší číslo v seznamu
    oKTable.ActionVysledky(EventFormVysledky.EventNovy(radek));
    // Assumes the row just added is the one at getLastRow; its opraveno flag is cleared after
    // ActionVysledky has run.
    oKTable.getTableData().getTableRow(oKTable.getLastRow()).setOpraveno(false);
  }


  /**
   * Does nothing unless a row is selected. Unlike pridejRadek, the proposed order comes from the
   * last row, not the highest one: orders 3, 7 and 2 give the copy order 3, possibly a duplicate.
   * A null order in the last row becomes -1, so the copy gets 0.
   */
  public void kopieRadku() {
    if (oKTable.getSelectedRow() > -1) {
      // vytvořím novou adresu s pořadovým číslem o jedničku větsím než
      // má poslední adresa v seznamu
      Integer max = null;
      if (oKTable.getTableData().getRowCount() > 0)
        max = ((TableRowAdresa)oKTable.getTableData().getTableRow(
            oKTable.getTableData().getRowCount() - 1)).getPoradi();
      if (max == null)
        max = new Integer( -1);
      TableRowAdresa radek = new TableRowAdresa();
      // The order is set here whatever getStav() returns, unlike in pridejRadek.
      radek.setPoradi(new Integer(max.intValue() + 1));// navrhu defaultní pořadí, vždy o 1 vetší než má poslední adresa v seznamu
      // nakopíruju data aktuální adresy do nové adresy
      TableRowAdresa vr = (TableRowAdresa)getVybranyRadek();
      radek.setR1Ulice(vr.getR1Ulice());
      radek.setR2Mesto(vr.getR2Mesto());
      radek.setR3Stat1(vr.getR3Stat1());
      radek.setR4Stat2(vr.getR4Stat2());
      radek.setPozn(vr.getPozn());

      oKTable.ActionVysledky(EventFormVysledky.EventNovy(radek));
      // The copy is added and its flag cleared the same way as a new row in pridejRadek.
      oKTable.getTableData().getTableRow(oKTable.getLastRow()).setOpraveno(false);
    }
  }

  /**
   * Only the order column's mandatory flag changes; the other columns are left as they are.
   */
  public void setPovinnost(boolean povinnost) {
    getSloupec(S_PORADI).setColumnPovinny(povinnost);
  }

}
