/*
 * Panels that can stop editing their tables and return a result.
 */
package cz.sysazo.okbaseone.panely;

public interface InterfaceAkce {
	public abstract void stopEditaceTabulek();
	public abstract Object getVysledek();
}
