package cz.sysazo.lib.db.dml.procedura;

/*
 * prijme out parameter
 *
 */
public interface InterfaceUlozOUTValue
{
	public void ulozOut( Object value);
}
