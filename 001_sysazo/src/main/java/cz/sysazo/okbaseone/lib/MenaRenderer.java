/*
 * Renders numeric table cells as money with two decimal places, styles them by sign, and then
 * layers column-specific styling on top. setValue records whether the value is a negative Double.
 * getTableCellRendererComponent reads that flag after the superclass call to choose bold red or
 * plain black. For OKTableColumn columns it then applies the global colouring and finally any
 * CellProperty, so each later step can override the earlier ones.
 */
package cz.sysazo.okbaseone.lib;

import cz.sysazo.lib.gui.KonfiguraceGUI;
import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.gui.table.column.CellProperty;
import cz.sysazo.lib.gui.table.column.ContextCellProperty;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableColumn;

/**
 * Zobrazovací komponenta formátující tabulková čísla pro zobrazení peněz.
 * Záporná čísla jsou zobrazována tučně červeně, kladná černě.
 */
public class MenaRenderer extends CisloRenderer {
	/**
	 * Both fonts come from a freshly built CisloRenderer, so they share its face and size; the
	 * negative font only adds bold.
	 */
	private Font kladnyFont = (new CisloRenderer()).getFont();   // standardní font
	private Font zapornyFont = new Font((new CisloRenderer()).getFont().getName(), Font.BOLD,
			(new CisloRenderer()).getFont().getSize() );   // bold font pro záporné hodnoty
	/**
	 * Only Double values update this flag, so a null or non-Double value keeps the flag left by
	 * the previously rendered cell.
	 */
	boolean zaporny = false;
	/**
	 * Inicializuje renderer pro zobrazení čísel na 2 desetinná místa.
	 */
	public MenaRenderer() {
		super(2);
	}

	public void setValue(Object value) {
		if (value instanceof Double) {
			// Zero counts as non-negative: -12.5 sets the flag, while 0.0 and 3.0 clear it.
			if ((Double)value < 0) {
				setZaporny();
			}
			else
				setKladny();
		}
		super.setValue(value);
	}

	private void setKladny() {
		zaporny = false;
	}
	private void setZaporny() {
		zaporny = true;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Only three state combinations are styled here; a cell that is selected but unfocused, or
		// focused but unselected, keeps the superclass look.
		if (!isSelected && !hasFocus && zaporny)  {
				setFont(zapornyFont);
				setForeground(Color.RED);
		}
		else if (!isSelected && !hasFocus && !zaporny) {
				setFont(kladnyFont);
				setForeground(Color.BLACK);
		}
		else if (isSelected && hasFocus && zaporny) {
			setFont(zapornyFont);
			setForeground(Color.RED);
		}
		TableColumn tabcolumn = table.getColumnModel().getColumn(column);
		if (tabcolumn instanceof OKTableColumn) {
			if (!isSelected && !hasFocus) {
				boolean povinny = ((OKTableColumn) tabcolumn).isColumnPovinny();
				boolean jenCteni = ((OKTableColumn) tabcolumn).isColumnJenCteni();
				// This runs after the sign styling, so whatever the global colouring sets wins for
				// unselected, unfocused cells.
				KonfiguraceGUI.getInstance().obarvi(this,((OKTableColumn) tabcolumn).isColumnPovinny(),true,jenCteni);
			}
			promitniCellProperty((OKTableColumn) tabcolumn,isSelected,hasFocus,row);
		}
		return this;
	}
	
	private void promitniCellProperty(OKTableColumn column,boolean isSelected,boolean hasFocus,int row) {
		if (column.isCellProperty()) {
			CellProperty property = column.getCellProperty();
			ContextCellProperty context = new ContextCellProperty(column,row);
			// Focus takes precedence over selection, and only the focused state applies a border.
			if (hasFocus) {
				promitniProperty(property.getFocusFont(context),property.getBorderSelection(context),
						property.getFocusForeground(context),property.getFocusBackground(context));
			} else if (isSelected) {
				promitniProperty(property.getSelectionFont(context),null,property.getSelectionForeground(context),
						property.getSelectionBackground(context));
			} else {
				promitniProperty(property.getFont(context),null,property.getForeground(context),
						property.getBackground(context));
			}
		}
	}
	
		private void promitniProperty(Font newFont, Border newBorder, Color newForeground, Color newBackground) {
			// A null argument leaves that attribute unchanged.
			if (newFont != null)
				this.setFont(newFont);
			if (newBorder != null)
				this.setBorder(newBorder);
			if (newForeground != null)
				this.setForeground(newForeground);
			if (newBackground != null)
				this.setBackground(newBackground);
		}
	
	
}
