package cz.sysazo.lib.db.dml;

import java.sql.Connection;

// Jedna transakce obsahuje vice prikazu insert, update nebo delete (ins, upd, del)
public interface DBTransakce {

	public void pridejNovy (Object novyObjekt);
	public void pridejOpraveny (Object zmenenyObjekt);
	public void pridejOpravuVyplnenych (Object priNacteniVyplnenyObjekt);
	public void pridejZruseny (Object zazruseny);
	public void pridejSQL(String prikaz);

	public void uloz() throws Exception;
	public boolean ulozBezCommitu(Connection conn) throws Exception;
	public Databaze getDatabaze();
	public long getId();
	public String ukazPrikazy();


}
