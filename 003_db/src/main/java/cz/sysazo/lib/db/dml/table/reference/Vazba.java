/*
 * Holds one pair of field names, poleZ and poleDo, that together form one link of a reference;
 * toString prints both, each labelled with its name.
 */
package cz.sysazo.lib.db.dml.table.reference;

public class Vazba {

	String poleZ;
	String poleDo;
	
	public Vazba(String poleZ, String poleDo){
		this.poleZ = poleZ;
		this.poleDo = poleDo;
	}

	public String getPoleDo() {
		return poleDo;
	}

	public String getPoleZ() {
		return poleZ;
	}

	public String toString() {
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append(new StringBuffer("poleZ=").append(poleZ).toString());
		strBuffer.append(new StringBuffer("poleDo=").append(poleDo).toString());
		return strBuffer.toString();
	}
	
}
