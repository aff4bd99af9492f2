package cz.sysazo.okbaseone.server;

import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.SplashOkno;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/**
 * Pro testy: pripoji program k nove databazi H2 v pameti, zalozene dodavanym skriptem data/okbaseone.sql,
 * tak jako ho pripojuje start programu (connect.xml, DBKontroler.create, nactiGlobalniData).
 * Potrebuje displej (splash okno ukazuje prubeh nacitani).
 */
public class TestovaciDatabaze {

	/**
	 * Each name gives its own directory under target/testdata and its own H2 in-memory database.
	 */
	public static DBKontroler pripoj(String nazev) throws Exception {
		File adresar = new File("target/testdata/" + nazev);
		adresar.mkdirs();
		String skript = new File("data/okbaseone.sql").getAbsolutePath();
		String connect = new String(Files.readAllBytes(new File("data/connect.xml").toPath()), "UTF-8");
		// ".*" does not cross line ends, so the DBUrl element must sit on one line.
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes.
		connect = connect.replaceAll("<DBUrl>.*</DBUrl>", "<DBUrl>jdbc:h2:mem:" + nazev
				+ ";MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM '" + skript + "'</DBUrl>");
		Files.write(new File(adresar, "connect.xml").toPath(), connect.getBytes("UTF-8"));
		// Set before DBKontroler.create so that create finds the rewritten connect.xml.
		GlobalniData.DATA_ADRESAR = adresar.getPath();

		DBKontroler server = DBKontroler.create();
		// Private static fields that startup fills; nactiGlobalniData relies on them, so they are
		// set first.
		nastav("server", server);
		nastav("splashOkno", new SplashOkno(null));
		if (!server.nactiGlobalniData()) {
			throw new IllegalStateException("Globalni data se nenacetla");
		}
		return server;
	}

	private static void nastav(String pole, Object hodnota) throws Exception {
		Field f = AplikaceGUIOKbaseOne.class.getDeclaredField(pole);
		f.setAccessible(true);
		f.set(null, hodnota);
	}
}
