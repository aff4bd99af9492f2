/*
 * Header renderer that shows each column title as a list of centred lines, split at newline
 * characters, using the look-and-feel header colours and border. Each call refills and returns
 * this same list component.
 */
package cz.sysazo.lib.gui.table;

import java.awt.Component;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer hlavičky sloupce, který text rozdělí na řádky podle znaku '\n'.
 */
public class OKMultiLineHeaderRenderer extends JList implements TableCellRenderer {

  public OKMultiLineHeaderRenderer() {
    setOpaque(true);
    setForeground(UIManager.getColor("TableHeader.foreground"));
    setBackground(UIManager.getColor("TableHeader.background"));
    setBorder(UIManager.getBorder("TableHeader.cellBorder"));
    DefaultListCellRenderer renderer = new DefaultListCellRenderer();
    renderer.setHorizontalAlignment(JLabel.CENTER);
    setCellRenderer(renderer);
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                 boolean hasFocus, int row, int column) {
    // Header font is copied only when a table with a header is given; otherwise the previous font
    // stays.
    if (table != null && table.getTableHeader() != null) {
      setFont(table.getTableHeader().getFont());
    }
    Vector radky = new Vector();
    if (value != null) {
      // StringTokenizer drops empty tokens, so "A\n\nB" gives two lines, and a null value leaves
      // the list empty.
      StringTokenizer st = new StringTokenizer(value.toString(), "\n");
      while (st.hasMoreTokens()) {
        radky.addElement(st.nextToken());
      }
    }
    setListData(radky);
    return this;
  }
}
