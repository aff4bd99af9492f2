package cz.sysazo.lib.gui.table;

import cz.sysazo.lib.gui.table.column.CellProperty;
import cz.sysazo.lib.gui.table.column.ContextCellProperty;

import java.awt.event.MouseEvent;

import javax.swing.table.TableColumn;

/**
 * Sloupec OKTable: hlavička (i víceřádková), přístup k hodnotě (OKTableColumnData)
 * a stav sloupce - povinný, jen pro čtení, editovatelný, vlastnosti buněk.
 */
public class OKTableColumn extends TableColumn {

  /**
   * Přístup k hodnotě sloupce v řádku.
   */
  private OKTableColumnData data;

  /**
   * Tabulka, do které je sloupec přidán.
   */
  private OKTable parent = null;

  private boolean columnPovinny = false;

  private boolean columnJenCteni = false;

  /**
   * Výslovně nastavená editovatelnost; null = podle tabulky a stavu jen pro čtení.
   */
  private Boolean columnEditable = null;

  private CellProperty cellProperty = null;

  /**
   * @param modelIndex identifikace sloupce (index v modelu tabulky)
   * @param nazev text hlavičky, řádky oddělené '\n'
   * @param sirka šířka sloupce
   * @param data přístup k hodnotě sloupce
   */
  public OKTableColumn(int modelIndex, String nazev, int sirka, OKTableColumnData data) {
    super(modelIndex, sirka);
    this.data = data;
    setHeaderValue(nazev);
    setHeaderRenderer(new OKMultiLineHeaderRenderer());
  }

  OKTableColumnData getData() {
    return data;
  }

  /**
   * Tabulka, do které sloupec patří.
   * @return OKTable
   */
  public OKTable getParent() {
    return parent;
  }

  void setParent(OKTable newParent) {
    parent = newParent;
  }

  /**
   * Sloupec je povinný, pokud tak byl nastaven a není jen pro čtení.
   * @return boolean
   */
  public boolean isColumnPovinny() {
    return columnPovinny && !isColumnJenCteni();
  }

  public void setColumnPovinny(boolean newPovinny) {
    columnPovinny = newPovinny;
  }

  /**
   * Sloupec je jen pro čtení, pokud tak byl nastaven, byl nastaven jako needitovatelný,
   * nebo je celá tabulka jen pro čtení a sloupec nebyl výslovně nastaven jako editovatelný.
   * @return boolean
   */
  public boolean isColumnJenCteni() {
    if (columnJenCteni) {
      return true;
    }
    if (columnEditable != null) {
      return !columnEditable.booleanValue();
    }
    return parent != null && parent.isJenCteni();
  }

  public void setColumnJenCteni(boolean newJenCteni) {
    columnJenCteni = newJenCteni;
  }

  /**
   * Výslovně povolí nebo zakáže editaci sloupce (má přednost před stavem tabulky).
   * @param newEditable boolean
   */
  public void setColumnEditable(boolean newEditable) {
    columnEditable = newEditable ? Boolean.TRUE : Boolean.FALSE;
  }

  /**
   * Zda lze editovat buňku sloupce v daném řádku.
   * @param row číslo řádku
   * @return boolean
   */
  public boolean isCellEditable(int row) {
    if (isColumnJenCteni()) {
      return false;
    }
    if (isCellProperty()) {
      return cellProperty.isCellEditable(new ContextCellProperty(this, row));
    }
    return true;
  }

  public boolean isCellProperty() {
    return cellProperty != null;
  }

  public CellProperty getCellProperty() {
    return cellProperty;
  }

  public void setCellProperty(CellProperty newCellProperty) {
    cellProperty = newCellProperty;
  }

  /**
   * Kliknutí levým tlačítkem na hlavičku sloupce. Potomci přepisují.
   */
  public void headerClick() {
  }

  /**
   * Kliknutí pravým tlačítkem na hlavičku sloupce (popup menu). Potomci přepisují.
   * @param x souřadnice x v hlavičce
   * @param y souřadnice y v hlavičce
   * @param e událost myši
   */
  public void headerShowPopupMenu(int x, int y, MouseEvent e) {
  }
}
