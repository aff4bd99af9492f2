package cz.sysazo.okbaseone.lib;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboPopup;

/** Popup comba OKComboOKbaseOne: položky kreslí OKComboOKbaseOneCellRenderer (kód a text),
 * popup je široký podle položek a položka "-- zadat novou hodnotu --" vyvolá zadání nové hodnoty.
 */
public class OKComboOKbaseOnePopup extends BasicComboPopup {

	public OKComboOKbaseOnePopup(JComboBox comboBox) {
		super(comboBox);
		comboBox.setRenderer(new OKComboOKbaseOneCellRenderer(comboBox));
	}

	/** Popup nebude užší než jeho položky
	 */
	protected Rectangle computePopupBounds(int px, int py, int pw, int ph) {
		int sirka = list.getPreferredSize().width + scroller.getVerticalScrollBar().getPreferredSize().width;
		return super.computePopupBounds(px, py, Math.max(pw, sirka), ph);
	}

	/** Klik na textovou položku (zadat novou hodnotu) ji nevybere, ale vyvolá akci comba
	 */
	protected MouseListener createListMouseListener() {
		final MouseListener puvodni = super.createListMouseListener();
		return new MouseListener() {
			public void mouseReleased(MouseEvent e) {
				int index = list.locationToIndex(e.getPoint());
				if (index > -1 && list.getModel().getElementAt(index) instanceof String
						&& comboBox instanceof OKComboOKbaseOne) {
					comboBox.setPopupVisible(false);
					((OKComboOKbaseOne) comboBox).ActionOprav();
				} else {
					puvodni.mouseReleased(e);
				}
			}
			public void mousePressed(MouseEvent e) {
				puvodni.mousePressed(e);
			}
			public void mouseClicked(MouseEvent e) {
				puvodni.mouseClicked(e);
			}
			public void mouseEntered(MouseEvent e) {
				puvodni.mouseEntered(e);
			}
			public void mouseExited(MouseEvent e) {
				puvodni.mouseExited(e);
			}
		};
	}
}
