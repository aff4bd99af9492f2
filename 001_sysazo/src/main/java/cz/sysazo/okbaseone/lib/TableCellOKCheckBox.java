/*
 * Check-box renderer and editor for table cells. Every render and every edit reuse one OKCheckBox,
 * loaded from the cell value's string through setAnoNe or unchecked when the value is null. The
 * edited value is read back with getAnoNe. The editor also records the table, row and column of
 * the cell being edited.
 */
package cz.sysazo.okbaseone.lib;

import cz.sysazo.lib.gui.child.OKCheckBox;
import cz.sysazo.lib.gui.table.OKColumnEditor;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class TableCellOKCheckBox extends OKColumnEditor
     implements TableCellRenderer,TableCellEditor,
     ChangeListener {
  
  /**
   * One component serves every rendered cell and the editor; each call resets its state from the
   * value, so one cell's state does not carry over to the next.
   */
  private OKCheckBox oKCheckBox=new OKCheckBox();
  private JTable      tabulka=null;
  private int         radek=0;
  /**
   * Set together with tabulka and radek each time editing starts.
   */
  private int         sloupec=0;

  public TableCellOKCheckBox() {
    oKCheckBox.addChangeListener(this);
  }  
  /**
   * Konstruktor s mod enabled
   * @param stav int
   */
  public TableCellOKCheckBox(int stav) {
    this();
    // Mode 3 makes the check box inaccessible and any other mode makes it accessible; because the
    // box is shared, this applies to rendering and editing alike.
    switch(stav) {
      case 3:
        oKCheckBox.setPristupny(false);          
        break;
      default:
        oKCheckBox.setPristupny(true);      
    }                      
  }
  /**
   * Vrati komponentu k zobrazení
   * @param table JTable
   * @param value Object
   * @param isSelected boolean
   * @param hasFocus boolean
   * @param row int
   * @param column int
   * @return Component
   */
  public Component getTableCellRendererComponent(
   JTable table, Object value, boolean isSelected,
   boolean hasFocus, int row, int column) {         
     // A null cell value shows as unchecked rather than keeping the previous cell's state.
     if (value!=null)
       oKCheckBox.setAnoNe(value.toString());    
     else
       oKCheckBox.setSelected(false);
     return oKCheckBox;
  }

  public Component getTableCellEditorComponent (
     JTable table, Object value, boolean isSelected,
     int row, int column) {
    tabulka  = table; radek=row;  sloupec=column;
    if (value!=null)
      oKCheckBox.setAnoNe(value.toString());
    else
      oKCheckBox.setSelected(false);
    return oKCheckBox;
  }

  public Object getCellEditorValue () {
    // The edited value is read back through getAnoNe, the counterpart of the setAnoNe call made
    // when editing starts.
    return oKCheckBox.getAnoNe();
  }
  
  // udalosti
  
  public void stateChanged(ChangeEvent ev) {
  }
}
