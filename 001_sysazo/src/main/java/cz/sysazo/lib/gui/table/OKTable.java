package cz.sysazo.lib.gui.table;

import cz.sysazo.lib.gui.OKComponent;
import cz.sysazo.lib.gui.OKFce;
import cz.sysazo.lib.gui.event.EventFormVysledky;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionSetRow;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * Tabulka zobrazující TableData po sloupcích OKTableColumn. Nové, opravené a zrušené
 * řádky drží v TableData a pamatuje si, zda byla data změněna.
 */
public class OKTable extends JScrollPane implements OKComponent {

  private TableData tableData = new TableData();

  /**
   * Sloupce podle identifikace (model index).
   */
  private HashMap sloupce = new HashMap();

  /**
   * Počet sloupců modelu (nejvyšší model index + 1).
   */
  private int pocetSloupcu = 0;

  private OKTableModel oKTableModel = new OKTableModel();

  private JTable jTable;

  private boolean zmeneny = false;

  private boolean jenCteni = false;

  private boolean pristupny = true;

  /**
   * Posluchači výběru řádku (InterfaceActionSetRow).
   */
  private Vector vyberRadkuListeners = new Vector();

  public OKTable() {
    jTable = new JTable(oKTableModel, new DefaultTableColumnModel());
    jTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    jTable.getTableHeader().setReorderingAllowed(false);
    jTable.setDefaultRenderer(Object.class, new OKColumnRenderer() {
      // hodnota JLabel (např. ikona typu dokladu) se zobrazí jako popisek s ikonou
      protected void setValue(Object value) {
        if (value instanceof JLabel) {
          setIcon(((JLabel) value).getIcon());
          setText(((JLabel) value).getText());
        } else {
          setIcon(null);
          super.setValue(value);
        }
      }
    });
    jTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        if (!e.getValueIsAdjusting()) {
          fireVyberRadku(getSelectedRow() > -1);
        }
      }
    });
    jTable.getTableHeader().addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        int sloupec = jTable.getTableHeader().columnAtPoint(e.getPoint());
        if (sloupec < 0) {
          return;
        }
        TableColumn tc = jTable.getColumnModel().getColumn(sloupec);
        if (!(tc instanceof OKTableColumn) || ((OKTableColumn) tc).isColumnJenCteni()) {
          return;
        }
        if (SwingUtilities.isRightMouseButton(e)) {
          ((OKTableColumn) tc).headerShowPopupMenu(e.getX(), e.getY(), e);
        } else if (SwingUtilities.isLeftMouseButton(e)) {
          ((OKTableColumn) tc).headerClick();
        }
        jTable.repaint();
      }
    });
    getViewport().add(jTable);
  }

  public JTable getJTable() {
    return jTable;
  }

  public AbstractTableModel getOKTableModel() {
    return oKTableModel;
  }

  public TableData getTableData() {
    return tableData;
  }

  /**
   * Nastaví data tabulky a tabulku obnoví (používá se i k obnovení po změně řádků v datech); null = prázdná tabulka (kopie bez položek).
   * @param newTableData TableData
   */
  public void setTableData(TableData newTableData) {
    if (jTable.isEditing()) {
      jTable.getCellEditor().cancelCellEditing();
    }
    tableData = (newTableData == null) ? new TableData() : newTableData;
    oKTableModel.fireTableDataChanged();
  }

  /**
   * Řádek dat tabulky.
   * @param row číslo řádku
   * @return TableRow
   */
  public TableRow getTableRow(int row) {
    return tableData.getTableRow(row);
  }

  /**
   * Přidá sloupec do tabulky.
   * @param sloupec OKTableColumn
   */
  public void pridejSloupec(OKTableColumn sloupec) {
    sloupec.setParent(this);
    sloupce.put(new Integer(sloupec.getModelIndex()), sloupec);
    pocetSloupcu = Math.max(pocetSloupcu, sloupec.getModelIndex() + 1);
    jTable.addColumn(sloupec);
  }

  /**
   * Vrátí sloupec podle jeho identifikace (model index).
   * @param id identifikace sloupce
   * @return OKTableColumn nebo null
   */
  public OKTableColumn getSloupec(int id) {
    return (OKTableColumn) sloupce.get(new Integer(id));
  }

  /**
   * Promítne výsledek formuláře: nový řádek přidá na konec dat, označí jako nový a opravený
   * (kdo přidává prázdný řádek, opravu hned ruší setOpraveno(false)) a vybere jej;
   * opravený řádek nahradí (stejný objekt, jinak vybraný řádek) a označí jako opravený.
   * @param udalost EventFormVysledky
   */
  public void ActionVysledky(EventFormVysledky udalost) {
    TableRow radek = udalost.getTableRow();
    if (udalost.getTyp() == EventFormVysledky.NOVY) {
      radek.setNovy();
      radek.setOpraveno();
      tableData.addTableRow(radek);
      int index = tableData.getRowCount() - 1;
      oKTableModel.fireTableRowsInserted(index, index);
      zmena();
      setSelectedRow(index);
    } else if (udalost.getTyp() == EventFormVysledky.OPRAVA) {
      int index = getIndex(radek);
      if (index == -1) {
        index = getSelectedRow();
      }
      if (index > -1) {
        oprav(radek, index);
        setSelectedRow(index);
      }
    }
  }

  /**
   * Nahradí řádek v datech a označí jej jako opravený.
   * @param radek nový obsah řádku
   * @param row číslo řádku
   */
  public void oprav(TableRow radek, int row) {
    radek.setOpraveno();
    tableData.setTableRow(row, radek);
    oKTableModel.fireTableRowsUpdated(row, row);
    zmena();
  }

  /**
   * Zruší řádek: odstraní jej z tabulky a pokud není nový, zapamatuje jej v datech
   * mezi zrušenými (smažou se při uložení).
   * @param row číslo řádku
   */
  public void zrus(int row) {
    if (jTable.isEditing()) {
      jTable.getCellEditor().cancelCellEditing();
    }
    tableData.zrusTableRow(row);
    oKTableModel.fireTableRowsDeleted(row, row);
    zmena();
    setSelectedRow(Math.min(row, getRowCount() - 1));
  }

  /**
   * Index posledního (naposledy přidaného) řádku.
   * @return int
   */
  public int getLastRow() {
    return getRowCount() - 1;
  }

  public int getRowCount() {
    return jTable.getRowCount();
  }

  public int getSelectedRow() {
    return jTable.getSelectedRow();
  }

  /**
   * Vybere řádek a posune na něj i s řádkem nad ním (nový řádek se vkládá pod vybraný,
   * ten má zůstat vidět); neplatný index výběr zruší.
   * @param row číslo řádku
   */
  public void setSelectedRow(int row) {
    if (row > -1 && row < getRowCount()) {
      jTable.setRowSelectionInterval(row, row);
      jTable.scrollRectToVisible(jTable.getCellRect(row, 0, true)
          .union(jTable.getCellRect(Math.max(row - 1, 0), 0, true)));
      jTable.repaint();
    } else {
      jTable.clearSelection();
    }
  }

  public void setSelectedFirstRow() {
    setSelectedRow(0);
  }

  public void repaintTable() {
    jTable.repaint();
  }

  public boolean isZmeneny() {
    return zmeneny;
  }

  public void setZmeneny(boolean newZmeneny) {
    zmeneny = newZmeneny;
  }

  public boolean isJenCteni() {
    return jenCteni;
  }

  /**
   * Celá tabulka jen pro čtení; sloupce výslovně nastavené jako editovatelné zůstávají editovatelné.
   * @param newJenCteni boolean
   */
  public void setJenCteni(boolean newJenCteni) {
    if (newJenCteni && jTable.isEditing()) {
      jTable.getCellEditor().stopCellEditing();
    }
    jenCteni = newJenCteni;
    jTable.repaint();
  }

  public boolean isPristupny() {
    return pristupny;
  }

  public void setPristupny(boolean newPristupny) {
    pristupny = newPristupny;
    jTable.setEnabled(newPristupny);
  }

  public synchronized void addVyberRadkuListener(InterfaceActionSetRow l) {
    if (!vyberRadkuListeners.contains(l)) {
      vyberRadkuListeners.addElement(l);
    }
  }

  public synchronized void removeVyberRadkuListener(InterfaceActionSetRow l) {
    vyberRadkuListeners.removeElement(l);
  }

  /**
   * Oznámí posluchačům, že není vybrán žádný řádek.
   */
  public void fireRadekNenastaven() {
    fireVyberRadku(false);
  }

  private void fireVyberRadku(boolean jeVybran) {
    Vector l = (Vector) vyberRadkuListeners.clone();
    for (int i = 0; i < l.size(); i++) {
      ((InterfaceActionSetRow) l.elementAt(i)).ActionSetRow(jeVybran);
    }
  }

  /**
   * Označí tabulku jako změněnou a oznámí změnu nadřízenému oknu.
   */
  private void zmena() {
    zmeneny = true;
    OKFce.posliZmeneny(this);
  }

  private int getIndex(TableRow radek) {
    for (int i = 0; i < tableData.getRowCount(); i++) {
      if (tableData.getTableRow(i) == radek) {
        return i;
      }
    }
    return -1;
  }

  private static String text(Object hodnota) {
    return (hodnota == null) ? "" : hodnota.toString();
  }

  /**
   * Model tabulky: buňky čte a zapisuje přes OKTableColumnData sloupců.
   * Tabulka je změněná, když se zápisem změnila zobrazená hodnota buňky.
   */
  class OKTableModel extends AbstractTableModel {

    public int getRowCount() {
      return tableData.getRowCount();
    }

    public int getColumnCount() {
      return pocetSloupcu;
    }

    public Object getValueAt(int row, int column) {
      return getSloupec(column).getData().getValueAt(tableData.getTableRow(row));
    }

    public boolean isCellEditable(int row, int column) {
      return getSloupec(column).isCellEditable(row);
    }

    public void setValueAt(Object value, int row, int column) {
      OKTableColumn sloupec = getSloupec(column);
      TableRow radek = tableData.getTableRow(row);
      String puvodni = text(sloupec.getData().getValueAt(radek));
      sloupec.getData().setValueAt(radek, value);
      if (!puvodni.equals(text(sloupec.getData().getValueAt(radek)))) {
        zmena();
      }
      fireTableRowsUpdated(row, row);
    }
  }
}
