package cz.sysazo.lib.data.ciselnik;

/**
 * Single-method contract that AbstractCiselnik meets by returning its text.
 */
public interface CiselnikModel {

	public String getTextProList();

}
