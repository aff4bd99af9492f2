/*
 * Adds a kod string to the inherited text and poradi; the no-argument constructor leaves kod and
 * text null and poradi 0.
 */
package cz.sysazo.lib.data.ciselnik;

import java.io.Serializable;

public class CiselnikSKodText extends AbstractCiselnik implements Serializable {

	String kod;

	public CiselnikSKodText() {
	}

	public CiselnikSKodText(String newKod, String newText, int newPoradi) {
		super(newText, newPoradi);
		kod = newKod;
	}

	/**
	 * @return the kod
	 */
	public String getKod() {
		return kod;
	}
}
