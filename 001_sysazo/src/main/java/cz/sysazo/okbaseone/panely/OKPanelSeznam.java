package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.OKFce;
import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.table.OKTable;
import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.gui.tlacitka.OKButton;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionSetRow;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.Scrollable;

import oracle.jdeveloper.layout.VerticalFlowLayout;

/**
 * Obecný panel se seznamem (tabulkou) řádků, předek všech *PanelSeznam.
 * Nese tabulku oKTable a tlačítka pro přidání, kopii a zrušení řádku.
 */
public class OKPanelSeznam extends OKPanelOKbaseOne {

  public OKTable oKTable = new OKTable();

  // tlačítka řádků editovatelných seznamů
  protected OKButton oKTlacitkoNovy = new OKButton();
  protected OKButton oKTlacitkoKopie = new OKButton();
  protected OKButton oKTlacitkoZrus = new OKButton();

  private SeznamPanel hlavniPanel = new SeznamPanel();
  private OKPanel tlacitkaPanel = new OKPanel();
  private BorderLayout borderLayout1 = new BorderLayout();
  private VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();

  public OKPanelSeznam() {
    super();
    jbInit();
  }

  /**
   * @param frame okno, ve kterém je panel zobrazen
   * @param data řádky seznamu
   */
  public OKPanelSeznam(OKInternalFrameOKbaseOne frame, TableData data) {
    super(frame);
    jbInit();
    setData(data);
    if (getStav() == 4 && getTableData().getRowCount() == 0) {
      pridejRadek(); // hledání (QBE) čte kritéria z řádku 0
    }
  }

  private void jbInit() {
    this.setBorder(null);
    Dimension velikost = new Dimension(22, 22);
    oKTlacitkoNovy.setIcon(Ikony.I_VLOZ_RADEK);
    oKTlacitkoNovy.setToolTipText("Přidá nový řádek");
    oKTlacitkoNovy.setPreferredSize(velikost);
    oKTlacitkoNovy.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        pridejRadek();
      }
    });
    oKTlacitkoKopie.setIcon(Ikony.I_KOPIE_RADKU);
    oKTlacitkoKopie.setToolTipText("Přidá kopii vybraného řádku");
    oKTlacitkoKopie.setPreferredSize(velikost);
    oKTlacitkoKopie.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        kopieRadku();
      }
    });
    oKTlacitkoZrus.setIcon(Ikony.I_ZRUS_RADEK);
    oKTlacitkoZrus.setToolTipText("Zruší vybraný řádek");
    oKTlacitkoZrus.setPreferredSize(velikost);
    oKTlacitkoZrus.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        zrusRadek();
      }
    });
    tlacitkaPanel.setLayout(verticalFlowLayout1);
    tlacitkaPanel.add(oKTlacitkoNovy, null);
    tlacitkaPanel.add(oKTlacitkoKopie, null);
    tlacitkaPanel.add(oKTlacitkoZrus, null);
    hlavniPanel.setLayout(borderLayout1);
    hlavniPanel.add(oKTable, BorderLayout.CENTER);
    hlavniPanel.add(tlacitkaPanel, BorderLayout.EAST);
    this.getViewport().add(hlavniPanel, null);

    // dvojklik na řádek
    oKTable.getJTable().addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        if ((e.getClickCount() == 2) && (getVybranyRadek() != null)) doubleClick(getVybranyRadek());
      }
    });
  }

  public void pridejSloupec(OKTableColumn sloupec) {
    oKTable.pridejSloupec(sloupec);
  }

  /**
   * @param id identifikace sloupce (S_...)
   * @return OKTableColumn
   */
  public OKTableColumn getSloupec(int id) {
    return oKTable.getSloupec(id);
  }

  public TableData getTableData() {
    return oKTable.getTableData();
  }

  public void setData(TableData data) {
    oKTable.setTableData(data);
  }

  /**
   * @return vybraný řádek seznamu nebo null, pokud není nic vybráno
   */
  public TableRow getVybranyRadek() {
    int i = oKTable.getSelectedRow();
    if ((i < 0) || (i >= getTableData().getRowCount())) return null;
    return getTableData().getTableRow(i);
  }

  public int getVybranyRadekIndex() {
    return oKTable.getSelectedRow();
  }

  public boolean isVybranRadek() {
    return getVybranyRadek() != null;
  }

  /**
   * Označí řádek jako opravený po změně hodnoty v buňce a oznámí změnu oknu.
   * @param tableRow opravený řádek
   */
  public void editaceRadku(TableRow tableRow) {
    tableRow.setOpraveno();
    oKTable.setZmeneny(true);
    OKFce.posliZmeneny(this);
  }

  /**
   * Vybere řádek a začne editovat buňku daného sloupce (např. po chybném zadání).
   * @param row řádek
   * @param id identifikace sloupce (S_...)
   */
  public void editujBunku(int row, int id) {
    JTable tabulka = oKTable.getJTable();
    oKTable.setSelectedRow(row);
    int sloupec = tabulka.convertColumnIndexToView(id);
    if (sloupec < 0) return;
    tabulka.editCellAt(row, sloupec);
    if (tabulka.getEditorComponent() != null) tabulka.getEditorComponent().requestFocusInWindow();
  }

  /**
   * Ukončí editaci buňky, aby se hodnota zapsala do řádku.
   */
  public void stopEditaceTabulek() {
    if (oKTable.getJTable().isEditing()) oKTable.getJTable().getCellEditor().stopCellEditing();
  }

  /**
   * Seznam jen pro čtení nezobrazuje tlačítka řádků.
   * @param cti boolean
   */
  public void setJenCteni(boolean cti) {
    super.setJenCteni(cti);
    oKTable.setJenCteni(cti);
    tlacitkaPanel.setVisible(!cti);
  }

  /**
   * Přidá nový řádek; potomci s editovatelným seznamem přepisují.
   */
  public void pridejRadek() {
  }

  /**
   * Přidá kopii vybraného řádku; bez přepsání přidá nový řádek.
   */
  public void kopieRadku() {
    pridejRadek();
  }

  /**
   * Zruší vybraný řádek.
   */
  public void zrusRadek() {
    int i = oKTable.getSelectedRow();
    if (i > -1) oKTable.zrus(i);
  }

  /**
   * Dvojklik na řádek otevře detail; výběrové seznamy přepisují.
   * @param tableRow vybraný řádek
   */
  public void doubleClick(TableRow tableRow) {
    if (this instanceof InterfaceActionDetail) ((InterfaceActionDetail)this).ActionDetail();
  }

  public OKPanelSeznam getThis() {
    return this;
  }

  /**
   * Posluchač změny výběru řádku (povolení tlačítek a menu).
   * @param l InterfaceActionSetRow
   */
  public void addVyberRadkuListener(InterfaceActionSetRow l) {
    oKTable.addVyberRadkuListener(l);
  }

  public boolean povolOprav() {
    return getVybranyRadek() != null;
  }

  public boolean povolZrus() {
    return getVybranyRadek() != null;
  }

  /**
   * Obsah panelu se přizpůsobuje velikosti panelu, rolování zajišťuje tabulka.
   */
  static class SeznamPanel extends OKPanel implements Scrollable {
    public Dimension getPreferredScrollableViewportSize() {
      return getPreferredSize();
    }
    public int getScrollableUnitIncrement(Rectangle r, int orientace, int smer) {
      return 10;
    }
    public int getScrollableBlockIncrement(Rectangle r, int orientace, int smer) {
      return 100;
    }
    public boolean getScrollableTracksViewportWidth() {
      return true;
    }
    public boolean getScrollableTracksViewportHeight() {
      return true;
    }
  }
}
