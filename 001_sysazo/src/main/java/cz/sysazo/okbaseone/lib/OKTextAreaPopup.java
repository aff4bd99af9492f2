package cz.sysazo.okbaseone.lib;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextArea;
import cz.sysazo.lib.gui.tlacitka.OKTlacitkoVyber;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

public class OKTextAreaPopup extends OKPanel {

	private OKTextArea oKTextArea = new OKTextArea();
	private OKTlacitkoVyber popupTlacitko = new OKTlacitkoVyber();
	private GridBagLayout gridBagLayout1 = new GridBagLayout();

	/**
	 * je textArea editovatelna
	 */
	private boolean editovatelny = false;
  private Object odkaz=null;

	public OKTextAreaPopup() {
		jbInit();
	}


	/** priradit Object kteremu pomaha identifikovat co tady popup znamena
	 * @param _odkaz ukazatel na objekt dle ktereho se popup odlisuje
	 */

	public void setOdkaz(Object _odkaz) {
		odkaz = _odkaz;
	}

  public Object getOdkaz() {
		return odkaz;
	}

	private void jbInit() {
		setLayout(gridBagLayout1);
		setSize(new Dimension(120, 100));
		oKTextArea.setPreferredSize(new Dimension(100, 80));
		popupTlacitko.setSize(new Dimension(20, 20));
		popupTlacitko.setPreferredSize(new Dimension(20, 20));
		popupTlacitko.setMinimumSize(new Dimension(20, 20));
		popupTlacitko.setMaximumSize(new Dimension(20, 20));
		add(oKTextArea,
				new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
															 , GridBagConstraints.WEST, GridBagConstraints.BOTH,
															 new Insets(0, 0, 0, 1), 0, 0));
		add(popupTlacitko,
				new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
															 , GridBagConstraints.NORTH, GridBagConstraints.NONE,
															 new Insets(0, 0, 0, 0), 0, 0));
	}

	public void setText(String text) {
		oKTextArea.setText(text);
	}

	public String getText() {
		return oKTextArea.getText();
	}

	/** Zobrazi tooltip
	 * @param text text tt
	 */
	public void setToolTipText(String text) {
		oKTextArea.setToolTipText(text);
	}

	/** Nastavi objekt na povinne vyplneni
	 * @param p true pokud je povinna
	 */
	public void setPovinnost(boolean p) {
		oKTextArea.setPovinny(p);
	}

	/** Nastavi objekt na je jen pro cteni
	 * @param cti true pokud je jen pro cteni
	 */
	public void setJenCteni(boolean cti) {
		super.setJenCteni(!editovatelny);
		popupTlacitko.setPristupny(!cti);
	}
}
