/*
 * Paints each row-header cell in the system control color and shows its value as an icon, with
 * null clearing the icon and any other value cast to ImageIcon.
 */
package cz.sysazo.lib.gui.table;

import javax.swing.table.DefaultTableCellRenderer;

class RowHeaderRenderer extends DefaultTableCellRenderer  {
  public void setValue(Object value) {
    
    this.setBackground(java.awt.SystemColor.control);
    if (value == null) {
      setIcon(null);
    } else {
      setIcon((javax.swing.ImageIcon)value);
    }
  }
}
