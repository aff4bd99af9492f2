package cz.sysazo.lib.xml.dom.transport.io;

/**
 * Společný předek pro zápis a čtení java objektu v XML formátu.
 */
public abstract class ZapisCteniJavaObject {

	/**
	 * název node objektu
	 */
	static public final String OBJECT_NAME = "object";
	/**
	 * název kořenového node kolem celého XML
	 */
	static public final String OBJECT_ROOT_NAME = "data";
}
