/*
 * Holds a text and an integer order value for a code-list entry and exposes the text through
 * CiselnikModel. toString delegates to getTextProList, which returns getText, so a null text gives
 * a null toString. poradi has no setter: only the two-argument constructor sets it, and otherwise
 * it stays 0.
 */
package cz.sysazo.lib.data.ciselnik;

import java.io.Serializable;

public class AbstractCiselnik implements CiselnikModel, Serializable {

	String text;
	int poradi;

	public AbstractCiselnik() {
	}

	public AbstractCiselnik(String newText) {
		text = newText;
	}

	public AbstractCiselnik(String newText, int newPoradi) {
		this(newText);
		poradi = newPoradi;
	}

	/**
	 * @return the text
	 */
	public String getText() {
		return text;
	}

	/**
	 * @param newText the text to set
	 */
	public void setText(String newText) {
		this.text = newText;
	}

	public String getTextProList() {
		return getText();
	}

	public String toString() {
		return getTextProList();
	}

	/**
	 * @return the poradi
	 */
	public int getPoradi() {
		return poradi;
	}

}
