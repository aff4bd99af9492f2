/*
 * Renders combo box entries of several accounting row types as a panel with two labels: a code
 * label on the left and a description label that takes the remaining width. The constructor
 * measures the widest code among the combo's items once. Each render call then forces the code
 * label to that width, so the descriptions of all rows line up in one column. The same panel is
 * cleared, refilled and returned for every cell.
 */
package cz.sysazo.okbaseone.lib;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.okbaseone.data.ReportTableRow;
import cz.sysazo.okbaseone.data.TableRowBUcetUJView;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.data.TableRowCPokladna;
import cz.sysazo.okbaseone.data.TableRowCPokladnaView;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowObdobi;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

public class OKComboOKbaseOneCellRenderer extends OKPanel implements ListCellRenderer {

	private static Logger logger = Logger.getLogger("OKComboOKbaseOneCellRenderer");

	/**
	 * max sirka labelu k zobrazeni
	 */
	private int maxSirka = 0;

	/**
	 * Only the items present when the renderer is built are measured, so items added later don't
	 * widen the code column. If no item has one of the listed types, maxSirka stays 0, and the
	 * fixed width is not applied when rendering.
	 */
	public OKComboOKbaseOneCellRenderer(JComboBox combo) {

		int pocet = combo.getItemCount();

		for (int i = 0; i < pocet; i++) {
			// Each branch measures the text that serves as the code for that type, using a new
			// JLabel with its default font. Types without a branch add nothing to the width.
			if (combo.getItemAt(i) instanceof TableRowCKodPol) {
				JLabel maxLabel = new JLabel(((TableRowCKodPol) combo.getItemAt(i)).getUzivKod());
				this.maxSirka = Math.max(this.maxSirka, maxLabel.getPreferredSize().width);
			}
			else if (combo.getItemAt(i) instanceof TableRowCRada) {
				JLabel maxLabel = new JLabel(((TableRowCRada) combo.getItemAt(i)).getKod());
				this.maxSirka = Math.max(this.maxSirka, maxLabel.getPreferredSize().width);
			}
			else if (combo.getItemAt(i) instanceof TableRowCMena) {
				JLabel maxLabel = new JLabel(((TableRowCMena) combo.getItemAt(i)).getKod());
				this.maxSirka = Math.max(this.maxSirka, maxLabel.getPreferredSize().width);
			}
			else if (combo.getItemAt(i) instanceof TableRowCPredkontace) {
				JLabel maxLabel = new JLabel(((TableRowCPredkontace) combo.getItemAt(i)).getKod());
				this.maxSirka = Math.max(this.maxSirka, maxLabel.getPreferredSize().width);
			}
			else if (combo.getItemAt(i) instanceof TableRowObdobi) {
				JLabel maxLabel = new JLabel(((TableRowObdobi) combo.getItemAt(i)).getObdobi());
				this.maxSirka = Math.max(this.maxSirka, maxLabel.getPreferredSize().width);
			}
			else if (combo.getItemAt(i) instanceof TableRowCPokladna) {
				JLabel maxLabel = new JLabel(((TableRowCPokladna) combo.getItemAt(i)).getKod());
				this.maxSirka = Math.max(this.maxSirka, maxLabel.getPreferredSize().width);
			}
			else if (combo.getItemAt(i) instanceof ReportTableRow) {
				// For report rows the whole toString text is treated as the code.
				JLabel maxLabel = new JLabel(((ReportTableRow) combo.getItemAt(i)).toString());
				this.maxSirka = Math.max(this.maxSirka, maxLabel.getPreferredSize().width);
			}

		}
	}

	/**
	 * Creates two fresh labels on every call and fills them according to the value's type. Only
	 * the first matching instanceof branch runs.
	 */
	public java.awt.Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

		// A single space is used rather than empty text, so that a row whose code is null still
		// keeps a line of height.
		JLabel kod = new JLabel(" ");
		JLabel text = new JLabel(" ");

		if (value instanceof TableRowCKodPol) {
			TableRowCKodPol radek = (TableRowCKodPol) value;
			if (radek.getUzivKod() != null) {
				kod.setText(radek.getUzivKod());
				// An empty description gets no " - " separator, so the row shows only the code.
				text.setText((("".equals(radek.getText())) ? "" : " - " + radek.getText()));
			}
		}

		else if (value instanceof TableRowCMena) {
			TableRowCMena radek = (TableRowCMena) value;
			if (radek.getKod() != null) {
				kod.setText(radek.getKod());
				// A currency with name N and country C reads " - N (C)". The bracketed part is
				// added only when the country is non-null.
				String textDoTextu = " - " + radek.getNazev();
				if (radek.getZeme() != null) {
					textDoTextu += " (" + radek.getZeme() + ")";
				}
				text.setText(textDoTextu);
			}
		}

