package cz.sysazo.lib.data.ciselnik;

import java.io.Serializable;

public class CiselnikKodText extends AbstractCiselnik implements Serializable {

	int kod;

	public CiselnikKodText() {
	}

	public CiselnikKodText(int newKod, String newText, int newPoradi) {
		super(newText, newPoradi);
		kod = newKod;
	}

	/**
	 * @return the kod
	 */
	public int getKod() {
		return kod;
	}

	/**
	 * @param newKod the kod to set
	 */
	public void setKod(int newKod) {
		this.kod = newKod;
	}

}