		else if (value instanceof TableRowCRada) {
			TableRowCRada radek = (TableRowCRada) value;
			if (radek.getKod() != null) {
				kod.setText(radek.getKod());
				// A null name gives a blank description instead of a dangling dash.
				if (radek.getNazev() != null) {
					text.setText(" - " + radek.getNazev());
				} else {
					text.setText("");
				}
			}
		}

		else if (value instanceof ReportTableRow) {
			ReportTableRow radek = (ReportTableRow) value;
			if (radek.toString() != null) {
				kod.setText(radek.toString());
				text.setText("");
			}
		}

		else if (value instanceof TableRowCPredkontace) {
			TableRowCPredkontace radek = (TableRowCPredkontace) value;
			if (radek.getKod() != null) {
				kod.setText(radek.getKod());
				String textT = "";
				if (radek.getText() != null) {
					textT += " - " + radek.getText();
				}
				// With usm "311", uam "100", usd "221" and uad null, the result is " - text
				// (311100/221---)". The two m parts are joined directly, then a slash, then the
				// two d parts. Each null part shows as ---.
				textT += " (";
				if (radek.getUsm() != null) {
					textT += radek.getUsm();
				} else {
					textT += "---";
				}
				if (radek.getUam() != null) {
					textT += radek.getUam();
				} else {
					textT += "---";
				}
				textT += "/";
				if (radek.getUsd() != null) {
					textT += radek.getUsd();
				} else {
					textT += "---";
				}
				if (radek.getUad() != null) {
					textT += radek.getUad();
				} else {
					textT += "---";
				}
				textT += ")";
				text.setText(textT);
			}
		}

		else if (value instanceof TableRowObdobi) {
			TableRowObdobi radek = (TableRowObdobi) value;
			if (radek.getObdobi() != null) {
				kod.setText(radek.getObdobi());
				text.setText("");
			}
		}

		else if (value instanceof TableRowCPokladnaView) {
			TableRowCPokladnaView radek = (TableRowCPokladnaView) value;
			if (radek.getKod() != null) {
				kod.setText(radek.getKod());
				String textT = "";
				if (radek.getNazev() != null) {
					textT += " - " + radek.getNazev();
				}
				if (radek.getKodCM() != null) {
					textT += " (" + radek.getKodCM() + ")";
				}
				text.setText(textT);
			}
		}

		else if (value instanceof TableRowBUcetUJView) {
			TableRowBUcetUJView radek = (TableRowBUcetUJView) value;
			// Unlike the other branches, this one renders even when the bank name is null, using
			// an empty code.
			if (radek.getNazBan() != null) {
				kod.setText(radek.getNazBan());
			} else {
				kod.setText("");
			}
			// With cislo 1234, kodBan "0100" and kodCM "EUR", the description reads " - 1234/0100
			// (EUR)".
			String textT = " - " + radek.getCislo();
			if (radek.getKodBan() != null) {
				textT += "/" + radek.getKodBan();
			}
			if (radek.getKodCM() != null) {
				textT += " (" + radek.getKodCM() + ")";
			}
			text.setText(textT);
		}
		else {
			// Any other value, including null, is shown as centred italic text taken from
			// toString, or a space for null. The code text is set to null so that the label is
			// left out of the layout below.
			text.setFont(new java.awt.Font(text.getFont().getName(), java.awt.Font.ITALIC, text.getFont().getSize()));
			text.setText(value != null ? value.toString() : " ");
			text.setHorizontalAlignment(SwingConstants.CENTER);
			kod.setText(null);
		}

		// Gives every row the same code width, so the description column starts at one x position.
		if (maxSirka != 0) kod.setPreferredSize(new Dimension(maxSirka, kod.getPreferredSize().height));

		// Colours come from the list itself, so selected rows match the list's own selection look.
		if (isSelected) {
			setBackground(list.getSelectionBackground());
			kod.setForeground(list.getSelectionForeground());
			text.setForeground(list.getSelectionForeground());

		} else {
			setBackground(list.getBackground());
			kod.setForeground(list.getForeground());
			text.setForeground(list.getForeground());
		}

		kod.setBackground(Color.GREEN);

		// The panel is reused for every cell, so the labels from the previous call must be removed
		// before adding the new ones.
		removeAll();
		setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.anchor = GridBagConstraints.WEST;
		// Only the fallback branch leaves the code text null. Every other branch keeps at least "
		// " or "".
		if (kod.getText() != null) {
			add(kod, gbc);
		}
		// weightx 1 with horizontal fill gives all spare width to the description.
		gbc.gridx = 1;
		gbc.weightx = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		add(text, gbc);

		return this;
	}
}
