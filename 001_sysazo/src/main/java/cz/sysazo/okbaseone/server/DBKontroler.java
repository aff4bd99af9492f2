/*
 * Serves the application's server calls for accounting data by reading and writing rows through
 * the static dB handle that create installs. Reads go through dB.readAllObject/readObject or Query
 * helper objects, and ArrayList2TableData wraps the results into TableData. Writes queue rows into
 * one DBTransakce with pridejNovy, pridejOpraveny or pridejZruseny, and a single uloz commits
 * them. Most public methods catch every exception, log it and return a ChybaDB instead of
 * throwing, so callers must test the returned Object's type before casting. New keys come from
 * database sequences read as NEXTVAL or from MAX(...)+1 selects run by small SelectDB subclasses,
 * and compound saves reuse setDokladDenikNovy, setDokladDenikOprav and setDokladDenikZrus with one
 * caller-owned transaction so all their rows commit together.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.lib.db.ConnectionPool;
import cz.sysazo.lib.db.InterfaceResultSet;
import cz.sysazo.lib.db.dml.DBTransakce;
import cz.sysazo.lib.db.dml.SelectDB;
import cz.sysazo.lib.db.dml.table.TableDBOrderBy;
import cz.sysazo.lib.db.dml.table.TableDBWhere;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.data.CRada;
import cz.sysazo.okbaseone.data.CRadaFiltr;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.Grant;
import cz.sysazo.okbaseone.data.InterniDoklad;
import cz.sysazo.okbaseone.data.Mena;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.PocatecniStavy;
import cz.sysazo.okbaseone.data.TableRowAdresa;
import cz.sysazo.okbaseone.data.TableRowAmerickyDenik;
import cz.sysazo.okbaseone.data.TableRowBUcet;
import cz.sysazo.okbaseone.data.TableRowBUcetUJ;
import cz.sysazo.okbaseone.data.TableRowBUcetUJView;
import cz.sysazo.okbaseone.data.TableRowCKodHla;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowCKurz;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.data.TableRowCPokladna;
import cz.sysazo.okbaseone.data.TableRowCPokladnaView;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowCRadaVazba;
import cz.sysazo.okbaseone.data.TableRowCRadaView;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;
import cz.sysazo.okbaseone.data.TableRowDenik;
import cz.sysazo.okbaseone.data.TableRowDenikPS;
import cz.sysazo.okbaseone.data.TableRowDenikView;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowDokladView;
import cz.sysazo.okbaseone.data.TableRowGrant;
import cz.sysazo.okbaseone.data.TableRowID;
import cz.sysazo.okbaseone.data.TableRowKontakt;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.data.TableRowPS;
import cz.sysazo.okbaseone.data.TableRowParamUJ;
import cz.sysazo.okbaseone.data.TableRowPartner;
import cz.sysazo.okbaseone.data.TableRowPrimyVstup;
import cz.sysazo.okbaseone.data.TableRowRPV_vysledek;
import cz.sysazo.okbaseone.data.TableRowUzivatel;
import cz.sysazo.okbaseone.data.VyhodnoceniAkci;
import cz.sysazo.okbaseone.data.Zaverka;
import cz.sysazo.okbaseone.server.query.QueryRPV;
import cz.sysazo.okbaseone.xml.XMLReader;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Node;


/**
 * Every instance works on the same static dB, so the class carries no per-instance data; create
 * both builds an instance and installs and probes the pool.
 */
public class DBKontroler implements Server{
	private static Logger logger = Logger.getLogger(DBKontroler.class);
	/**
	 * Set by create and read by every method; until create has run it is null and any call fails
	 * with a NullPointerException, which most methods turn into a ChybaDB.
	 */
	public static DatabazeOKbaseOne dB;


	/**
	 * Returns null rather than throwing when the pool cannot be built or the probe query fails, so
	 * a caller must check for null before using the controller. dB is assigned before
	 * initConnectionPool runs because initConnectionPool stores the pool on it.
	 */
	public static DBKontroler create() {
		dB = DatabazeOKbaseOne.getInstance();
		if (initConnectionPool()) {
			return new DBKontroler();
		}
		else {
			return null;
		}
	}

	/**
	 * Builds the pool from the element found at the given path in the connection XML, clears the
	 * pool's alter-session command list, installs the pool on dB and then runs one real query.
	 * Success therefore means a connection was actually obtained and used, not merely configured.
	 * Any exception, including a NullPointerException when dB is not yet set, is logged and
	 * reported as false.
	 */
	public static boolean initConnectionPool() {
		try {
			Document doc = XMLReader.getConnectXML();
			Node n = doc.getDocumentElement();
			ConnectionPool pool = ConnectionPool.createFromXMLCfg(n,
				"/ConfigurationData/OKBASEONE/JDBCConnection", "");
			pool.setAlterSessionPrikazy(null);
			dB.setConnPool(pool);

			// Only a probe: its result is not read, so a bad URL, bad credentials or a missing
			// table surface here as an exception and make create return null.
			QueryExistuje q = new QueryExistuje(TableRowPartner.class);
			q.existujeIc("PouzeProTestPripojeniKDatabazi");
			return true;
		}
		catch (Exception e) {
			logger.error("Chyba pri inicializaci connectionu",e);
			return false;
		}
	}

	/**
	 * Closes every pooled connection; afterwards any method that reaches dB.getConnPool() works
	 * with a closed pool until initConnectionPool runs again.
	 */
	public void destroyConnectionPool() {
		dB.getConnPool().closeAllConnections();
	}

	// Doubles apostrophes so the value can be placed inside an SQL string literal.
	private static String sqlText(String value) {
		// Example: O'Neil becomes O''Neil, which the database reads back as O'Neil inside the
		// quotes. A null value stays null, and string concatenation then writes the four letters
		// null between the quotes.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Casts each element to the row class that the typ tag names, so a mismatched element throws
	 * ClassCastException, which the calling getters turn into ChybaDB. A tag that matches no
	 * branch leaves the result empty, whatever the list holds. The list order is kept, so the
	 * ORDER BY of each caller carries through to the TableData.
	 */
	public TableData ArrayList2TableData(ArrayList arrayList, String typ) {
		TableData tableData = new TableData();
		// With "ckodpol_2" an empty TableRowCKodPol goes in before the data rows, so a list of
		// three items yields four rows with the blank one at index 0; "ckodpol" yields exactly
		// three.
		if ("ckodpol_2".equals(typ)) {
			tableData.addTableRow(new TableRowCKodPol());
		}
		for (int i = 0; i < arrayList.size(); i++) {
			if ("partner".equals(typ)) {
				TableRowPartner partner = (TableRowPartner) arrayList.get(i);
				tableData.addTableRow(partner);
			}
			else if ("adresa".equals(typ)) {
				TableRowAdresa adresa = (TableRowAdresa) arrayList.get(i);
				tableData.addTableRow(adresa);
			}
			else if ("bucet".equals(typ)) {
				TableRowBUcet bucet = (TableRowBUcet) arrayList.get(i);
				tableData.addTableRow(bucet);
			}
			else if ("kontakt".equals(typ)) {
				TableRowKontakt kontakt = (TableRowKontakt) arrayList.get(i);
				tableData.addTableRow(kontakt);
			}
			else if ("ckodhla".equals(typ)) {
				TableRowCKodHla ckodhla = (TableRowCKodHla) arrayList.get(i);
				tableData.addTableRow(ckodhla);
			}
			else if ("ckodpol".equals(typ) || "ckodpol_2".equals(typ)) {
				TableRowCKodPol ckodpol = (TableRowCKodPol) arrayList.get(i);
				tableData.addTableRow(ckodpol);
			}
			else if ("cmena".equals(typ)) {
				TableRowCMena cmena = (TableRowCMena) arrayList.get(i);
				tableData.addTableRow(cmena);
			}
			else if ("ckurz".equals(typ)) {
				TableRowCKurz ckurz = (TableRowCKurz) arrayList.get(i);
				tableData.addTableRow(ckurz);
			}
			else if ("crozvrh".equals(typ)) {
				TableRowCRozvrh crozvrh = (TableRowCRozvrh) arrayList.get(i);
				tableData.addTableRow(crozvrh);
			}
			else if ("doklad".equals(typ)) {
				TableRowDoklad doklad = (TableRowDoklad) arrayList.get(i);
				tableData.addTableRow(doklad);
			}
			else if ("dokladView".equals(typ)) {
				TableRowDokladView dokladView = (TableRowDokladView) arrayList.get(i);
				tableData.addTableRow(dokladView);
			}
			else if ("uzivatel".equals(typ)) {
				TableRowUzivatel uzivatel = (TableRowUzivatel) arrayList.get(i);
				tableData.addTableRow(uzivatel);
			}
			else if ("bucetuj".equals(typ)) {
				TableRowBUcetUJ bucetuj = (TableRowBUcetUJ) arrayList.get(i);
				tableData.addTableRow(bucetuj);
			}
			else if ("bucetujView".equals(typ)) {
				TableRowBUcetUJView bucetujView = (TableRowBUcetUJView) arrayList.get(i);
				tableData.addTableRow(bucetujView);
			}
			else if ("obdobi".equals(typ)) {
				TableRowObdobi obdobi = (TableRowObdobi) arrayList.get(i);
				tableData.addTableRow(obdobi);
			}
			else if ("denik".equals(typ)) {
				TableRowDenik denik = (TableRowDenik) arrayList.get(i);
				tableData.addTableRow(denik);
			}
			else if ("rada".equals(typ)) {
				TableRowCRada rada = (TableRowCRada) arrayList.get(i);
				tableData.addTableRow(rada);
			}
			else if ("radavazba".equals(typ)) {
				TableRowCRadaVazba radaVazba = (TableRowCRadaVazba) arrayList.get(i);
				tableData.addTableRow(radaVazba);
			}
			else if ("predkontace".equals(typ)) {
				TableRowCPredkontace predkontace = (TableRowCPredkontace) arrayList.get(i);
				tableData.addTableRow(predkontace);
			}
			else if ("pokladna".equals(typ)) {
				TableRowCPokladna pokladna = (TableRowCPokladna) arrayList.get(i);
				tableData.addTableRow(pokladna);
			}
			else if ("pokladnaView".equals(typ)) {
				TableRowCPokladnaView pokladnaView = (TableRowCPokladnaView) arrayList.get(i);
				tableData.addTableRow(pokladnaView);
			}
			else if ("primyvstup".equals(typ)) {
				TableRowPrimyVstup primyvstup = (TableRowPrimyVstup) arrayList.get(i);
				tableData.addTableRow(primyvstup);
			}
		}
		return tableData;
	}

   /**
    * Reads every partner master row sorted by nazev, without contacts, accounts or addresses;
    * getPartnerData loads those for a single partner.
    */
   public Object getPartnerSeznam() {
		try {
		   ArrayList vysledek = dB.readAllObject(TableRowPartner.class, null, new TableDBOrderBy("nazev"));
		   return ArrayList2TableData(vysledek, "partner");
		}
		catch (Exception e) {
			logger.error("Chyba ",e);
			return new ChybaDB(e);
		}
   }

   public Object getCKodHlaSeznam(String typ) {
		try {
			// typ goes into a quoted literal after sqlText doubles its apostrophes; rows come back
			// sorted by nazev.
			ArrayList vysledek = dB.readAllObject(TableRowCKodHla.class, new TableDBWhere("typ = '" + sqlText(typ) +"'"), new TableDBOrderBy("nazev"));
			return ArrayList2TableData(vysledek, "ckodhla");
		}
		catch (Exception e) {
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
   }

   /**
    * Reads the items of one code list; nactiGlobalniData and getCiselnikData receive them in
    * poradi order.
    */
   public Object getCKodPolSeznam(int prgid) {
		try {
			ArrayList vysledek = dB.readAllObject(TableRowCKodPol.class, new TableDBWhere("prgid = " + prgid), new TableDBOrderBy("poradi"));
			return ArrayList2TableData(vysledek, "ckodpol");
		}
		catch (Exception e) {
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
   }

   /**
    * QueryPokladna returns view rows, so the result carries TableRowCPokladnaView objects, the
    * same type that setCPokladnaNovy and setCPokladnaOprav accept.
    */
   public Object getCPokladnaSeznam() {
		try {
	 	   QueryPokladna query = new QueryPokladna();
	 	   query.nacti();
	 	   ArrayList vysledek = query.getRadky();
		   return ArrayList2TableData(vysledek, "pokladnaView");
		}
		catch (Exception e) {
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
   }

   public Object getCRozvrhSeznam() {
		try {
		   ArrayList vysledek = dB.readAllObject(TableRowCRozvrh.class, null, new TableDBOrderBy("us"));
		   return ArrayList2TableData(vysledek, "crozvrh");
		}
		catch (Exception e) {
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
   }

   /**
    * Turns the query's one-row-per-document-type output into one row per series code whose typDok
    * lists all its types joined by ", ". Only neighbouring rows are merged, so it depends on
    * QueryRada returning the rows of one kod next to each other. Example: (A,FV), (A,FP), (B,BV)
    * give A with "FV, FP" and B with "BV". An empty query result gives an empty TableData.
    */
   public Object getCRadaSeznam() {
		try {
			   QueryRada query = new QueryRada();
			   query.nacti();
			   TableData tD = new TableData();
			   ArrayList vysledek = query.getRadky();
			   TableRowCRadaView rV = new TableRowCRadaView();
			   // The empty string marks that no group has been started yet, so the first row
			   // always opens a group without flushing anything.
			   String oldKod = "";

			   for(int i = 0 ; i < vysledek.size() ; i++){
				   TableRowCRadaView rV_ = (TableRowCRadaView)vysledek.get(i);
				   if(!oldKod.equals(rV_.getKod())){
					   // A change of kod closes the group built so far; it is added before rV is
					   // replaced, so no finished group is lost.
					   if(!"".equals(oldKod)){tD.addTableRow(rV);}
					   rV = new TableRowCRadaView();
					   oldKod = rV_.getKod();
					   rV.setKod(rV_.getKod());
					   rV.setNazev(rV_.getNazev());
					   rV.setPoznamka(rV_.getPoznamka());
					   rV.setTypDok(rV_.getTypDok());

				   }else{
					   // Same kod as the previous row: only the document type is appended, and
					   // nazev and poznamka keep the values of the group's first row.
					   rV.setTypDok(rV.getTypDok() +", "+rV_.getTypDok());
				   }
				   // The last row flushes the open group because no later kod change will; a
				   // one-row result is added here as well.
				   if(i==vysledek.size()-1){tD.addTableRow(rV);}

			   }

			   return tD;
		}
		catch (Exception e) {
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
   }

   /**
    * Reads every link between a series and a document type, sorted by kod; nactiGlobalniData
    * stores them in CRada next to the merged series rows.
    */
   public Object getCRadaVazbaSeznam() {
		try {
			ArrayList vysledek = dB.readAllObject(TableRowCRadaVazba.class, null, new TableDBOrderBy("kod"));
			return ArrayList2TableData(vysledek, "radavazba");
		}
		catch (Exception e) {
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
   }

   public Object getCRadaVazbaSeznam(String kod) {
	   try {
		  // Used by getCRadaData and setCRadaZrus to work with the links of a single series code.
		  ArrayList vysledek = dB.readAllObject(TableRowCRadaVazba.class, new TableDBWhere("kod = '" + sqlText(kod) + "'"), new TableDBOrderBy("kod"));
		  return ArrayList2TableData(vysledek, "radavazba");
	   }
	   catch (Exception e) {
		  logger.error("Chyba...",e);
		  return new ChybaDB(e);
	   }
   }

   public Object getCPredkontaceSeznam() {
		try {
		   ArrayList vysledek = dB.readAllObject(TableRowCPredkontace.class, null, new TableDBOrderBy("kod"));
		   return ArrayList2TableData(vysledek, "predkontace");
		}
		catch (Exception e) {
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
   }

   public Object getUzivatelSeznam() {
		try {
		   ArrayList vysledek = dB.readAllObject(TableRowUzivatel.class, null, new TableDBOrderBy("nazev"));
		   return ArrayList2TableData(vysledek, "uzivatel");
		}
		catch (Exception e) {
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
   }

   public Object getObdobiSeznam() {
		try {
		   ArrayList vysledek = dB.readAllObject(TableRowObdobi.class, null, new TableDBOrderBy("pocatek"));
		   return ArrayList2TableData(vysledek, "obdobi");
		}
		catch (Exception e) {
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
   }

   /**
    * dokladId is concatenated as it stands, so a null Long produces the condition dokladId = null,
    * which matches no row and gives an empty TableData.
    */
   public Object getDenikSeznam(Long dokladId) {
		try {
		   ArrayList vysledek = dB.readAllObject(TableRowDenik.class, new TableDBWhere("dokladId = "  + dokladId), new TableDBOrderBy("poradi"));
		   return ArrayList2TableData(vysledek, "denik");
		}
		catch (Exception e) {
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
   }

   /**
    * Returns null, not a ChybaDB, when no id is given, so callers face three outcomes. The Partner
    * is built even when the master row is missing, and in that case its kontakty, bUcty and adresy
    * stay as the Partner constructor left them. Each child list is read by the id of the loaded
    * row and sorted by poradi.
    */
   public Object getPartnerData(Long partnerId) {
		try {
		   if (partnerId == null)
			   return null;

		   TableDBWhere where = new TableDBWhere("partnerId = " + partnerId + "" );
		   Object vysledek = dB.readObject(TableRowPartner.class, where);
		   TableRowPartner kmenoveUdaje = (TableRowPartner) vysledek;
		   Partner partner = new Partner(kmenoveUdaje);
		   if (kmenoveUdaje != null) {
			   ArrayList kontakty = dB.readAllObject(TableRowKontakt.class, new TableDBWhere("partnerid = " + kmenoveUdaje.getPartnerId() ), new TableDBOrderBy("poradi"));
			   partner.setKontakty(ArrayList2TableData(kontakty, "kontakt"));
			   ArrayList bUcty = dB.readAllObject(TableRowBUcet.class, new TableDBWhere("partnerid = " + kmenoveUdaje.getPartnerId() ), new TableDBOrderBy("poradi"));
			   partner.setBUcty(ArrayList2TableData(bUcty, "bucet"));
		   	   ArrayList adresy = dB.readAllObject(TableRowAdresa.class, new TableDBWhere("partnerid = " + kmenoveUdaje.getPartnerId() ), new TableDBOrderBy("poradi"));
		   	   partner.setAdresy(ArrayList2TableData(adresy, "adresa"));
		   }

		   return partner;
		}
		catch (Exception e) {
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
   }

	/**
	 * Reads the largest contact id of a partner: naplnRow stores the int column of each fetched
	 * row in radky, and getRadek returns the first one, throwing IndexOutOfBoundsException when
	 * nothing was stored.
	 */
	static class MaxKontaktId extends SelectDB  {
		final DBKontroler owner;
		ArrayList radky;

		MaxKontaktId(DBKontroler owner) {
			super();
			this.owner = owner;
			radky = new ArrayList();
		}

		public Object getRadek() {
			return radky.get(0);
		}

		public void naplnRow(InterfaceResultSet resultSet) throws Exception{
			// The column is read by the label the database gives the unaliased aggregate, so
			// changing the SELECT text in getMaxKontaktId or adding an alias there means changing
			// this label too.
			int i = resultSet.getInt("MAX(KONTAKTID)");
			radky.add(new Integer(i));
		}
	}

   /**
    * Throws instead of returning ChybaDB because it runs inside the partner save methods, whose
    * catch blocks log the queued commands and produce the ChybaDB. Those methods number new
    * contacts from this value plus one.
    */
   public int getMaxKontaktId(long partnerId) throws Exception{
		MaxKontaktId maxId = new MaxKontaktId(this);
		maxId.provedSelect(dB.getConnPool(), "SELECT MAX (kontaktid) FROM y_kontakt WHERE partnerid = " + partnerId);
		return ((Integer)maxId.getRadek()).intValue();
   }

	/**
	 * Same pattern as MaxKontaktId for addresses; its label must match the aggregate in
	 * getMaxAdresaId.
	 */
	static class MaxAdresaId extends SelectDB  {
		final DBKontroler owner;
		ArrayList radky;

		MaxAdresaId(DBKontroler owner) {
			super();
			this.owner = owner;
			radky = new ArrayList();
		}

		public Object getRadek() {
			return radky.get(0);
		}

		public void naplnRow(InterfaceResultSet resultSet) throws Exception{
			int i = resultSet.getInt("MAX(ADRESAID)");
			radky.add(new Integer(i));
		}
   }

   /**
    * Gives the base for address numbering in setPartnerNovy and setPartnerOprav; because the query
    * filters by partnerid, ids are unique only within one partner.
    */
   public int getMaxAdresaId(long partnerId) throws Exception{
		MaxAdresaId maxId = new MaxAdresaId(this);
		maxId.provedSelect(dB.getConnPool(), "SELECT MAX (adresaid) FROM y_adresa WHERE partnerid = " + partnerId);
		return ((Integer)maxId.getRadek()).intValue();
   }

	/**
	 * Same pattern for partner bank accounts, read by the label of the aggregate in getMaxBUcetId.
	 */
	static class MaxBUcetId extends SelectDB  {
		final DBKontroler owner;
		ArrayList radky;

		MaxBUcetId(DBKontroler owner) {
			super();
			this.owner = owner;
			radky = new ArrayList();
		}

		public Object getRadek() {
			return radky.get(0);
		}

		public void naplnRow(InterfaceResultSet resultSet) throws Exception{
			int i = resultSet.getInt("MAX(BUCETID)");
			radky.add(new Integer(i));
		}
   }

   /**
    * Gives the base for numbering a partner's new bank accounts in the partner save methods.
    */
   public int getMaxBUcetId(long partnerId) throws Exception{
		MaxBUcetId maxId = new MaxBUcetId(this);
		maxId.provedSelect(dB.getConnPool(), "SELECT MAX (bucetid) FROM y_bucet WHERE partnerid = " + partnerId);
		return ((Integer)maxId.getRadek()).intValue();
   }

	/**
	 * Same pattern for the organisation's own bank accounts.
	 */
	static class MaxBUcetUJId extends SelectDB  {
		final DBKontroler owner;
		ArrayList radky;

		MaxBUcetUJId(DBKontroler owner) {
			super();
			this.owner = owner;
			radky = new ArrayList();
		}

		public Object getRadek() {
			return radky.get(0);
		}

		public void naplnRow(InterfaceResultSet resultSet) throws Exception{
			int i = resultSet.getInt("MAX(BUCETUJID)");
			radky.add(new Integer(i));
		}
   }

   /**
    * Unlike the partner-level maxima this select has no filter, so bucetujid is numbered across
    * the whole y_bucetuj table; setBUcetUJNovy adds one to it.
    */
   public int getMaxBUcetUJId() throws Exception{
		MaxBUcetUJId maxId = new MaxBUcetUJId(this);
		maxId.provedSelect(dB.getConnPool(), "SELECT MAX (bucetujid) FROM y_bucetuj");
		return ((Integer)maxId.getRadek()).intValue();
   }

	/**
	 * Reads a long aggregate labelled MAX(PCMD), which ties it to a SELECT of MAX (pcmd) without
	 * an alias.
	 */
	static class MaxPCMD extends SelectDB  {
		final DBKontroler owner;
		ArrayList radky;

		MaxPCMD(DBKontroler owner) {
			super();
			this.owner = owner;
			radky = new ArrayList();
		}

		public Object getRadek() {
			return radky.get(0);
		}

		public void naplnRow(InterfaceResultSet resultSet) throws Exception{
			long i = resultSet.getLong("MAX(PCMD)");
			radky.add(new Long(i));
		}
	}

	/**
	 * Shared by getPoradiDenik and getMaxPoradiBUcetUJ; both select MAX (poradi) without an alias,
	 * so one label fits both tables.
	 */
	static class MaxPoradi extends SelectDB  {
		final DBKontroler owner;
		ArrayList radky;

		MaxPoradi(DBKontroler owner) {
			super();
			this.owner = owner;
			radky = new ArrayList();
		}

		public Object getRadek() {
			return radky.get(0);
		}

		public void naplnRow(InterfaceResultSet resultSet) throws Exception{
			int i = resultSet.getInt("MAX(PORADI)");
			radky.add(new Integer(i));
		}
	}

   /**
    * Returns the highest line number of one document; new journal lines are numbered from it plus
    * one. The value comes from stored rows, so lines queued but not yet committed are not counted.
    */
   public int getPoradiDenik(long dokladId) throws Exception{
	   MaxPoradi maxP = new MaxPoradi(this);
	   maxP.provedSelect(dB.getConnPool(), "SELECT MAX (poradi) FROM a_denik WHERE dokladid = " + dokladId);
	   return ((Integer)maxP.getRadek()).intValue();
   }

   /**
    * Returns the Integer itself or a ChybaDB and leaves the numbering to the caller.
    */
   public Object getMaxPoradiBUcetUJ() {
	 	try {
			MaxPoradi maxP = new MaxPoradi(this);
			maxP.provedSelect(dB.getConnPool(), "SELECT MAX (poradi) FROM y_bucetuj");
			return ((Integer)maxP.getRadek());
	 	}
	 	catch (Exception e) {
	 		logger.error("Chyba...",e);
			return new ChybaDB(e);
	 	}
   }

	/**
	 * Reads the value aliased NEXTVAL in getNextPartnerId.
	 */
	static class NextPartnerId extends SelectDB  {
		final DBKontroler owner;
		ArrayList radky;

		NextPartnerId(DBKontroler owner) {
			super();
			this.owner = owner;
			radky = new ArrayList();
		}

		public Object getRadek() {
			return radky.get(0);
		}

		public void naplnRow(InterfaceResultSet resultSet) throws Exception{
			long i = resultSet.getLong("NEXTVAL");
			radky.add(new Long(i));
		}
   }

	/**
	 * Draws the next value of the partner sequence outside any transaction; a later failed save
	 * does not give the value back, so gaps in partner ids are normal.
	 */
	private long getNextPartnerId() throws Exception {
		NextPartnerId nextPartnerId = new NextPartnerId(this);
		nextPartnerId.provedSelect(dB.getConnPool(), "SELECT SEQ_Y_PARTNER.NEXTVAL AS NEXTVAL FROM dual");
		return ((Long)nextPartnerId.getRadek()).longValue();
	}

	/**
	 * Same as NextPartnerId for the document sequence.
	 */
	static class NextDokladId extends SelectDB {
		final DBKontroler owner;
		ArrayList radky;

		NextDokladId(DBKontroler owner) {
			super();
			this.owner = owner;
			radky = new ArrayList();
		}

		public Object getRadek() {
			return radky.get(0);
		}

		public void naplnRow(InterfaceResultSet resultSet) throws Exception{
			long i = resultSet.getLong("NEXTVAL");
			radky.add(new Long(i));
		}
	}

	/**
	 * Supplies the dokladid for every new document saved through setDokladDenikNovy, setPSNovy and
	 * setPSOprava.
	 */
	private long getNextDokladId() throws Exception {
		NextDokladId nextDokladId = new NextDokladId(this);
		nextDokladId.provedSelect(dB.getConnPool(), "SELECT SEQ_A_DOKLAD.NEXTVAL AS NEXTVAL FROM dual");
		return ((Long)nextDokladId.getRadek()).longValue();
	}

	/**
	 * Reads the largest document number; the label must match MAX (cislo) in getMaxCisloDokladu.
	 */
	static class MaxCisloDokladu extends SelectDB {
		final DBKontroler owner;
		ArrayList radky;

		MaxCisloDokladu(DBKontroler owner) {
			super();
			this.owner = owner;
			radky = new ArrayList();
		}

		public Object getRadek() {
			return radky.get(0);
		}

		public void naplnRow(InterfaceResultSet resultSet) throws Exception{
			int i = resultSet.getInt("MAX(CISLO)");
			radky.add(new Integer(i));
		}
	}

	/**
	 * The maximum is taken within one series and one period, so numbering is per series and
	 * period; setPSNovy and setPSOprava use it plus one as the number of a new document.
	 */
	public Object getMaxCisloDokladu(String rada, String obdobi) {
		try {
			MaxCisloDokladu maxCisloDokladu = new MaxCisloDokladu(this);
			maxCisloDokladu.provedSelect(dB.getConnPool(), "SELECT MAX (cislo) FROM a_doklad WHERE rada = '" + sqlText(rada) + "' AND obdobi = '" + sqlText(obdobi) + "'");
			return ((Integer)maxCisloDokladu.getRadek());
		}
		catch (Exception e) {
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
	}

   /**
    * Saves a new partner with its addresses, contacts and bank accounts in one transaction. The
    * partner id comes from the sequence first and is written onto the master and every child
    * before anything is queued, so all rows share it. Returns the same Partner with the ids filled
    * in, or a ChybaDB; ids assigned in memory stay on the objects even when the commit fails.
    */
   public Object setPartnerNovy(Partner novyPartner) {
	  DBTransakce transakce = dB.vytvorDBTransakci();
	  try {

		 Long novyPartnerId = new Long(getNextPartnerId());
		 novyPartner.getKmenoveUdaje().setPartnerId(novyPartnerId);
		 transakce.pridejNovy(novyPartner.getKmenoveUdaje());

		 TableData adresy = novyPartner.getAdresy();
		 // Read for an id under which nothing has been stored yet; the value is the base for
		 // numbering the new addresses.
		 int maxAdresaId = getMaxAdresaId(novyPartnerId.intValue());
		 for(int i = 0; i < adresy.getRowCount(); i++){
			// Blank rows are checked first and skipped, so a blank row flagged new is never
			// inserted; a row that is neither new nor changed is left out too.
			if(((TableRowAdresa) adresy.getTableRow(i)).isPrazdny()){
			}else
			if(adresy.getTableRow(i).isNovy())
			{
			   TableRowAdresa tr = (TableRowAdresa) adresy.getTableRow(i);
			   tr.setPartnerId(novyPartnerId);
			   // Example: with a stored maximum of 4, two new addresses receive 5 and 6; the
			   // counter advances after each row so rows in one batch never share an id.
			   tr.setAdresaId(new Integer(maxAdresaId + 1));
			   maxAdresaId++;
			   transakce.pridejNovy(tr);
			}else
			if(adresy.getTableRow(i).isOpraveno())
			{
			   TableRowAdresa tr = (TableRowAdresa) adresy.getTableRow(i);
			   tr.setPartnerId(novyPartnerId);
			   transakce.pridejOpraveny(tr);
			}
		 }

		 TableData kontakty = novyPartner.getKontakty();
		 int maxKontaktId = getMaxKontaktId(novyPartnerId.intValue());
		 for(int i = 0; i < kontakty.getRowCount(); i++){
			if(((TableRowKontakt) kontakty.getTableRow(i)).isPrazdny()){
			}else
			if(kontakty.getTableRow(i).isNovy())
			{
			   TableRowKontakt tr = (TableRowKontakt) kontakty.getTableRow(i);
			   tr.setPartnerId(novyPartnerId);
			   tr.setKontaktId(new Integer(maxKontaktId + 1));
			   maxKontaktId++;
			   transakce.pridejNovy(tr);
			}else
			if(kontakty.getTableRow(i).isOpraveno())
			{
			   TableRowKontakt tr = (TableRowKontakt) kontakty.getTableRow(i);
			   tr.setPartnerId(novyPartnerId);
			   transakce.pridejOpraveny(tr);
			}
		 }

		 TableData bUcty = novyPartner.getBUcty();
		 int maxBUctyId = getMaxBUcetId(novyPartnerId.intValue());
		 for(int i = 0; i < bUcty.getRowCount(); i++){
			if(((TableRowBUcet) bUcty.getTableRow(i)).isPrazdny()){
			}else
			if(bUcty.getTableRow(i).isNovy())
			{
			   TableRowBUcet tr = (TableRowBUcet) bUcty.getTableRow(i);
			   tr.setPartnerId(novyPartnerId);
			   tr.setBUcetId(new Integer(maxBUctyId + 1));
			   maxBUctyId++;
			   transakce.pridejNovy(tr);
			}else
			if(bUcty.getTableRow(i).isOpraveno())
			{
			   TableRowBUcet tr = (TableRowBUcet) bUcty.getTableRow(i);
			   tr.setPartnerId(novyPartnerId);
			   transakce.pridejOpraveny(tr);
			}
		 }

		 // Everything queued above is committed together; if any statement fails, uloz throws and
		 // the catch returns ChybaDB.
		 transakce.uloz();
		 return novyPartner;
	  }
	  catch (Exception e) {
		 // ukazPrikazy lists the queued statements, which shows which row of the batch the
		 // database rejected.
		 logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
		 logger.error("Chyba...",e);
		 return new ChybaDB(e);
	  }
   }

   /**
    * Saves edits to an existing partner in one transaction. The master row is updated, and for
    * each child collection the rows removed in the editor are deleted before new rows are numbered
    * and inserted and changed rows are updated. Returns Boolean true or a ChybaDB.
    */
   public Object setPartnerOprav(Partner partner) {
	  DBTransakce transakce = dB.vytvorDBTransakci();
	  try {

		 transakce.pridejOpraveny(partner.getKmenoveUdaje());

		 TableData adresy= partner.getAdresy();

		 // getArrayZrusenych yields rows removed from the TableData that still have to be deleted
		 // in the database; they are queued before the new and changed rows.
		 Object[] zrusenePolozky= adresy.getArrayZrusenych();
		 for(int i = 0; i < zrusenePolozky.length; i++){
			TableRowAdresa tr =(TableRowAdresa) zrusenePolozky[i];
			transakce.pridejZruseny(tr);
		 }

		 // The base comes from stored rows, so ids of rows deleted in this same batch still count
		 // and are not reused.
		 int maxAdresaId = getMaxAdresaId(partner.getKmenoveUdaje().getPartnerId().intValue());
		 for(int i = 0; i < adresy.getRowCount(); i++){
			if(((TableRowAdresa) adresy.getTableRow(i)).isPrazdny()){
			}else
			if(adresy.getTableRow(i).isNovy())
			{
			   TableRowAdresa tr = (TableRowAdresa) adresy.getTableRow(i);
			   tr.setPartnerId(partner.getKmenoveUdaje().getPartnerId());
			   tr.setAdresaId(new Integer(maxAdresaId + 1));
			   maxAdresaId++;
			   transakce.pridejNovy(tr);
			}else
			if(adresy.getTableRow(i).isOpraveno())
			{
			   TableRowAdresa tr = (TableRowAdresa) adresy.getTableRow(i);
			   tr.setPartnerId(partner.getKmenoveUdaje().getPartnerId());
			   transakce.pridejOpraveny(tr);
			}
		 }

		 TableData kontakty = partner.getKontakty();

		 zrusenePolozky= kontakty.getArrayZrusenych();
		 for(int i = 0; i < zrusenePolozky.length; i++){
			TableRowKontakt tr =(TableRowKontakt) zrusenePolozky[i];
			transakce.pridejZruseny(tr);
		 }

		 int maxKontaktId = getMaxKontaktId(partner.getKmenoveUdaje().getPartnerId().intValue());
		 for(int i = 0; i < kontakty.getRowCount(); i++){
			if(((TableRowKontakt) kontakty.getTableRow(i)).isPrazdny()){
			}else
			if(kontakty.getTableRow(i).isNovy())
			{
			   TableRowKontakt tr = (TableRowKontakt) kontakty.getTableRow(i);
			   tr.setPartnerId(partner.getKmenoveUdaje().getPartnerId());
			   tr.setKontaktId(new Integer(maxKontaktId + 1));
			   maxKontaktId++;
			   transakce.pridejNovy(tr);
			}else
			if(kontakty.getTableRow(i).isOpraveno())
			{
			   TableRowKontakt tr = (TableRowKontakt) kontakty.getTableRow(i);
			   tr.setPartnerId(partner.getKmenoveUdaje().getPartnerId());
			   transakce.pridejOpraveny(tr);
			}
		 }

		 TableData bUcty = partner.getBUcty();

		 zrusenePolozky= bUcty.getArrayZrusenych();
		 for(int i = 0; i < zrusenePolozky.length; i++){
			TableRowBUcet tr =(TableRowBUcet) zrusenePolozky[i];
			transakce.pridejZruseny(tr);
		 }

		 int maxBUctyId = getMaxBUcetId(partner.getKmenoveUdaje().getPartnerId().intValue());
		 for(int i = 0; i < bUcty.getRowCount(); i++){
			if(((TableRowBUcet) bUcty.getTableRow(i)).isPrazdny()){
			}else
			if(bUcty.getTableRow(i).isNovy())
			{
			   TableRowBUcet tr = (TableRowBUcet) bUcty.getTableRow(i);
			   tr.setPartnerId(partner.getKmenoveUdaje().getPartnerId());
			   tr.setBUcetId(new Integer(maxBUctyId + 1));
			   maxBUctyId++;
			   transakce.pridejNovy(tr);
			}else
			if(bUcty.getTableRow(i).isOpraveno())
			{
			   TableRowBUcet tr = (TableRowBUcet) bUcty.getTableRow(i);
			   tr.setPartnerId(partner.getKmenoveUdaje().getPartnerId());
			   transakce.pridejOpraveny(tr);
			}
		 }

		  transakce.uloz();
		  return new Boolean(true);
	   }
	   catch (Exception e) {
		  logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
		  logger.error("Chyba...",e);
		  return new ChybaDB(e);
	   }
   }

   /**
    * Saves a code list header and its items. The header update is queued before the try, so an
    * exception there reaches the caller instead of becoming a ChybaDB. Unlike the partner methods,
    * deletions here are queued after the inserts and updates.
    */
   public Object setCiselnikOprav(CiselnikOKbaseOne ciselnik) {
	  DBTransakce transakce = dB.vytvorDBTransakci();
	  transakce.pridejOpraveny(ciselnik.getHlavicka());
	  try {

		 // Every item, blank ones included, first gets the header's prgId, so new items are
		 // inserted under the list they belong to.
		 Object[] polozky= ciselnik.getPolozky().getArray();
		 for(int i = 0; i < polozky.length; i++){
			((TableRowCKodPol) polozky[i]).setPrgId(ciselnik.getHlavicka().getPrgId());
		 }
		 for(int i = 0; i < polozky.length; i++){
			TableRowCKodPol polozka = (TableRowCKodPol) polozky[i];
			if(polozka.isPrazdny()){
			}else
			if(polozka.isNovy())
			{
			   transakce.pridejNovy(polozka);
			}else
			if(polozka.isOpraveno())
			{
			   transakce.pridejOpraveny(polozka);
			}
		 }

		 Object[] zrusenePolozky = ciselnik.getPolozky().getArrayZrusenych();
		 for(int i = 0; i < zrusenePolozky.length; i++){
			TableRowCKodPol polozka = (TableRowCKodPol) zrusenePolozky[i];
			transakce.pridejZruseny(polozka);
		 }

		 transakce.uloz();
		 return new Boolean(true);
	  }
	  catch (Exception e) {
		 logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
		 logger.error("Chyba...",e);
		 return new ChybaDB(e);
	  }
   }

   /**
    * Deletes a partner with all its contacts, bank accounts and addresses. All rows are read
    * before anything is queued, and the child rows are queued ahead of the partner row itself. An
    * id with no rows still reaches uloz with nothing queued.
    */
   public Object setPartnerZrus(long partnerid) {
	  DBTransakce transakce = dB.vytvorDBTransakci();
	  try {
		 ArrayList kontakty = dB.readAllObject(TableRowKontakt.class,
			new TableDBWhere("partnerid = " + partnerid));
		 ArrayList bucty = dB.readAllObject(TableRowBUcet.class,
			new TableDBWhere("partnerid = " + partnerid));
		 ArrayList adresy = dB.readAllObject(TableRowAdresa.class,
			new TableDBWhere("partnerid = " + partnerid));
		 ArrayList partneri = dB.readAllObject(TableRowPartner.class,
			new TableDBWhere("partnerid = " + partnerid));

		 for (int i = 0; i < kontakty.size(); i++) {
			transakce.pridejZruseny( (TableRowKontakt) kontakty.get(i));
		 }
		 for (int i = 0; i < bucty.size(); i++) {
			transakce.pridejZruseny( (TableRowBUcet) bucty.get(i));
		 }
		 for (int i = 0; i < adresy.size(); i++) {
			transakce.pridejZruseny( (TableRowAdresa) adresy.get(i));
		 }
		 for (int i = 0; i < partneri.size(); i++) {
			transakce.pridejZruseny( (TableRowPartner) partneri.get(i));
		 }

		 transakce.uloz();
		 return new Boolean(true);
	  }
	  catch (Exception e) {
		 logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
		 logger.error("Chyba...",e);
		 return new ChybaDB(e);
	  }
   }

   /**
    * Looks a user up by exact name and returns whatever readObject yields for that condition cast
    * to TableRowUzivatel, or a ChybaDB.
    */
   public Object overUzivatel(String nazev) {
	  try {
		 TableDBWhere where = new TableDBWhere("nazev = '" + sqlText(nazev) +"'");
		 Object vysledek = dB.readObject(TableRowUzivatel.class, where);
		 return ( (TableRowUzivatel) vysledek);
	  }
	  catch (Exception e) {
		 logger.error("Chyba...", e);
		 return new ChybaDB(e);
	  }
   }

   public Object getTableRowParamUJ() {
	  try {
		 // Read without any condition, so the result is the single row readObject yields for the
		 // whole table.
		 return (TableRowParamUJ) dB.readObject(TableRowParamUJ.class);
	  }
	  catch (Exception e) {
		 logger.error("Chyba...", e);
		 return new ChybaDB(e);
	  }
   }

   public Object getBUcetUJSeznam() {
	  try {
		 // Reads the organisation's bank accounts through QueryBUcetUJ as view rows, the type that
		 // setBUcetUJNovy and setBUcetUJOprav accept back.
		 QueryBUcetUJ query = new QueryBUcetUJ();
		 query.nacti();
		 ArrayList vysledek = query.getRadky();
		 return ArrayList2TableData(vysledek, "bucetujView");
	  }
	  catch (Exception e) {
		 logger.error("Chyba...",e);
		 return new ChybaDB(e);
	  }
   }

   /**
    * Queues a new document with its journal lines into a caller-owned transaction and, for bank
    * and cash documents, links it to the documents it settles and raises their paid amounts. It
    * does not commit: the caller runs uloz, so grant, internal-document and opening-balance saves
    * can store many documents in one commit. Exceptions are not caught here. Returns the same
    * DokladDenik, now carrying its new dokladid.
    */
   public DokladDenik setDokladDenikNovy(DBTransakce transakce, DokladDenik dokladDenik) throws Exception{
	  // The id is drawn before anything is queued because the document row, its journal lines and
	  // the payment link all need it.
	  Long novyDokladId = new Long(getNextDokladId());
	  dokladDenik.getDoklad().setDokladId(novyDokladId);
	  transakce.pridejNovy(dokladDenik.getDoklad());

	  TableData denik = dokladDenik.getDenik();
	  // Taken for an id just drawn from the sequence, so it gives the base for numbering the new
	  // lines.
	  int maxPoradiDenik = getPoradiDenik(novyDokladId.longValue());
	  for(int i = 0; i < denik.getRowCount(); i++){
		if(((TableRowDenik) denik.getTableRow(i)).isPrazdny()){
		}else
		if(denik.getTableRow(i).isNovy())
		{
		   // The queued object is the one toTableRowDenik returns, and the id and line number are
		   // set on that object, not on the row held in the TableData.
		   TableRowDenik tr = ((TableRowDenik) denik.getTableRow(i)).toTableRowDenik();
		   tr.setDokladId(novyDokladId);
		   // Example: with a base of 0, three new lines get poradi 1, 2 and 3.
		   tr.setPoradi(new Integer(maxPoradiDenik + 1));
		   maxPoradiDenik++;
		   transakce.pridejNovy(tr);
		}else
		if(denik.getTableRow(i).isOpraveno())
		{
		   TableRowDenik tr = ((TableRowDenik) denik.getTableRow(i)).toTableRowDenik();
		   tr.setDokladId(novyDokladId);
		   transakce.pridejOpraveny(tr);
		}
	  }

	   // Only bank and cash documents carry payments; for every other type the method ends after
	   // the journal lines.
	   if(
		  dokladDenik.getDoklad().isBankovni()
		  ||
		  dokladDenik.getDoklad().isPokladni()
		){

		  TableData uhrady = dokladDenik.getUhrady();


		  // For a received document the shared key lives in each settled document's PCMD and is
		  // copied into this document's PCDAL.
		  if(dokladDenik.isPrijaty()) {
			 Long pcmd = null;
			 // The first non-null key among the settled documents wins, so documents that are
			 // already linked keep their existing group.
			 for (int i = 0; i < uhrady.getRowCount(); i++) {
				pcmd = ( (TableRowDoklad) uhrady.getTableRow(i)).getPCMD();
				if (pcmd != null)
				   break;
			 }
			 // Example: keys null, 812, 812 give 812 for all; keys all null with a new id of 5000
			 // give 5000 for all. With no settled documents the key stays null and PCDAL is set to
			 // null.
			 if (pcmd == null && uhrady.getRowCount()!= 0) {
				pcmd = novyDokladId;
			 }
			  for (int i = 0; i < uhrady.getRowCount(); i++) {
				 ((TableRowDoklad) uhrady.getTableRow(i)).setPCMD(pcmd);
			  }
			  dokladDenik.setUhrady(uhrady);
			  dokladDenik.getDoklad().setPCDAL(pcmd);
		  }
		  else if(dokladDenik.isVydany()) {
			 // Mirror of the received branch: the key is taken from and written to PCDAL of the
			 // settled documents and stored in this document's PCMD, the field getDokladDenik
			 // follows for issued documents.
			 Long pcdal = null;
			 for (int i = 0; i < uhrady.getRowCount(); i++) {
				pcdal = ( (TableRowDoklad) uhrady.getTableRow(i)).getPCDAL();
				if (pcdal != null)
				   break;
			 }
			 if (pcdal == null && uhrady.getRowCount()!= 0) {
				pcdal = novyDokladId;
			 }
			  for (int i = 0; i < uhrady.getRowCount(); i++) {
				 ((TableRowDoklad) uhrady.getTableRow(i)).setPCDAL(pcdal);
			  }
			  dokladDenik.setUhrady(uhrady);
			  dokladDenik.getDoklad().setPCMD(pcdal);
		  }


		  // With one settled document this payment is added to what was already paid on it; with
		  // several, each is marked as paid in full instead.
		  if(uhrady.getRowCount()==1){

			 if(
				dokladDenik.isVCiziMene()
			 ){

				dokladDenik.getDoklad().getCastkaCM().doubleValue();
				// uZap is the settled document's paid amount in foreign currency before this
				// payment, and uZapCZK its paid amount in domestic currency.
				double uZap = ((TableRowDoklad)uhrady.getTableRow(0)).getZaplCM();
				double castka =  dokladDenik.getDoklad().getCastka();
				double uZapCZK = ((TableRowDoklad)uhrady.getTableRow(0)).getZapl();

				// The update is queued on the row toTableRowDoklad returns, not on the row held in
				// uhrady.
				TableRowDoklad trD = ((TableRowDoklad)uhrady.getTableRow(0)).toTableRowDoklad();
				if(trD.isVCiziMene()){
				   // The foreign amount credited comes from this document's domestic amount and
				   // the settled document's rate. Example: castka 2500, kurz 25 and an earlier
				   // paid 40 give a new zaplCM of 2500 / 25 + 40 = 140.
				   trD.setZaplCM(new Double(castka / trD.getKurz().doubleValue() + uZap));
				}
				// The domestic paid amount always grows by this document's full amount, whether or
				// not the settled document is in foreign currency.
				trD.setZapl(new Double(castka + uZapCZK));

				transakce.pridejOpraveny(trD);




			 }else{

				// In domestic currency both amounts of this document are added as they stand;
				// zaplCM changes only when the settled document itself is in foreign currency.
				double castka =  dokladDenik.getDoklad().getCastka();
				double castkaCM =  dokladDenik.getDoklad().getCastkaCM();
				double uZap = ((TableRowDoklad)uhrady.getTableRow(0)).getZapl();
				double uZapCM = ((TableRowDoklad)uhrady.getTableRow(0)).getZaplCM();

				TableRowDoklad trD = ((TableRowDoklad)uhrady.getTableRow(0)).toTableRowDoklad();


				// Example: castka 1000 and an earlier paid 250 give a new zapl of 1250.
				trD.setZapl(new Double(castka + uZap));
				if(trD.isVCiziMene()){
				   trD.setZaplCM(new Double(castkaCM + uZapCM));
				}
				transakce.pridejOpraveny(trD);

			 }

		  }
		  else{

			 // With several settled documents this document's amount is not split among them: each
			 // settled document's zapl is set to its own castka, and its zaplCM to its castkaCM
			 // when it is in foreign currency, marking it as paid in full.
			 if(
				dokladDenik.isVCiziMene()
			 ){
				for (int i = 0; i < uhrady.getRowCount(); i++) {
				   Double castkaCM = ((TableRowDoklad)uhrady.getTableRow(i)).getCastkaCM();
				   Double castka = ((TableRowDoklad)uhrady.getTableRow(i)).getCastka();


				   TableRowDoklad trD = ((TableRowDoklad)uhrady.getTableRow(i)).toTableRowDoklad();
				   if(trD.isVCiziMene()){
						trD.setZaplCM(castkaCM);
						}
				   trD.setZapl(castka);
				   transakce.pridejOpraveny(trD);


				}
			 }else{
				for (int i = 0; i < uhrady.getRowCount(); i++) {
				   Double castka = ((TableRowDoklad)uhrady.getTableRow(i)).getCastka();



				   Double castkaCM = ((TableRowDoklad)uhrady.getTableRow(i)).getCastkaCM();

				   TableRowDoklad trD = ((TableRowDoklad)uhrady.getTableRow(i)).toTableRowDoklad();
				   trD.setZapl(castka);
				   if(trD.isVCiziMene()){
						trD.setZaplCM(castkaCM);
						}
				   transakce.pridejOpraveny(trD);

				}
			 }
		  }

	   }

	   return dokladDenik;
   }

   /**
    * Owns the transaction for a single document save: the shared overload queues the rows, this
    * method commits them and returns the DokladDenik with its new id or a ChybaDB.
    */
   public Object setDokladDenikNovy(DokladDenik dokladDenik) {
	  DBTransakce transakce = dB.vytvorDBTransakci();
	  try {
		 DokladDenik dD = setDokladDenikNovy(transakce, dokladDenik);
		 transakce.uloz();
		 return dD;
	  }
	  catch (Exception e) {
		 logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
		 logger.error("Chyba...",e);
		 return new ChybaDB(e);
	  }
   }

	/**
	 * Returns plain TableRowDoklad rows, unlike getDokladSeznam with the same three arguments,
	 * which returns TableRowDokladView rows from QueryDoklad.
	 */
	public Object getDokladSeznam2(String rada, Integer cislo, String obdobi) {
		try {
			ArrayList vysledek = dB.readAllObject(TableRowDoklad.class, new TableDBWhere("rada = '"  + sqlText(rada)
				+ "' AND cislo = " + cislo + " AND obdobi = '" + sqlText(obdobi) + "'"), null);
			return ArrayList2TableData(vysledek, "doklad");
		}
		catch (Exception e) {
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
	}

   /**
    * Commits the rows that setDokladDenikOprav queues into a fresh transaction and returns Boolean
    * true or a ChybaDB.
    */
   public Object setDokladDenikOprav(DokladDenik dokladDenik) {
	  DBTransakce transakce = dB.vytvorDBTransakci();
	  try {
		 setDokladDenikOprav(transakce, dokladDenik);

		 transakce.uloz();
		 return new Boolean(true);
	  }
	  catch (Exception e) {
		 logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
		 logger.error("Chyba...",e);
		 return new ChybaDB(e);
	  }
   }

   /**
    * Queues the edits of an existing document into a caller-owned transaction without committing.
    * For a type starting with B, the documents that share the stored series, number and period
    * receive the edited document's issue date, number and period. Removed journal lines are
    * deleted, new ones are numbered after the stored maximum and changed ones are updated. A null
    * or empty typ makes substring throw.
    */
   public void setDokladDenikOprav(DBTransakce transakce, DokladDenik dokladDenik) throws Exception {
	  if ("B".equals(dokladDenik.getDoklad().getTyp().substring(0, 1)))
	  {
		 TableDBWhere where = new TableDBWhere("dokladId = " +
			dokladDenik.getDoklad().getDokladId().longValue() + "");
		 Object vysledek = dB.readObject(TableRowDoklad.class, where);
		 // The stored row is read so the siblings are found by the series, number and period
		 // before this edit, not by the new values.
		 TableRowDoklad tRD = (TableRowDoklad) vysledek;

		 Object o = getDokladSeznam(tRD.getRada(), tRD.getCislo(),
			tRD.getObdobi());
		 // When the sibling lookup returns a ChybaDB, the sibling update is skipped and the method
		 // goes on with the document itself.
		 if (o instanceof TableData)
		 {
			TableData tD = (TableData) o;
			for (int i = 0; i < tD.getRowCount(); i++)
			{
			   Long dID = ( (TableRowDoklad) tD.getTableRow(i)).getDokladId();
			   if (dokladDenik.getDoklad().getDokladId().equals(dID))
			   {
				  // After the edited document is removed from the list the index steps back,
				  // because the next row has moved into the current position.
				  tD.removeTableRow(i);
				  i--;
			   }
			   else
			   {
				  ( (TableRowDoklad) tD.getTableRow(i)).
					 setDVystav(dokladDenik.getDoklad().getDVystav());
				  ( (TableRowDoklad) tD.getTableRow(i)).setCislo(dokladDenik.
					 getDoklad().getCislo());
				  ( (TableRowDoklad) tD.getTableRow(i)).setObdobi(dokladDenik.
					 getDoklad().getObdobi());

				  // Siblings are queued through toTableRowDoklad because the list holds view rows
				  // from QueryDoklad.
				  transakce.pridejOpraveny(( (TableRowDoklad) tD.getTableRow(i)).
					 toTableRowDoklad());
			   }
			}
		 }
	  }

	  transakce.pridejOpraveny(dokladDenik.getDoklad());

	  TableData denik = dokladDenik.getDenik();

	  // Deletions are queued before the new lines, which are numbered from the stored maximum.
	  Object[] zrusenePolozky = denik.getArrayZrusenych();
	  for (int i = 0; i < zrusenePolozky.length; i++) {
		 TableRowDenik tr = ( (TableRowDenik) zrusenePolozky[i]).toTableRowDenik();
		 transakce.pridejZruseny(tr);
	  }

	  int maxPoradiDenik = getPoradiDenik(dokladDenik.getDoklad().getDokladId().
		 longValue());
	  for (int i = 0; i < denik.getRowCount(); i++) {
		 if (((TableRowDenik) denik.getTableRow(i)).isPrazdny()) {
		 } else if (denik.getTableRow(i).isNovy()) {
			TableRowDenik tr = ( (TableRowDenik) denik.getTableRow(i)).toTableRowDenik();
			tr.setDokladId(dokladDenik.getDoklad().getDokladId());
			tr.setPoradi(new Integer(maxPoradiDenik + 1));
			maxPoradiDenik++;
			transakce.pridejNovy(tr);
		 } else if (denik.getTableRow(i).isOpraveno()) {
			TableRowDenik tr = ( (TableRowDenik) denik.getTableRow(i)).toTableRowDenik();
			tr.setDokladId(dokladDenik.getDoklad().getDokladId());
			transakce.pridejOpraveny(tr);
		 }
	  }
   }

	/**
	 * Loads code lists, currencies, rates, the account schedule, periods, cash desks, series,
	 * prepared postings, own bank accounts and the organisation parameters into GlobalniData,
	 * moving the start-up progress bar as it goes. Each getter returns ChybaDB on error, and the
	 * following cast then throws ClassCastException, which is caught here, so any failed read
	 * makes the whole load return false. setPSNovy and getPS later read from the data stored here.
	 */
	public boolean nactiGlobalniData(){
	  try {

		  // Each id is read with getCKodPolSeznam and stored in GlobalniData under the same id;
		  // adding a list means adding its id here.
		  int[] ciselniky = new int[] {1,2,3,4,5,6,7,8,10,11,12,14,20,21,22,23,25,30};

		  for(int i = 0; i < ciselniky.length; i++){
			 CiselnikOKbaseOne c1 = new CiselnikOKbaseOne();
			 c1.setPolozky((TableData)getCKodPolSeznam(ciselniky[i]));
			 GlobalniData.setCiselnik(ciselniky[i],c1);

			 // Progress moves by 3 per list, from 0 to 51 over the 18 entries, before the fixed
			 // steps that follow reach 100.
			 AplikaceGUIOKbaseOne.setProgres(i*3);
		  }

		  GlobalniData.setCMena((TableData)getCMenaSeznam());
		  GlobalniData.setCKurz((TableData)getCKurzSeznam());
		  AplikaceGUIOKbaseOne.setProgres(55);
		  GlobalniData.setCRozvrh((TableData)getCRozvrhSeznam());
		  AplikaceGUIOKbaseOne.setProgres(60);
		  GlobalniData.setObdobi((TableData)getObdobiSeznam());
		  AplikaceGUIOKbaseOne.setProgres(65);
		  GlobalniData.setCPokladna((TableData)getCPokladnaSeznam());
		  AplikaceGUIOKbaseOne.setProgres(70);

		  CRada crd = new CRada();
		  // Series come from getCRadaSeznam, so each row already carries its comma-joined document
		  // types; the links are stored next to them.
		  crd.setRady((TableData) getCRadaSeznam());
		  AplikaceGUIOKbaseOne.setProgres(75);
		  crd.setVazby((TableData) getCRadaVazbaSeznam());
		  GlobalniData.setCRada(crd);
		  AplikaceGUIOKbaseOne.setProgres(80);

		  GlobalniData.setCPredkontace((TableData) getCPredkontaceSeznam());
		  AplikaceGUIOKbaseOne.setProgres(90);
		  GlobalniData.setBUctyUJ((TableData)getBUcetUJSeznam());
		  GlobalniData.setParamUJ((TableRowParamUJ)getTableRowParamUJ());
		  AplikaceGUIOKbaseOne.setProgres(100);
		  return true;
		 }
		 catch (Exception e) {
		logger.fatal("Chyba pri nacitani globalnich dat", e);
		return false;
		 }
   }


   /**
    * Queues the parameter row as an update, commits, and returns the same object that was queued.
    */
   public Object setParamUJOprav(TableRowParamUJ paramUJ) {
	  DBTransakce transakce = dB.vytvorDBTransakci();
	  try {
		 transakce.pridejOpraveny(paramUJ);
		 transakce.uloz();
		 return paramUJ;
	  }
	  catch (Exception e) {
		 logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
		 logger.error("Chyba...",e);
		 return new ChybaDB(e);
	  }
   }

   /**
    * Single-row pattern also used by setUzivatelNovy, setObdobiNovy, setCRozvrhNovy,
    * setCRozvrhOprav and the prepared posting saves: one queued row, one commit, then the row or
    * Boolean true, or a ChybaDB on failure.
    */
   public Object setUzivatelOprav(TableRowUzivatel uzivatel) {
	  DBTransakce transakce = dB.vytvorDBTransakci();
	  try {
		 transakce.pridejOpraveny(uzivatel);
		 transakce.uloz();
		 return new Boolean(true);
	  }
	  catch (Exception e) {
		 logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
		 logger.error("Chyba...",e);
		 return new ChybaDB(e);
	  }
   }

   public Object setUzivatelNovy(TableRowUzivatel novyUzivatel) {
	  DBTransakce transakce = dB.vytvorDBTransakci();
	  try {
		 transakce.pridejNovy(novyUzivatel);
		 transakce.uloz();
		 return novyUzivatel;
	  }
	  catch (Exception e) {
		 logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
		 logger.error("Chyba...",e);
		 return new ChybaDB(e);
	  }
   }

   public Object setObdobiNovy(TableRowObdobi novyObdobi) {
	  DBTransakce transakce = dB.vytvorDBTransakci();
	  try {
		 transakce.pridejNovy(novyObdobi);
		 transakce.uloz();
		 return novyObdobi;
	  }
	  catch (Exception e) {
		 logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
		 logger.error("Chyba...",e);
		 return new ChybaDB(e);
	  }
   }

   /**
    * Wraps one prefix into an array so that both forms run the same query.
    */
   public Object getDokladSeznam(String pocRetezec){
	   String[] str = new String[1];
	   str[0] = pocRetezec;
	   return getDokladSeznam(str);
   }

   /**
    * QueryDoklad.nacti receives the prefixes as given and the rows it returns are view rows.
    */
   public Object getDokladSeznam(String[] pocRetezce){
		   try {
			   QueryDoklad query = new QueryDoklad();
			   query.nacti(pocRetezce);
			   ArrayList vysledek = query.getRadky();
			   return ArrayList2TableData(vysledek, "dokladView");
		   }
		   catch (Exception e) {
			   logger.error("Chyba...",e);
			   return new ChybaDB(e);
		   }
   }

   /**
    * Same as getDokladSeznam with prefixes, but runs nactiKUhrade on QueryDoklad, so the rows are
    * the ones that query selects.
    */
   public Object getDokladKUhradeSeznam(String[] pocRetezce){
	   try {
		   QueryDoklad query = new QueryDoklad();
		   query.nactiKUhrade(pocRetezce);
		   ArrayList vysledek = query.getRadky();
		   return ArrayList2TableData(vysledek, "dokladView");
	   }
	   catch (Exception e) {
		   logger.error("Chyba...",e);
		   return new ChybaDB(e);
	   }
   }




   /**
    * Reads the documents sharing series, number and period as view rows; setDokladDenikOprav uses
    * it to find a bank document's siblings and getInterniDokladData to list the parts of an
    * internal document.
    */
   public Object getDokladSeznam(String rada, Integer cislo, String obdobi){
	   try {
		   QueryDoklad query = new QueryDoklad();
		   query.nacti(rada,cislo,obdobi);
		   ArrayList vysledek = query.getRadky();
		   return ArrayList2TableData(vysledek, "dokladView");
	   }
	   catch (Exception e) {
		   logger.error("Chyba...",e);
		   return new ChybaDB(e);
	   }
   }
   public Object getDokladSeznam(Long pcxx, Long dokladId){
	   // A null key means the document has no links yet, so an empty TableData is returned without
	   // a query.
	   if (pcxx == null) return new TableData();
	   try {
		   QueryDoklad query = new QueryDoklad();
		   query.nacti(pcxx,dokladId);
		   ArrayList vysledek = query.getRadky();
		   return ArrayList2TableData(vysledek, "dokladView");
	   }
	   catch (Exception e) {
		   logger.error("Chyba...",e);
		   return new ChybaDB(e);
	   }
   }

   /**
    * Assembles one document with its journal lines, the documents linked to it by payment, and its
    * partner. Any ChybaDB from a nested read is returned at once, so the caller gets either a
    * complete DokladDenik or an error.
    */
   public Object getDokladDenik(Long dokladId) {
		try {
			DokladDenik dokladDenik = new DokladDenik();
			dokladDenik.setDoklad((TableRowDoklad) dB.readObject(TableRowDoklad.class,
				new TableDBWhere("dokladId = " + dokladId )));

			Object denik = getDenikSeznam(dokladId);
			if (denik instanceof ChybaDB) return denik;
			dokladDenik.setDenik((TableData) denik);

			// Issued documents keep their group key in PCMD and other documents in PCDAL, the same
			// fields setDokladDenikNovy writes; uhrady is set only when that key is not null.
			if(dokladDenik.isVydany()){

			   Long pcmd = dokladDenik.getDoklad().getPCMD();
			   Object uhrady = getDokladSeznam(pcmd, dokladId);
			   if (uhrady instanceof ChybaDB) return uhrady;
         if (pcmd !=null) dokladDenik.setUhrady((TableData) uhrady);
			}
			else{
			   Long pcdal =dokladDenik.getDoklad().getPCDAL();
			   Object ob = getDokladSeznam(pcdal, dokladId);
			   if (ob instanceof ChybaDB) return ob;
         if (pcdal !=null) dokladDenik.setUhrady((TableData) ob);
			}

			if (dokladDenik.getDoklad() != null) {
				TableRowPartner kmenoveUdaje = (TableRowPartner) dB.readObject(TableRowPartner.class,
					new TableDBWhere("partnerid = " + dokladDenik.getDoklad().getPartnerId() ));
				// getPartnerData returns null for a document without partnerid, so the DokladDenik
				// then carries a null partner.
				Object ob = getPartnerData(dokladDenik.getDoklad().getPartnerId());
				if (ob instanceof ChybaDB) return ob;
				Partner partner = (Partner) ob;
				dokladDenik.setPartner(partner);
			}

			return dokladDenik;
		}
		catch (Exception e) {
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
   }

   public Object getCMenaSeznam() {
		try {
		   ArrayList vysledek = dB.readAllObject(TableRowCMena.class, null, new TableDBOrderBy("kod"));
		   return ArrayList2TableData(vysledek, "cmena");
		}
		catch (Exception e) {
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
   }

   /**
    * Reads all rates of all currencies sorted by kod; the overload with a kod reads one currency's
    * rates sorted by dplat.
    */
   public Object getCKurzSeznam() {
		try {
		   ArrayList vysledek = dB.readAllObject(TableRowCKurz.class, null, new TableDBOrderBy("kod"));
		   return ArrayList2TableData(vysledek, "ckurz");
		}
		catch (Exception e) {
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
   }

   public Object getCKurzSeznam(String kod) {
		try {
		   TableDBWhere where = new TableDBWhere("kod = '" + sqlText(kod) +"'");
		   ArrayList vysledek = dB.readAllObject(TableRowCKurz.class, where, new TableDBOrderBy("dplat"));
		   return ArrayList2TableData(vysledek, "ckurz");
		}
		catch (Exception e) {
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
   }

   /**
    * Saves a new own bank account in one transaction. The account's currency code is also written
    * to the schedule row addressed by us and ua; if that row is missing, setKodCM throws on null
    * and the method returns ChybaDB. The new id is the table-wide maximum plus one and is also set
    * on the returned view object.
    */
   public Object setBUcetUJNovy(TableRowBUcetUJView novyUcet) {
	  DBTransakce transakce = dB.vytvorDBTransakci();
	  try {
		 TableDBWhere where = new TableDBWhere("us = '" +
			sqlText(novyUcet.getUs()) + "' AND ua = '" + sqlText(novyUcet.getUa()) + "'");
		 TableRowCRozvrh rozvrh = (TableRowCRozvrh) dB.readObject(
			TableRowCRozvrh.class, where);
		 rozvrh.setKodCM(novyUcet.getKodCM());
		 transakce.pridejOpraveny(rozvrh);
		 Integer maxBUcetUJId = new Integer(getMaxBUcetUJId() + 1);
		 novyUcet.setBUcetUJId(maxBUcetUJId);

		 // The stored row is built from the view's fields, while the view's kodCM goes to the
		 // schedule row.
		 TableRowBUcetUJ novyBucetUJ = new TableRowBUcetUJ(maxBUcetUJId,
			novyUcet.getPoradi(), novyUcet.getPredcisli(),
			novyUcet.getCislo(), novyUcet.getKodBan(), novyUcet.getNazBan(),
			novyUcet.getSwift(), novyUcet.getIban(),
			novyUcet.getUs(), novyUcet.getUa(), novyUcet.getPozn(), novyUcet.getRada()
			);

	   transakce.pridejNovy(novyBucetUJ);

		 transakce.uloz();
		 return novyUcet;
	  }
	  catch (Exception e) {
		 logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
		 logger.error("Chyba...",e);
		 return new ChybaDB(e);
	  }
   }

   /**
    * Reads the stored account by bucetujid, copies every editable field from the view onto it, and
    * queues both that row and the schedule row whose currency code is updated.
    */
   public Object setBUcetUJOprav(TableRowBUcetUJView ucet) {
	  DBTransakce transakce = dB.vytvorDBTransakci();
	  try {
		 TableDBWhere where = new TableDBWhere("us = '" +
			sqlText(ucet.getUs()) + "' AND ua = '" + sqlText(ucet.getUa()) + "'");
		 TableRowCRozvrh rozvrh = (TableRowCRozvrh) dB.readObject(
			TableRowCRozvrh.class, where);
		 rozvrh.setKodCM(ucet.getKodCM());
		 transakce.pridejOpraveny(rozvrh);
		 where = new TableDBWhere("bucetujid = " + ucet.getBUcetUJId());
		 TableRowBUcetUJ ucetuj = (TableRowBUcetUJ) dB.readObject(
			TableRowBUcetUJ.class, where);
		 ucetuj.setPoradi(ucet.getPoradi());
		 ucetuj.setPredcisli(ucet.getPredcisli());
		 ucetuj.setCislo(ucet.getCislo());
		 ucetuj.setKodBan(ucet.getKodBan());
		 ucetuj.setNazBan(ucet.getNazBan());
		 ucetuj.setSwift(ucet.getSwift());
		 ucetuj.setIban(ucet.getIban());
		 ucetuj.setUs(ucet.getUs());
		 ucetuj.setUa(ucet.getUa());
		 ucetuj.setRada(ucet.getRada());
		 ucetuj.setPozn(ucet.getPozn());
		 transakce.pridejOpraveny(ucetuj);

		 transakce.uloz();
		 return new Boolean(true);
	  }
	  catch (Exception e) {
		 logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
		 logger.error("Chyba...",e);
		 return new ChybaDB(e);
	  }
   }

   /**
    * Reads the stored row by id and deletes it; a null id throws on intValue and is reported as
    * ChybaDB.
    */
   public Object setBUcetUJZrus(Integer bUcetUJId) {
	  DBTransakce transakce = dB.vytvorDBTransakci();
	  try {

		 TableDBWhere where = new TableDBWhere("bucetujid = " +
			bUcetUJId.intValue());
		 TableRowBUcetUJ bucetuj = (TableRowBUcetUJ) dB.readObject(
			TableRowBUcetUJ.class, where);

		 transakce.pridejZruseny(bucetuj);
		 transakce.uloz();
		 return new Boolean(true);
	  }
	  catch (Exception e) {
		 logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
		 logger.error("Chyba...",e);
		 return new ChybaDB(e);
	  }
   }

   /**
    * Returns a code list with its header read by prgid and its items in poradi order, or the
    * ChybaDB of the item read.
    */
   public Object getCiselnikData(Integer prgId) {
	  try {
		 CiselnikOKbaseOne cis = new CiselnikOKbaseOne();

		 TableDBWhere where = new TableDBWhere("prgid = " + prgId.intValue() + "");
		 cis.setHlava( (TableRowCKodHla) dB.readObject(TableRowCKodHla.class,
			where));
		 Object ob = getCKodPolSeznam(prgId.intValue());
		 if(ob instanceof ChybaDB) return ob;
		 cis.setPolozky((TableData) ob);

		 return cis;
	  }
	  catch (Exception e) {
		 logger.error("Chyba...",e);
		 return new ChybaDB(e);
	  }
   }

	/**
	 * Builds the edit view of one series: the first row QueryRada returns for kod, its links, and
	 * a typDok rebuilt from those links, so it reflects every stored link rather than the query's
	 * single type.
	 */
	public Object getCRadaData(String kod) {
		try {
			CRadaFiltr rF = new CRadaFiltr();

			QueryRada query = new QueryRada();
			query.nacti(kod);

			TableData tD = new TableData();
			TableRowCRadaView rV = (TableRowCRadaView)query.getRadek(0);
			rF.setRada(rV);

			Object ob = getCRadaVazbaSeznam(kod);
			if (ob instanceof ChybaDB) return ob;
			rF.setVazby((TableData) ob);

			String typyDokladu = "";
			// Joins the link types with ", " and no trailing separator. Example: links FV and FP
			// give "FV, FP"; no links give the empty string.
			Iterator iter = rF.getVazby().getIterator();
			if(iter.hasNext()){
				typyDokladu += ((TableRowCRadaVazba) iter.next()).getTypDok();
			}
			while(iter.hasNext()){
				typyDokladu += ", " + ((TableRowCRadaVazba) iter.next()).getTypDok();
			}
			rF.getRada().setTypDok(typyDokladu);

			return rF;
		}
		catch (Exception e) {
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
	}

	public Object setCRozvrhNovy(TableRowCRozvrh novyRozvrh) {
		DBTransakce transakce = dB.vytvorDBTransakci();
		try {
			transakce.pridejNovy(novyRozvrh);
			transakce.uloz();
			return novyRozvrh;
		}
		catch (Exception e) {
			logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
	}

	/**
	 * Reads all journal entries through QueryDenik as TableRowPrimyVstup rows.
	 */
	public Object getDenikSeznam() {
		try {
		   QueryDenik query = new QueryDenik();
		   query.nacti();
		   ArrayList vysledek = query.getRadky();
		   return ArrayList2TableData(vysledek, "primyvstup");
		}
		catch (Exception e) {
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
	}
	/**
	 * Same rows limited to one period; setPSNovy and setPSOprava use it to return the saved
	 * opening balances.
	 */
	public Object getDenikSeznam(String obdobi) {
		try {
		   QueryDenik query = new QueryDenik();
		   query.nactiDleObdobi(obdobi);
		   ArrayList vysledek = query.getRadky();
		   return ArrayList2TableData(vysledek, "primyvstup");
		}
		catch (Exception e) {
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
	}

	/**
	 * Copies the query's rows one by one into a new TableData without conversion.
	 */
	public Object getAmerickyDenikSeznam(String obdobi) {
		try {
			QueryAmerickyDenik query = new QueryAmerickyDenik();
			query.nactiDleObdobi(obdobi);
			TableData vysledek = new TableData();
			for (int i = 0; i < query.getRadky().size(); i++) {
				TableRowAmerickyDenik radek = (TableRowAmerickyDenik) query.getRadek(i);
				vysledek.addTableRow(radek);
			}
			return vysledek;
		}
		catch (Exception e) {
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
	}

	/**
	 * Returns a currency with its rates in dplat order, or the ChybaDB of the rate read.
	 */
	public Object getMenaData(String kod) {
		try {
			Mena mena = new Mena();

			TableDBWhere where = new TableDBWhere("kod = '" + sqlText(kod) +"'");
			mena.setMena((TableRowCMena) dB.readObject(TableRowCMena.class,
				where));
			Object ob = getCKurzSeznam(kod);
			if (ob instanceof ChybaDB) return ob;
			mena.setKurzy((TableData) ob);

			return mena;
		}
		catch (Exception e) {
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
	}

	/**
	 * Saves a new currency and its rates in one transaction; blank rates are skipped and rows that
	 * are neither new nor changed are left out. Returns the same Mena.
	 */
	public Object setMenaNovy(Mena novaMena) {
		DBTransakce transakce = dB.vytvorDBTransakci();
		try {
			transakce.pridejNovy(novaMena.getMena());
			TableData kurzy = novaMena.getKurzy();
			for (int i = 0; i < kurzy.getRowCount(); i++) {
				if (((TableRowCKurz) kurzy.getTableRow(i)).isPrazdny()) {
				}
				else if (kurzy.getTableRow(i).isNovy()) {
					TableRowCKurz tr = (TableRowCKurz) kurzy.getTableRow(i);
					transakce.pridejNovy(tr);
				}
				else if (kurzy.getTableRow(i).isOpraveno()) {
					TableRowCKurz tr = (TableRowCKurz) kurzy.getTableRow(i);
					transakce.pridejOpraveny(tr);
				}
			}

			transakce.uloz();
			return novaMena;
		}
		catch (Exception e) {
			logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
	}

	/**
	 * Like setMenaNovy for an existing currency, with removed rates queued for deletion first.
	 */
	public Object setMenaOprav(Mena mena) {
		DBTransakce transakce = dB.vytvorDBTransakci();
		try {
			transakce.pridejOpraveny(mena.getMena());

			TableData kurzy = mena.getKurzy();

			Object[] zrusenePolozky = kurzy.getArrayZrusenych();
			for (int i = 0; i < zrusenePolozky.length; i++) {
				TableRowCKurz tr = (TableRowCKurz) zrusenePolozky[i];
				transakce.pridejZruseny(tr);
			}

			for (int i = 0; i < kurzy.getRowCount(); i++) {
				if (((TableRowCKurz) kurzy.getTableRow(i)).isPrazdny()) {
				}
				else if (kurzy.getTableRow(i).isNovy()) {
					TableRowCKurz tr = (TableRowCKurz) kurzy.getTableRow(i);
					transakce.pridejNovy(tr);
				}
				else if (kurzy.getTableRow(i).isOpraveno()) {
					TableRowCKurz tr = (TableRowCKurz) kurzy.getTableRow(i);
					transakce.pridejOpraveny(tr);
				}
			}

			transakce.uloz();
			return new Boolean(true);
		}
		catch (Exception e) {
			logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
	}

	/**
	 * Deletes all stored rates of the currency before the currency row, both read from the
	 * database, so rates the caller never loaded are removed too. If the rate read fails, nothing
	 * is committed.
	 */
	public Object setMenaZrus(String kod) {
		DBTransakce transakce = dB.vytvorDBTransakci();
		try {
			Object ob = getCKurzSeznam(kod);
			if (ob instanceof ChybaDB) return ob;
			TableData tD = (TableData)ob;
			for(int i = 0; i < tD.getRowCount(); i++){
				transakce.pridejZruseny(tD.getTableRow(i));
			}

			TableDBWhere where = new TableDBWhere("kod = '" + sqlText(kod) +"'");
			TableRowCMena mena = (TableRowCMena) dB.readObject(
				TableRowCMena.class, where);
			transakce.pridejZruseny(mena);

			transakce.uloz();
			return new Boolean(true);
		}
		catch (Exception e) {
			logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
	}

	/**
	 * Saves a new cash desk and, in the same commit, writes its currency code to the schedule row
	 * with the same us and ua. The stored row is built from the view's code, name, account parts
	 * and two series fields.
	 */
	public Object setCPokladnaNovy(TableRowCPokladnaView novaPokladna) {
		DBTransakce transakce = dB.vytvorDBTransakci();
		try {
			TableDBWhere where = new TableDBWhere("us = '" + sqlText(novaPokladna.getUs()) + "' AND ua = '" + sqlText(novaPokladna.getUa()) + "'");
			TableRowCRozvrh rozvrh = (TableRowCRozvrh) dB.readObject(TableRowCRozvrh.class, where);
			rozvrh.setKodCM(novaPokladna.getKodCM());

			transakce.pridejOpraveny(rozvrh);

			TableRowCPokladna pokladna = new TableRowCPokladna(
				novaPokladna.getKod(),
				novaPokladna.getNazev(),
				novaPokladna.getUs(),
				novaPokladna.getUa(),
				novaPokladna.getRadaPrijem(),
				novaPokladna.getRadaVydej()
			);

			transakce.pridejNovy(pokladna);

			transakce.uloz();
			return novaPokladna;
		}
		catch (Exception e) {
			logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
		logger.error("Chyba...",e);
		return new ChybaDB(e);
		}
	}

	/**
	 * Same as setCPokladnaNovy, but the rebuilt cash desk row is queued as an update instead of an
	 * insert.
	 */
	public Object setCPokladnaOprav(TableRowCPokladnaView pokladnaV) {
		DBTransakce transakce = dB.vytvorDBTransakci();
		try {
			TableDBWhere where = new TableDBWhere("us = '" + sqlText(pokladnaV.getUs()) + "' AND ua = '" + sqlText(pokladnaV.getUa()) + "'");
			TableRowCRozvrh rozvrh = (TableRowCRozvrh) dB.readObject(TableRowCRozvrh.class, where);
			rozvrh.setKodCM(pokladnaV.getKodCM());

			transakce.pridejOpraveny(rozvrh);

			TableRowCPokladna pokladna = new TableRowCPokladna(
				pokladnaV.getKod(),
				pokladnaV.getNazev(),
				pokladnaV.getUs(),
				pokladnaV.getUa(),
				pokladnaV.getRadaPrijem(),
				pokladnaV.getRadaVydej()
			);
			transakce.pridejOpraveny(pokladna);

			transakce.uloz();
			return new Boolean(true);
		}
		catch (Exception e) {
			logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
	}

	/**
	 * Reads the cash desk by kod and deletes it; the schedule row keeps the currency code written
	 * earlier.
	 */
	public Object setCPokladnaZrus(String kod) {
		DBTransakce transakce = dB.vytvorDBTransakci();
		try {
			TableDBWhere where = new TableDBWhere("kod = '" + sqlText(kod) + "'");
			TableRowCPokladna pokladna = (TableRowCPokladna) dB.readObject(TableRowCPokladna.class, where);

			transakce.pridejZruseny(pokladna);

			transakce.uloz();
			return new Boolean(true);
		}
		catch (Exception e) {
			logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
	}

	public Object setCPredkontaceNovy(TableRowCPredkontace novaPredkontace) {
		DBTransakce transakce = dB.vytvorDBTransakci();
		try {
			transakce.pridejNovy(novaPredkontace);
			transakce.uloz();
			return novaPredkontace;
		}
		catch (Exception e) {
			logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
	}

	public Object setCPredkontaceOprav(TableRowCPredkontace predkontace) {
		DBTransakce transakce = dB.vytvorDBTransakci();
		try {
			transakce.pridejOpraveny(predkontace);
			transakce.uloz();
			return new Boolean(true);
		}
		catch (Exception e) {
			logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
	}

	/**
	 * Reads the prepared posting by kod and deletes it in its own transaction.
	 */
	public Object setCPredkontaceZrus(String kod) {
		DBTransakce transakce = dB.vytvorDBTransakci();
		try {
			TableDBWhere where = new TableDBWhere("kod = '" + sqlText(kod) + "'");
			TableRowCPredkontace predkontace = (TableRowCPredkontace) dB.readObject(TableRowCPredkontace.class, where);
			transakce.pridejZruseny(predkontace);
			transakce.uloz();
			return new Boolean(true);
		}
		catch (Exception e) {
			logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
	}

	/**
	 * Saves a new series and its links. The series row is built from kod, nazev and poznamka only,
	 * because typDok on the view is the joined display text and is stored through the links. After
	 * the commit the series is read back through getCRadaData, so the caller gets the joined
	 * typDok of what was stored.
	 */
	public Object setCRadaNovy(CRadaFiltr novaRada) {
		DBTransakce transakce = dB.vytvorDBTransakci();
		try {
			TableRowCRada tRCRada = new TableRowCRada(novaRada.getRada().getKod(),
				novaRada.getRada().getNazev(), novaRada.getRada().getPoznamka());
			transakce.pridejNovy(tRCRada);

			TableData vazby = novaRada.getVazby();
			for (int i = 0; i < vazby.getRowCount(); i++) {
				if (((TableRowCRadaVazba) vazby.getTableRow(i)).isPrazdny()) {
				}
				else if (vazby.getTableRow(i).isNovy()) {
					TableRowCRadaVazba tr = (TableRowCRadaVazba) vazby.getTableRow(
						i);
					transakce.pridejNovy(tr);
				}
				else if (vazby.getTableRow(i).isOpraveno()) {
					TableRowCRadaVazba tr = (TableRowCRadaVazba) vazby.getTableRow(
						i);
					transakce.pridejOpraveny(tr);
				}
			}
			transakce.uloz();

			Object ob = getCRadaData(novaRada.getRada().getKod());
			if (ob instanceof ChybaDB) return ob;
			CRadaFiltr update = (CRadaFiltr) ob;
			return update;

		}
		catch (Exception e) {
			logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
	}

	/**
	 * Updates the series row, deletes the links in getZruseneVazby and inserts the new links;
	 * links flagged as changed are not queued. The result is read back after the commit, as in
	 * setCRadaNovy.
	 */
	public Object setCRadaOprav(CRadaFiltr rada) {
		DBTransakce transakce = dB.vytvorDBTransakci();
		try {
			TableRowCRada tRCRada = new TableRowCRada(rada.getRada().getKod(),
				rada.getRada().getNazev(), rada.getRada().getPoznamka());
			transakce.pridejOpraveny(tRCRada);

			TableData zruseneVazby = rada.getZruseneVazby();
			for (int i = 0; i < zruseneVazby.getRowCount(); i++) {
				if (((TableRowCRadaVazba) zruseneVazby.getTableRow(i)).isPrazdny()) {
				}
				else {
					TableRowCRadaVazba tr = (TableRowCRadaVazba) zruseneVazby.
					getTableRow(i);
					transakce.pridejZruseny(tr);
				}
			}
			TableData vazby = rada.getVazby();
			for (int i = 0; i < vazby.getRowCount(); i++) {
				if (((TableRowCRadaVazba) vazby.getTableRow(i)).isPrazdny()) {
				}
				else if (vazby.getTableRow(i).isNovy()) {
					TableRowCRadaVazba tr = (TableRowCRadaVazba) vazby.getTableRow(i);
					transakce.pridejNovy(tr);
				}
			}
			transakce.uloz();
			Object ob = getCRadaData(rada.getRada().getKod());
			if (ob instanceof ChybaDB) return ob;
			CRadaFiltr update = (CRadaFiltr) ob;
			return update;
		}
		catch (Exception e) {
			logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
	}

	/**
	 * Deletes every stored link of the series and then the series row, all in one commit.
	 */
	public Object setCRadaZrus(String kod) {
		DBTransakce transakce = dB.vytvorDBTransakci();
		try {
			Object ob = getCRadaVazbaSeznam(kod);
			if (ob instanceof ChybaDB) return ob;
			TableData vazby = (TableData)ob;
			for(int i = 0; i < vazby.getRowCount(); i++){
				if(!((TableRowCRadaVazba) vazby.getTableRow(i)).isPrazdny()){
					TableRowCRadaVazba tr = (TableRowCRadaVazba) vazby.getTableRow(i);
					transakce.pridejZruseny(tr);
				}
			}

			TableDBWhere where = new TableDBWhere("kod = '" + sqlText(kod) +"'");
			TableRowCRada rada = (TableRowCRada) dB.readObject(
				TableRowCRada.class, where);
			transakce.pridejZruseny(rada);

			transakce.uloz();
			return new Boolean(true);
		}
		catch (Exception e) {
			logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
		logger.error("Chyba...",e);
		return new ChybaDB(e);
		}
	}

   public Object setCRozvrhOprav(TableRowCRozvrh rozvrh) {
	  DBTransakce transakce = dB.vytvorDBTransakci();
	  try {

		 transakce.pridejOpraveny(rozvrh);
		 transakce.uloz();
		 return new Boolean(true);
	  }
	  catch (Exception e) {
		logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
		logger.error("Chyba...",e);
		 return new ChybaDB(e);
	  }
   }

   /**
    * Deletes the schedule row with the given us and ua; setCRozvrhZneplatni keeps the row and only
    * changes platny.
    */
   public Object setCRozvrhZrus(String us, String ua) {
	  DBTransakce transakce = dB.vytvorDBTransakci();
	  try {

		 TableDBWhere where = new TableDBWhere("us = '" + sqlText(us) +"' AND ua = '" + sqlText(ua) + "'");
		 TableRowCRozvrh rozvrh = (TableRowCRozvrh) dB.readObject(
			TableRowCRozvrh.class, where);
		 transakce.pridejZruseny(rozvrh);
		 transakce.uloz();
		 return new Boolean(true);
	  }
	  catch (Exception e) {
		 logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
		 logger.error("Chyba...",e);
		 return new ChybaDB(e);
	  }
   }

   /**
    * Reads the user by exact name and deletes that row in its own transaction.
    */
   public Object setUzivatelZrus(String nazev) {
	  DBTransakce transakce = dB.vytvorDBTransakci();
	  try {

		 TableDBWhere where = new TableDBWhere("nazev = '" + sqlText(nazev) +"'");
		 TableRowUzivatel uzivatel = (TableRowUzivatel) dB.readObject(
			TableRowUzivatel.class, where);
		 transakce.pridejZruseny(uzivatel);
		 transakce.uloz();
		 return new Boolean(true);
	  }
	  catch (Exception e) {
		 logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
		 logger.error("Chyba...",e);
		 return new ChybaDB(e);
	  }
   }

   /**
    * Keeps the row and only sets platny to "N" in one commit, so getCRozvrhSeznam, which has no
    * filter, still returns it.
    */
   public Object setCRozvrhZneplatni(String us, String ua) {
	  DBTransakce transakce = dB.vytvorDBTransakci();
	  try {
		 TableDBWhere where = new TableDBWhere("us = '" + sqlText(us) +"' AND ua = '" + sqlText(ua) + "'");
		 TableRowCRozvrh rozvrh = (TableRowCRozvrh) dB.readObject(
			TableRowCRozvrh.class, where);
		 rozvrh.setPlatny("N");
		 transakce.pridejOpraveny(rozvrh);

		 transakce.uloz();
		 return new Boolean(true);
	  }
	  catch (Exception e) {
		 logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
		 logger.error("Chyba...",e);
		 return new ChybaDB(e);
	  }
   }

	public Object setDenikOprav(TableRowDenik denik) {
		DBTransakce transakce = dB.vytvorDBTransakci();
		try {
			// The queued object is the one toTableRowDenik returns, so the argument may be any
			// TableRowDenik subtype, such as a view row.
			transakce.pridejOpraveny(denik.toTableRowDenik());
			transakce.uloz();
			return new Boolean(true);
		}
		catch (Exception e) {
			logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
	}

	/**
	 * Adds one journal line to an existing document and returns it as read back through QueryDenik
	 * by dokladid and poradi. The line number is the stored maximum plus one, read before the
	 * insert. If the read-back finds nothing, a NullPointerException with a message is thrown so
	 * that the catch turns it into ChybaDB.
	 */
	public Object setDenikNovy(TableRowDenik denik) {
		DBTransakce transakce = dB.vytvorDBTransakci();
		try {

			int poradi =  getPoradiDenik(denik.getDokladId().longValue());
			// poradi is set on the argument before toTableRowDenik, so the inserted row and the
			// later key lookup use the same number.
			denik.setPoradi(new Integer(poradi + 1));
			transakce.pridejNovy( denik.toTableRowDenik());

			transakce.uloz();

			QueryDenik q = new QueryDenik();
			q.nactiDleKlice(denik.getDokladId(),denik.getPoradi());
			if(q.getRadky().size()!=0){
				TableRowPrimyVstup vysledek = (TableRowPrimyVstup) q.getRadek(0);
				return vysledek;
			}else{
				throw new NullPointerException("Uložený záznam se nepodařilo načíst");
			}
		}
		catch (Exception e) {
			logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
	}

    /**
     * Sets uzamceno to "A" on the stored row and commits; setDokladOdemkni does the same with "N".
     */
    public Object setDokladUzamkni(Long dokladId) {
       DBTransakce transakce = dB.vytvorDBTransakci();
       try {
          TableDBWhere where = new TableDBWhere("dokladid = " + dokladId.longValue());
          TableRowDoklad doklad = (TableRowDoklad) dB.readObject(TableRowDoklad.class, where);
          doklad.setUzamceno("A");
          transakce.pridejOpraveny(doklad);
          transakce.uloz();
          return new Boolean(true);
       }
       catch (Exception e) {
          logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
          logger.error("Chyba...", e);
          return new ChybaDB(e);
       }
    }

    public Object setDokladOdemkni(Long dokladId) {
       DBTransakce transakce = dB.vytvorDBTransakci();
       try {
          TableDBWhere where = new TableDBWhere("dokladid = " + dokladId.longValue());
          TableRowDoklad doklad = (TableRowDoklad) dB.readObject(TableRowDoklad.class, where);
          doklad.setUzamceno("N");
          transakce.pridejOpraveny(doklad);
          transakce.uloz();
          return new Boolean(true);
       }
       catch (Exception e) {
          logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
          logger.error("Chyba...", e);
          return new ChybaDB(e);
       }
    }

   /**
    * Same as getDokladSeznam with prefixes, additionally passing usd and uad to QueryDoklad.
    */
   public Object getDokladSeznam(String[] pocRetezce, String usd, String uad){
		   try {
			   QueryDoklad query = new QueryDoklad();
			   query.nacti(pocRetezce, usd,uad);
			   ArrayList vysledek = query.getRadky();
			   return ArrayList2TableData(vysledek, "dokladView");
		   }
		   catch (Exception e) {
			   logger.error("Chyba...",e);
			   return new ChybaDB(e);
		   }
	   }


	/**
	 * Queues the deletion of every journal line of a document and then of the document itself into
	 * a caller-owned transaction. The document is read through getDokladDenik; when that returns a
	 * ChybaDB nothing is queued and the ChybaDB is returned. Linked documents and their paid
	 * amounts are left as they are.
	 */
	public Object setDokladDenikZrus( DBTransakce transakce, Long dokladId) throws Exception {
		Object ob= getDokladDenik(dokladId);
		if (ob instanceof ChybaDB) return ob;
		DokladDenik dd = (DokladDenik) ob;
		Iterator iter = dd.getDenik().getIterator();
		while(iter.hasNext()){
			transakce.pridejZruseny(iter.next());
		}
		transakce.pridejZruseny(dd.getDoklad());
		return new Boolean(true);
	}

	/**
	 * Commits only when the shared overload returned no ChybaDB; otherwise the error goes back
	 * without a commit.
	 */
	public Object setDokladDenikZrus(Long dokladId) {
		DBTransakce transakce = dB.vytvorDBTransakci();
		try {
			Object ob = setDokladDenikZrus(transakce, dokladId);
			if (ob instanceof ChybaDB) return ob;
			transakce.uloz();
			return ob;
		}
		catch (Exception e) {
			logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
	}

	/**
	 * Reads a grant: the document with the given series, number and period as master, its partner
	 * when partnerid is set, and the grant lines from QueryDenikGrant. A null number returns
	 * ChybaDB before any query.
	 */
	public Object getGrantData(String rada, Integer cislo, String obdobi) {
		Grant vysledek = new Grant();
		if(cislo == null) return new ChybaDB(new NullPointerException("Cislo nesmi byt null"));
		String whereStr = "rada = '" + sqlText(rada) + "'" + " AND cislo = " +
			cislo.toString() + " AND obdobi = '" + sqlText(obdobi) + "'";
		TableDBWhere where = new TableDBWhere( whereStr );
		try {
			TableRowDoklad doklad = (TableRowDoklad) dB.readObject(
				TableRowDoklad.class, where);
			vysledek.setMaster(doklad);
			if (doklad.getPartnerId() != null) {
				Object ob = getPartnerData(doklad.getPartnerId());
				if (ob instanceof ChybaDB) return ob;
				vysledek.setPartner( (Partner) ob);
			}
			QueryDenikGrant query = new QueryDenikGrant();
			query.nacti(rada, cislo, obdobi);
			ArrayList detail = query.getRadky();
			for (int i = 0; i < detail.size(); i++) {
				vysledek.getDetail().addTableRow( (TableRowGrant) detail.get(i))
					;
			}

			return vysledek;
		}
		catch (Exception e) {
			logger.error("Chyba...", e);
			return new ChybaDB(e);
		}
	}


	/**
	 * Stores a grant as one document per line, all in one transaction. For each line the master is
	 * cloned, the line's due date, amounts, text and lock flag are copied onto the clone, and the
	 * line becomes the clone's only journal line before setDokladDenikNovy queues both. Everything
	 * is committed after the loop, so either all documents are stored or none.
	 */
	public Object setGrantNovy(Grant grant) {
	DBTransakce transakce = dB.vytvorDBTransakci();
	try{
		Grant vysledek = new Grant();
		vysledek.setMaster(grant.getMaster());

		DokladDenik dd = new DokladDenik();
		dd.setDoklad(grant.getMaster());

		Iterator iter = grant.getDetail().getIterator();
		while(iter.hasNext()){
			TableRowGrant radek = (TableRowGrant) iter.next();
			dd.setDoklad((TableRowDoklad) grant.getMaster().clone()); // každá položka má svůj řádek A_DOKLAD

			dd.getDoklad().setDSplat(radek.getDSplat());
			dd.getDoklad().setCastka(radek.getCastka());
			dd.getDoklad().setCastkaCM(radek.getCastkaCM());
			dd.getDoklad().setText(radek.getText());
			dd.getDoklad().setUzamceno(radek.getUzamceno());

			TableData denik = new TableData();
			denik.addTableRow(radek);
			dd.setDenik(denik);

			DokladDenik ulozenyDD = setDokladDenikNovy(transakce,dd);

			// The stored document is flagged new again and its first journal line gets the new
			// dokladid, so the line returned in the result carries the key of its own document.
			ulozenyDD.getDoklad().setNovy();
			ulozenyDD.getPrvniDenik().setDokladId(ulozenyDD.getDoklad().getDokladId());

			vysledek.getDetail().addTableRow(ulozenyDD.getPrvniDenik());
		}
		transakce.uloz();
		return vysledek;
	}
	catch (Exception ex) {
		logger.error("Chyba ...",ex);
		return new ChybaDB(ex);
		}
	}

	/**
	 * Applies grant edits in one transaction: removed lines delete their documents through
	 * setDokladDenikZrus, new lines are stored as in setGrantNovy, and existing lines update a
	 * master clone that takes the line's dokladid. The master is copied into every document, so a
	 * change to it reaches every line.
	 */
	public Object setGrantOprav(Grant grant) {
	   DBTransakce transakce = dB.vytvorDBTransakci();
	   try {
		  Grant vysledek = new Grant();
		  vysledek.setMaster(grant.getMaster());

		  DokladDenik dd = new DokladDenik();
		  dd.setDoklad(grant.getMaster());

		  Iterator iter = grant.getDetail().getIteratorZrusenych();
		  while(iter.hasNext()){
			 TableRowGrant radek = (TableRowGrant) iter.next();
			 setDokladDenikZrus(transakce,radek.getDokladId() );
			 vysledek.getZruseneDetaily().addTableRow( radek);
		  }


          Iterator iter1 = grant.getDetail().getIterator();
		  while(iter1.hasNext()){
			 TableRowGrant radek = (TableRowGrant) iter1.next();
			 dd.setDoklad((TableRowDoklad) grant.getMaster().clone()); // každá položka má svůj řádek A_DOKLAD
			 if(radek.isNovy()){

				dd.getDoklad().setDSplat( radek.getDSplat());
				dd.getDoklad().setCastka( radek.getCastka());
				dd.getDoklad().setCastkaCM( radek.getCastkaCM());
				dd.getDoklad().setText( radek.getText());
				dd.getDoklad().setUzamceno( radek.getUzamceno());
				TableData denik = new TableData();
				denik.addTableRow( radek);
				dd.setDenik(denik);

				DokladDenik ulozenyDD = setDokladDenikNovy(transakce,dd);
				ulozenyDD.getDoklad().setNovy();
				ulozenyDD.getPrvniDenik().setDokladId( ulozenyDD.getDoklad().getDokladId());
				vysledek.getDetail().addTableRow(radek);
			 }
			 else{

				// The clone takes the id of the document this line already belongs to, so
				// setDokladDenikOprav updates that document rather than the master's.
				dd.getDoklad().setDokladId( radek.getDokladId());
				dd.getDoklad().setDSplat( radek.getDSplat());
				dd.getDoklad().setCastka( radek.getCastka());
				dd.getDoklad().setCastkaCM( radek.getCastkaCM());
				dd.getDoklad().setText( radek.getText());
				dd.getDoklad().setUzamceno( radek.getUzamceno());
				TableData denik = new TableData();
				denik.addTableRow( radek);
				dd.setDenik(denik);

				setDokladDenikOprav(transakce, dd);

				vysledek.getDetail().addTableRow( radek);
			 }
		  }
		  transakce.uloz();
		  return vysledek;
	   }
	   catch (Exception e) {
		  logger.error("Chyba...", e);
		  return new ChybaDB(e);
	   }
	}


	/**
	 * Reads an internal document: the master is the document with the given series, number and
	 * period, and each detail row joins one document sharing those values with its first journal
	 * line and its partner. Each such document is expected to have at least one journal line. Any
	 * nested ChybaDB is returned at once.
	 */
	public Object getInterniDokladData(String rada, Integer cislo, String obdobi) {
		InterniDoklad vysledek = new InterniDoklad();
		if(cislo == null) return new ChybaDB(new NullPointerException("Cislo nesmi byt null"));
		String whereStr = "rada = '" + sqlText(rada) + "'" + " AND cislo = " +
			cislo.toString() + " AND obdobi = '" + sqlText(obdobi) + "'";
		TableDBWhere where = new TableDBWhere( whereStr );
		try {
			TableRowDoklad doklad = (TableRowDoklad) dB.readObject(TableRowDoklad.class, where);
			vysledek.setMaster(doklad);

			Object dS = getDokladSeznam(rada, cislo, obdobi);
			if(dS instanceof ChybaDB) return (ChybaDB) dS;
			TableData tD = (TableData) dS;
			for(int i = 0; i < tD.getRowCount(); i++){
				Long dokladId = ((TableRowDokladView) tD.getTableRow(i)).getDokladId();

				Object oDD = getDokladDenik(dokladId);
				if(oDD instanceof ChybaDB) return (ChybaDB) oDD;
				DokladDenik dd = (DokladDenik) oDD;
				TableRowID trID = new TableRowID();
				trID.setDoklad(dd.getDoklad());
				TableRowDenikView trDenikView = new TableRowDenikView((TableRowDenik)dd.getDenik().getTableRow(0));
				trID.setDenik(trDenikView);
				trID.setPartner(dd.getPartner());
				vysledek.getDetail().addTableRow(trID);
			}

			return vysledek;
		}
		catch (Exception e) {
			logger.error("Chyba...",e);
			return new ChybaDB(e);
		}
	}

	/**
	 * Stores an internal document whose detail rows each carry their own document. The master's
	 * type, series, period, number, issue date and currency code are copied onto every row's
	 * document, each journal line is forced new, and setDokladDenikNovy queues it. After the
	 * single commit the whole document is read back through getInterniDokladData and that copy is
	 * returned.
	 */
	public Object setInterniDokladNovy(InterniDoklad interniDoklad) {
	DBTransakce transakce = dB.vytvorDBTransakci();
	try{
		InterniDoklad vysledek = new InterniDoklad();
		vysledek.setMaster(interniDoklad.getMaster());

		DokladDenik dd = new DokladDenik();

		Iterator iter = interniDoklad.getDetail().getIterator();
		while(iter.hasNext()){
			TableRowID radek  = (TableRowID) iter.next();

			dd.setDoklad(radek.getDoklad());
			dd.getDoklad().setTyp(interniDoklad.getMaster().getTyp());
			dd.getDoklad().setRada(interniDoklad.getMaster().getRada());
			dd.getDoklad().setObdobi(interniDoklad.getMaster().getObdobi());
			dd.getDoklad().setCislo(interniDoklad.getMaster().getCislo());
			dd.getDoklad().setDVystav(interniDoklad.getMaster().getDVystav());
			dd.getDoklad().setKodCM(interniDoklad.getMaster().getKodCM());

			TableData denik = new TableData();
			// Forcing the line new makes setDokladDenikNovy number and insert it even if its flags
			// say otherwise.
			radek.getDenik().setNovy();
			denik.addTableRow(radek.getDenik());
			dd.setDenik(denik);


		   DokladDenik ulozenyDD = setDokladDenikNovy(transakce,dd);
			ulozenyDD.getDoklad().setNovy();
			ulozenyDD.getPrvniDenik().setDokladId(ulozenyDD.getDoklad().getDokladId());

			vysledek.getDetail().addTableRow(ulozenyDD.getPrvniDenik());
		}
		transakce.uloz();

		Object ob = getInterniDokladData(interniDoklad.getMaster().getRada(),
			interniDoklad.getMaster().getCislo(), interniDoklad.getMaster().getObdobi());
		if (ob instanceof ChybaDB) return ob;
		InterniDoklad update = (InterniDoklad) ob;

		return update;
   }
   catch (Exception ex) {
	  logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
	  logger.error("Chyba ...",ex);
	  return new ChybaDB(ex);
	}
}

	/**
	 * Applies edits to an internal document in one transaction: removed rows delete their
	 * documents, new rows are stored as in setInterniDokladNovy, and existing rows get the
	 * master's header fields and are updated through setDokladDenikOprav. The result is read back
	 * after the commit.
	 */
	public Object setInterniDokladOprav(InterniDoklad interniDoklad) {
	DBTransakce transakce = dB.vytvorDBTransakci();
	try{
		InterniDoklad vysledek = new InterniDoklad();
		vysledek.setMaster(interniDoklad.getMaster());

		DokladDenik dd = new DokladDenik();

		Iterator iter = interniDoklad.getDetail().getIteratorZrusenych();
		while(iter.hasNext()){
			TableRowID radek = (TableRowID) iter.next();
			setDokladDenikZrus( transakce, radek.getDoklad().getDokladId());
			vysledek.getZruseneDetaily().addTableRow(radek);
		}


		Iterator iter1 = interniDoklad.getDetail().getIterator();
		while(iter1.hasNext()){
			TableRowID radek = (TableRowID) iter1.next();
			if(radek.isNovy()){


				dd.setDoklad(radek.getDoklad());
				dd.getDoklad().setTyp(interniDoklad.getMaster().getTyp());
				dd.getDoklad().setRada(interniDoklad.getMaster().getRada());
				dd.getDoklad().setObdobi(interniDoklad.getMaster().getObdobi());
				dd.getDoklad().setCislo(interniDoklad.getMaster().getCislo());
				dd.getDoklad().setDVystav(interniDoklad.getMaster().getDVystav());
				dd.getDoklad().setKodCM(interniDoklad.getMaster().getKodCM());



				TableData denik = new TableData();
				radek.getDenik().setNovy();
				denik.addTableRow(radek.getDenik());
				dd.setDenik(denik);

				dd.setPartner(radek.getPartner());


				DokladDenik ulozenyDD = setDokladDenikNovy(transakce,dd);
				ulozenyDD.getDoklad().setNovy();
				ulozenyDD.getPrvniDenik().setDokladId(ulozenyDD.getDoklad().getDokladId());

				vysledek.getDetail().addTableRow(ulozenyDD.getPrvniDenik());
			}
			else{

				// The master's type is copied before setDokladDenikOprav runs, so its first-letter
				// check sees the master's type.
				dd.setDoklad(radek.getDoklad());
				dd.getDoklad().setTyp(interniDoklad.getMaster().getTyp());
				dd.getDoklad().setRada(interniDoklad.getMaster().getRada());
				dd.getDoklad().setObdobi(interniDoklad.getMaster().getObdobi());
				dd.getDoklad().setCislo(interniDoklad.getMaster().getCislo());
				dd.getDoklad().setDVystav(interniDoklad.getMaster().getDVystav());
				dd.getDoklad().setKodCM(interniDoklad.getMaster().getKodCM());

				TableData denik = new TableData();
				// The line is forced to changed so that setDokladDenikOprav queues its update even
				// when the user did not touch it.
				radek.getDenik().setOpraveno();
				denik.addTableRow(radek.getDenik());
				dd.setDenik(denik);

				dd.setPartner(radek.getPartner());


				setDokladDenikOprav(transakce,dd);
			   dd.getDoklad().setOpraveno();
				dd.getPrvniDenik().setDokladId(dd.getDoklad().getDokladId());

				vysledek.getDetail().addTableRow(dd.getPrvniDenik());
			}
		}
		transakce.uloz();
		Object ob = getInterniDokladData(interniDoklad.getMaster().getRada(),
		interniDoklad.getMaster().getCislo(), interniDoklad.getMaster().getObdobi());
		if (ob instanceof ChybaDB) return ob;
		InterniDoklad update = (InterniDoklad) ob;

		return update;
	}
	catch (Exception ex) {
	  logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
	  logger.error("Chyba ...",ex);
	  return new ChybaDB(ex);
	  }
	}

	/**
	 * Reads the stored opening-balance entries and picks the side each one shows on. An entry
	 * whose debit account equals the parameter row's opening-balance account is shown on the DAL
	 * side with its credit account, and every other entry on the MD side with its debit account.
	 * GlobalniData must already hold the parameter row.
	 */
	public Object getPS() {
		TableData vysledek = new TableData();
		QueryDenikPS query = new QueryDenikPS();
		try {
			query.nacti();
			for(int i = 0; i < query.getRadky().size(); i++){
				TableRowDenikPS radek = (TableRowDenikPS)query.getRadek(i);

				// Example: with usPS 701 and uaPS 000, an entry with usm 701, uam 000, usd 221 and
				// uad 100 gets us 221, ua 100 and strana DAL.
				if(radek.getUsm().equals(GlobalniData.getParamUJ().getUsPS()) &&
				   radek.getUam().equals(GlobalniData.getParamUJ().getUaPS())
				){
					radek.setUs(radek.getUsd());
					radek.setUa(radek.getUad());
					radek.setStrana("DAL");
				}else{
					radek.setUs(radek.getUsm());
					radek.setUa(radek.getUam());
					radek.setStrana("MD");
				}

				vysledek.addTableRow(radek);
			}
			return vysledek;
		}
		catch (Exception ex) {
			logger.error("Chyba pri nacitani PS", ex);
			return new ChybaDB(ex);
		}
	}

	/**
	 * Saves opening balances in one transaction: two periods are inserted, removed entries delete
	 * their line and document, new entries create a document of type IN-X with one line, and
	 * changed entries update their document and line. After the commit the entries of the
	 * auxiliary period are read back into the result. Only the sequence read and the final commit
	 * sit inside try blocks, so other exceptions reach the caller.
	 */
	public Object setPSNovy(PocatecniStavy ps) {
		PocatecniStavy vysledek = new PocatecniStavy();
		DBTransakce transakce = dB.vytvorDBTransakci();
		transakce.pridejNovy( ps.getPomocneObdobi());
		transakce.pridejNovy( ps.getPrvniObdobi());
		vysledek.setPomocneObdobi(ps.getPomocneObdobi());
		vysledek.setPrvniObdobi(ps.getPrvniObdobi());

		Iterator iter = ps.getUlozenePS().getIteratorZrusenych();
		while(iter.hasNext()){
			TableRowDenik denik = (TableRowDenik) iter.next();
			// A document holding only its id is enough to queue its deletion next to the line's.
			TableRowDoklad doklad = new TableRowDoklad();
			doklad.setDokladId(denik.getDokladId());
			transakce.pridejZruseny( denik.toTableRowDenik());
			transakce.pridejZruseny( doklad);
			vysledek.getZrusenePolozky().addTableRow(denik);
		}

		Iterator iter1 = ps.getUlozenePS().getIterator();
		while(iter1.hasNext()){
			TableRowDenikPS denik = (TableRowDenikPS) iter1.next();
			if(denik.isNovy()){
				TableRowDoklad doklad = new TableRowDoklad();
				try{
					doklad.setDokladId(new Long(getNextDokladId()));
				}
				catch(Exception e){
					logger.error("Chyba pri nacitani nextDokladId",e);
					// A failed sequence read returns null instead of a ChybaDB, so callers must
					// handle both.
					return null;
				}
				doklad.setTyp("IN-X");
				// The series is the first one cached for type IN-X in GlobalniData, so
				// nactiGlobalniData must have run and that type must have a series.
				doklad.setRada(((TableRowCRada)GlobalniData.getCRada("IN-X").getTableRow(0)).getKod());
				Object ob = getMaxCisloDokladu(doklad.getRada(),ps.getPomocneObdobi().getObdobi());
				if (ob instanceof ChybaDB)return ob;
				// The number is one above the highest stored number in that series and the
				// auxiliary period.
				doklad.setCislo(new Integer(((Integer) ob).intValue() +  1));
				doklad.setObdobi(ps.getPomocneObdobi().getObdobi());
				doklad.setDVystav(ps.getPomocneObdobi().getKonec());
				doklad.setDUskut(ps.getPomocneObdobi().getKonec());
				doklad.setDSplat(ps.getPomocneObdobi().getKonec());
				doklad.setCastka( denik.getCastka());
				doklad.setCastkaCM( denik.getCastkaCM());
				if(denik.getKodCM()!=null){
					doklad.setKodCM(denik.getKodCM());
					// The rate is the domestic amount divided by the foreign one. Example: castka
					// 2500 and castkaCM 100 give kurz 25.
					doklad.setKurz(new Double(denik.getCastka().doubleValue()/denik.getCastkaCM().doubleValue()));
				}
				else{
					doklad.setKodCM(null);
					doklad.setKurz(null);
				}
				// A new opening-balance document starts with nothing paid, no prepayment, no VAT
				// amount and no payment form.
				doklad.setPredPP(new Double(0));
				doklad.setPredPPCM(new Double(0));
				doklad.setZapl(new Double(0));
				doklad.setZaplCM(new Double(0));
				doklad.setCastkaDPH(new Double(0));
				doklad.setKS(null);
				doklad.setFormaPlat(null);
				doklad.setPCVazba("--");
				doklad.setText("Počáteční stav");
				doklad.setUzamceno("N");
				doklad.setHrazeno("N");
				doklad.setCasZn(new Date());

				transakce.pridejNovy( doklad);

				denik.setDokladId( doklad.getDokladId());
				// Each of these documents has exactly one journal line, so it is numbered 1
				// without a query.
				denik.setPoradi( new Integer(1));
				transakce.pridejNovy( denik.toTableRowDenik());
				vysledek.getNovePolozky().addTableRow(denik);
			}else if(denik.isOpraveno()){
				// Changed entries reload their stored document, so only amount, text and timestamp
				// change on it.
				Object ob = getDokladDenik(denik.getDokladId());
				if (ob instanceof ChybaDB ) return ob;
				DokladDenik dd = (DokladDenik) ob;
				dd.getDoklad().setCastka( denik.getCastka());
				dd.getDoklad().setText( denik.getText());
				dd.getDoklad().setCasZn( new Date());
				transakce.pridejOpraveny( dd.getDoklad());
				transakce.pridejOpraveny( denik.toTableRowDenik());
				vysledek.getOpravenePolozky().addTableRow(denik);
			}
		}
		try{
			transakce.uloz();
			QueryDenik q = new QueryDenik();
			q.nactiDleObdobi( ps.getPomocneObdobi().getObdobi());
			vysledek.setUlozenePS( ArrayList2TableData(q.getRadky(),"primyvstup"));
			return vysledek;
		}
		catch(Exception e){
			logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
			logger.error("Chyba...", e);
			return new ChybaDB(e);
		}
	}

	/**
	 * Same flow as setPSNovy without inserting periods; changed entries also refresh the
	 * document's currency code and rate from the entry.
	 */
	public Object setPSOprava(PocatecniStavy ps) {
		PocatecniStavy vysledek = new PocatecniStavy();
		DBTransakce transakce = dB.vytvorDBTransakci();

		Iterator iter = ps.getUlozenePS().getIteratorZrusenych();
		while(iter.hasNext()){
			TableRowDenik denik = (TableRowDenik) iter.next();
			TableRowDoklad doklad = new TableRowDoklad();
			doklad.setDokladId(denik.getDokladId());
			transakce.pridejZruseny( denik.toTableRowDenik());
			transakce.pridejZruseny( doklad);
			vysledek.getZrusenePolozky().addTableRow(denik);
		}

		Iterator iter1 = ps.getUlozenePS().getIterator();
		while(iter1.hasNext()){
			TableRowDenikPS denik = (TableRowDenikPS) iter1.next();
			if(denik.isNovy()){
				TableRowDoklad doklad = new TableRowDoklad();
				try{
					doklad.setDokladId(new Long(getNextDokladId()));
				}
				catch(Exception e){
					logger.error("Chyba pri nacitani nextDokladId",e);
					return null;
				}
				doklad.setTyp("IN-X");
				doklad.setRada(((TableRowCRada)GlobalniData.getCRada("IN-X").getTableRow(0)).getKod());
				Object ob = getMaxCisloDokladu(doklad.getRada(),ps.getPomocneObdobi().getObdobi());
				if (ob instanceof ChybaDB)return ob;
				doklad.setCislo(new Integer(((Integer) ob).intValue() +  1));
				doklad.setObdobi(ps.getPomocneObdobi().getObdobi());
				doklad.setDVystav(ps.getPomocneObdobi().getKonec());
				doklad.setDUskut(ps.getPomocneObdobi().getKonec());
				doklad.setDSplat(ps.getPomocneObdobi().getKonec());
				doklad.setCastka( denik.getCastka());
				doklad.setCastkaCM( denik.getCastkaCM());
				if(denik.getKodCM()!=null){
					doklad.setKodCM(denik.getKodCM());
					doklad.setKurz(new Double(denik.getCastka().doubleValue()/denik.getCastkaCM().doubleValue()));
				}
				else{
					doklad.setKodCM(null);
					doklad.setKurz(null);
				}
				doklad.setPredPP(new Double(0));
				doklad.setPredPPCM(new Double(0));
				doklad.setZapl(new Double(0));
				doklad.setZaplCM(new Double(0));
				doklad.setCastkaDPH(new Double(0));
				doklad.setKS(null);
				doklad.setFormaPlat(null);
				doklad.setPCVazba("--");
				doklad.setText("Počáteční stav");
				doklad.setUzamceno("N");
				doklad.setHrazeno("N");
				doklad.setCasZn(new Date());

				transakce.pridejNovy( doklad);

				denik.setDokladId( doklad.getDokladId());
				denik.setPoradi( new Integer(1));
				transakce.pridejNovy( denik.toTableRowDenik());
				vysledek.getNovePolozky().addTableRow(denik);
			}else if(denik.isOpraveno()){
				Object ob = getDokladDenik(denik.getDokladId());
				if (ob instanceof ChybaDB ) return ob;
				DokladDenik dd = (DokladDenik) ob;
				dd.getDoklad().setCastka( denik.getCastka());
				if(denik.getKodCM()!=null){
					dd.getDoklad().setKodCM(denik.getKodCM());
					dd.getDoklad().setKurz(new Double(denik.getCastka().doubleValue()/denik.getCastkaCM().doubleValue()));
				}
				else{
					dd.getDoklad().setKodCM(null);
					dd.getDoklad().setKurz(null);
				}
				dd.getDoklad().setText( denik.getText());
				dd.getDoklad().setCasZn( new Date());
				transakce.pridejOpraveny( dd.getDoklad());
				transakce.pridejOpraveny( denik.toTableRowDenik());
				vysledek.getOpravenePolozky().addTableRow(denik);
			}
		}
		try{
			transakce.uloz();
			QueryDenik q = new QueryDenik();
			q.nactiDleObdobi( ps.getPomocneObdobi().getObdobi());
			vysledek.setUlozenePS( ArrayList2TableData(q.getRadky(),"primyvstup"));
			return vysledek;
		}
		catch(Exception ex){
			logger.error("Chyba pri ukladani PS", ex);
			logger.error("Chyba v prikazech: " + transakce.ukazPrikazy());
			return new ChybaDB(ex);
		}
	}

	/**
	 * Like the other report delegates, this has no catch of its own and returns whatever QueryRPV
	 * returns for the period.
	 */
	public Object getRozvahaAktivaSeznam(TableRowObdobi obdobi){
		QueryRPV query = new QueryRPV();
		return query.nactiAktiva(obdobi);
	}

	public Object getRozvahaPasivaSeznam(TableRowObdobi obdobi){
		QueryRPV query = new QueryRPV();
		return query.nactiPasiva(obdobi);
	}

	public Object getVysledovkaNakladySeznam(TableRowObdobi obdobi){
		QueryRPV query = new QueryRPV();
		return query.nactiNaklady(obdobi);
	}

	public Object getVysledovkaVynosySeznam(TableRowObdobi obdobi){
		QueryRPV query = new QueryRPV();
		return query.nactiVynosy(obdobi);
	}

	public Object getPredvahaSeznam(TableRowObdobi obdobi){
		QueryRPV query = new QueryRPV();
		return query.nactiPredvaha(obdobi);
	}

	/**
	 * The search conditions come from QBEFactory.hledejCiselnik built from params, and the rows
	 * are copied into a new TableData.
	 */
	public Object getCKodHlaSeznamQBE(String typ, CiselnikOKbaseOne params) {
		try {
			QueryCiselnikHledej query = new QueryCiselnikHledej();
			query.nacti( QBEFactory.hledejCiselnik(params));
			TableData vysledek = new TableData();
			for (int i = 0; i < query.getRadky().size(); i++) {
				TableRowCKodHla radek = (TableRowCKodHla) query.getRadek(i);
				vysledek.addTableRow(radek);
			}
			return vysledek;
		}
		catch (Exception ex) {
			logger.error("Chyba...",ex);
			return new ChybaDB(ex);
		}
	}

	public Object getCRozvrhSeznamQBE(TableRowCRozvrh params){

	   return null;
	}

	/**
	 * QBEFactory.hledejDoklad combines the prefixes and the example document into the search
	 * passed to nactiHledani.
	 */
	public Object getDokladSeznamQBE(String[] pocRetezce, DokladDenik params) {
		try {
			QueryDoklad query = new QueryDoklad();
			query.nactiHledani( QBEFactory.hledejDoklad(pocRetezce,params));
			TableData vysledek = new TableData();
			for (int i = 0; i < query.getRadky().size(); i++) {
				TableRowDokladView radek = (TableRowDokladView) query.getRadek(i);
				vysledek.addTableRow(radek);
			}
			return vysledek;
		}
		catch (Exception ex) {
			logger.error("Chyba...",ex);
			return new ChybaDB(ex);
		}
	}

	/**
	 * Searches partners by the example given and returns master rows only.
	 */
	public Object getPartnerSeznamQBE(Partner params){
   	try{
			QueryPartnerHledej query = new QueryPartnerHledej();
			query.nacti( QBEFactory.hledejPartner(params));
			TableData vysledek = new TableData();
			for(int i = 0; i < query.getRadky().size(); i++){
				TableRowPartner radek = (TableRowPartner) query.getRadek(i);
				vysledek.addTableRow(radek);
			}
			return vysledek;
	  	}
	  	catch(Exception ex){
			logger.error("Chyba...",ex);
			return new ChybaDB(ex);
	  	}
	}

	/**
	 * Returns true when the lookup finds any row; an exception is logged and reported as false, so
	 * a failed lookup cannot be told apart from a missing IC. Most of the other boolean existence
	 * checks follow this same pattern.
	 */
	public boolean existujeIC(String ic) {
	  QueryExistuje q = new QueryExistuje(TableRowPartner.class);
	  try {
		 q.existujeIc(ic);
		 if (q.getRadky().size() != 0) {
			return true;
		 }
		 return false;
	  }
	  catch (Exception ex) {
		 logger.error("Chyba pri zjistovani existence IC", ex);
		 return false;
	  }
	}

	public boolean existujePredkontace(String kod){
		QueryExistuje q = new QueryExistuje(TableRowCPredkontace.class);
		try
		{
			q.existujePredkontace(kod);
			if(q.getRadky().size()!=0){
				return true;
			}
			return false;
		}
		catch(Exception ex)
		{
			logger.error("Chyba pri zjistovani existence predkontace",ex);
			return false;
		}
	}

	public boolean existujePokladna(String kod){
		QueryExistuje q = new QueryExistuje(TableRowCPokladna.class);
		try
		{
			q.existujePokladna(kod);
			if(q.getRadky().size()!=0){
				return true;
			}
			return false;
		}
		catch(Exception ex)
		{
			logger.error("Chyba pri zjistovani existence pokladny",ex);
			return false;
		}
	}
   public boolean existujePokladna(String synt, String anal){
      QueryExistuje q = new QueryExistuje(TableRowCPokladna.class);
      try {
         q.existujePokladna(synt, anal);
         if (q.getRadky().size() != 0) {
            return true;
         }
         return false;
      }
      catch (Exception ex) {
         logger.error("Chyba pri zjistovani existence pokladny", ex);
         return false;
      }
   }

	/**
	 * Checks a user code within one code list, the list being given by prgId.
	 */
	public boolean existujeUzivKod(Integer prgId, String uzivKod){
		QueryExistuje q = new QueryExistuje(TableRowCKodPol.class);
		try
		{
			q.existujeUzivKod(prgId,uzivKod);
			if(q.getRadky().size()!=0){
				return true;
			}
			return false;
		}
		catch(Exception ex)
		{
			logger.error("Chyba pri zjistovani existence uzivkodu",ex);
			return false;
		}
	}

	public boolean existujeRada(String kod){
		QueryExistuje q = new QueryExistuje(TableRowCRada.class);
		try
		{
			q.existujeRada(kod);
			if(q.getRadky().size()!=0){
				return true;
			}
			return false;
		}
		catch(Exception ex)
		{
			logger.error("Chyba pri zjistovani existence rady",ex);
			return false;
		}
	}

	/**
	 * The lookup, given a series code and a document type, decides which rows count; this method
	 * only reports whether any came back.
	 */
	public boolean existujeJinaRadaProTypDokladu(String kodRady, String typDokladu){
		QueryExistuje q = new QueryExistuje(TableRowCRadaVazba.class);
		try
		{
			q.existujeJinaRadaProTypDokladu(kodRady,typDokladu);
			if(q.getRadky().size()!=0){
				return true;
			}
			return false;
		}
		catch(Exception ex)
		{
			logger.error("Chyba pri zjistovani existence rady",ex);
			return false;
		}
	}

	/**
	 * Delegates to PohybNaUctechQuery and returns its result; no catch here.
	 */
	public Object getPohybyNaUctu(String obdobi) {
		PohybNaUctechQuery query = new PohybNaUctechQuery();
		return query.nacti(obdobi);
	}

	public Object getPokladniDenik(TableRowObdobi obdobi) {
		PokladniDenikQuery query = new PokladniDenikQuery();
		return query.nacti(obdobi);
	}

	public Object getHlavniKniha(TableRowObdobi obdobi) {
		HlavniKnihaQuery query = new HlavniKnihaQuery();
		return query.nacti(obdobi);
	}

	/**
	 * Passes the VyhodnoceniAkci object to VyhodnoceniAkciQuery and returns whatever that query
	 * yields.
	 */
	public Object getVyhodnoceniAkci(VyhodnoceniAkci vyhod) {
		VyhodnoceniAkciQuery query = new VyhodnoceniAkciQuery();
		return query.nacti(vyhod);

	}

	/**
	 * True when the lookup finds an own bank account for the given synthetic and analytic parts;
	 * errors read as false.
	 */
	public boolean existujeBUcetUJ(String synt, String anal){
		   QueryExistuje q = new QueryExistuje(TableRowBUcetUJ.class);
		   try
		   {
			  q.existujeBUcetUJ( synt, anal);
			  if(q.getRadky().size()!=0){
				 return true;
			  }
			  return false;
		   }
		   catch(Exception ex)
		   {
			  logger.error("Chyba pri zjistovani existence bankovniho uctu UJ",ex);
			  return false;
		   }
	}

	/**
	 * Sets the selected period's stav to "P" and stores it together with the next period, inserted
	 * when new and updated otherwise, in one commit. stav changes in memory before the commit, so
	 * the object keeps "P" even when the commit fails.
	 */
	public Object setZaverkaPredbezna(Zaverka data) {
      DBTransakce transakce = dB.vytvorDBTransakci();
      data.getVybraneObdobi().setStav("P");
      transakce.pridejOpraveny(data.getVybraneObdobi());
      if (data.getNasledujiciObdobi().isNovy())
         transakce.pridejNovy(data.getNasledujiciObdobi());
      else
         transakce.pridejOpraveny(data.getNasledujiciObdobi());
      try {
         transakce.uloz();
         return data;
      } catch (Exception e) {
         logger.error("Chyba pri predbezne zaverce", e);
         return new ChybaDB(e);
      }
   }
	/**
	 * Same as setZaverkaPredbezna, with stav "Z".
	 */
	public Object setZaverkaKonecna(Zaverka data) {
      DBTransakce transakce = dB.vytvorDBTransakci();
      data.getVybraneObdobi().setStav("Z");
      transakce.pridejOpraveny(data.getVybraneObdobi());
      if (data.getNasledujiciObdobi().isNovy())
         transakce.pridejNovy(data.getNasledujiciObdobi());
      else
         transakce.pridejOpraveny(data.getNasledujiciObdobi());
      try {
         transakce.uloz();
         return data;
      } catch (Exception e) {
         logger.error("Chyba pri konecne zaverce", e);
         return new ChybaDB(e);
      }
	}
	/**
	 * Queues the update before the try, so a failure while queueing throws to the caller; only
	 * commit failures become ChybaDB.
	 */
	public Object setObdobiOprav(TableRowObdobi data) {
	  DBTransakce transakce = dB.vytvorDBTransakci();
	  transakce.pridejOpraveny(data);
	  try {
		 transakce.uloz();
		 return data;
	  }
	  catch (Exception e) {
		 logger.error("Chyba pri oprave obdobi", e);
		 return new ChybaDB(e);
	  }
	}
	/**
	 * Deletes the given period row in its own transaction and returns the same object.
	 */
	public Object setObdobiZrus(TableRowObdobi data) {
	  DBTransakce transakce = dB.vytvorDBTransakci();
	  transakce.pridejZruseny(data);
	  try {
		 transakce.uloz();
		 return data;
	  }
	  catch (Exception e) {
		 logger.error("Chyba pri ruseni obdobi", e);
		 return new ChybaDB(e);
	  }
	}
	/**
	 * Reports whether the lookup finds any document with a realization date between the two dates;
	 * lookup errors read as false.
	 */
	public boolean existujeDokladSDUskut(Date pocatek, Date konec){
		   QueryExistuje q = new QueryExistuje(TableRowDoklad.class);
		   try
		   {
			  q.existujeDokladSDuskut(pocatek, konec);
			  if(q.getRadky().size()!=0){
				 return true;
			  }
			  return false;
		   }
		   catch(Exception ex)
		   {
			  logger.error("Chyba pri zjistovani existence dokladu podle data uskutecneni",ex);
			  return false;
		   }
	}
	/**
	 * Updates the selected period and, when a following one exists, moves its start to one day
	 * after the selected end so the two stay adjacent.
	 */
	public Object setObdobiOpravKonec(Zaverka data) {
      DBTransakce transakce = dB.vytvorDBTransakci();
      transakce.pridejOpraveny(data.getVybraneObdobi());
      if (data.getNasledujiciObdobi() != null) {
         // Adds 24*60*60*1000 = 86,400,000 milliseconds to the end. Example: an end at midnight
         // gives a start at midnight of the following day.
         data.getNasledujiciObdobi().setPocatek(new Date(data.
            getVybraneObdobi().getKonec().getTime() + 24*60*60*1000));
         transakce.pridejOpraveny(data.getNasledujiciObdobi());
      }
      try {
         transakce.uloz();
         return data;
      } catch (Exception e) {
         logger.error("Chyba pri oprave konce obdobi", e);
         return new ChybaDB(e);
      }
	}

	/**
	 * True only when at least two documents share series, number and period; a null number returns
	 * false before any query.
	 */
	public boolean existujeViceDokladu(String rada, Integer cislo, String obdobi){
	   if(cislo == null ) return false;
	   QueryExistuje q = new QueryExistuje(TableRowDoklad.class);
	   try
	   {
		  q.existujeViceDokladu(rada, cislo,obdobi);
		  if(q.getRadky().size()>1){
			 return true;
		  }
		  return false;
	   }
	   catch(Exception ex)
	   {
		  logger.error("Chyba pri zjistovani existence dokladu podle rada, cislo, obdobi",ex);
		  return false;
	   }
	}

	/**
	 * Recomputes the stored opening balances of a period. The period's a_ps rows are deleted and
	 * committed by the first uloz before the balances are read, and the new rows go out with the
	 * second uloz. A result from nactiPocatecniStavy3 that is not TableData inserts nothing and
	 * still returns true.
	 */
	public Object urciPS(TableRowObdobi obdobi){
		DBTransakce transakce = dB.vytvorDBTransakci();
		QueryRPV query = new QueryRPV();
		try{
			transakce.pridejSQL("DELETE FROM a_ps WHERE obdobi ='" + sqlText(obdobi.getObdobi()) + "'");
			transakce.uloz();
			Object ob =  query.nactiPocatecniStavy3( obdobi);
			if(ob instanceof TableData){
				TableData vy = (TableData) ob;
				 for(int i = 0; i < vy.getRowCount(); i++){
						TableRowRPV_vysledek radek  = (TableRowRPV_vysledek) vy.getTableRow(i);
						TableRowPS ps = new TableRowPS();
						ps.setObdobi(obdobi.getObdobi());
						ps.setUS(radek.getUs());
						ps.setUA(radek.getUa());
						ps.setAkce(radek.getAkce());
						// Types P and V take credit minus debit turnover, all other types debit
						// minus credit. Example: obratyM 1000 and obratyD 300 give 700 for other
						// types and -700 for P or V. PSCM is always 0.
						if(!"P".equals(radek.getTypUctu()) && !"V".equals(radek.getTypUctu()))
						{
						   double castka = radek.getObratyM() - radek.getObratyD();
						   ps.setPS(new Double(castka));
						   ps.setPSCM(new Double(0));
						}else{
						   double castka = radek.getObratyD() - radek.getObratyM();
						   ps.setPS(new Double(castka));
						   ps.setPSCM(new Double(0));
						}
						transakce.pridejNovy(ps);
				 }
			}
			transakce.uloz();
			return new Boolean(true);
		}
		catch(Exception e){
			logger.error("Chyba pri nacitani uctu",e);
			return new ChybaDB(e);
		}
	}

	/**
	 * True when the lookup finds a prepared posting for the given account parts; errors read as
	 * false.
	 */
	public boolean existujePredkontace(String us, String ua){
		QueryExistuje q = new QueryExistuje(TableRowCPredkontace.class);
		try{
			q.existujePredkontace(us, ua);
			if(q.getRadky().size()!=0){
				return true;
			}
			return false;
		}
		catch(Exception ex){
			logger.error("Chyba pri zjistovani existence predkontace",ex);
			return false;
		}
	}
	/**
	 * Unlike the boolean checks, returns the first matching schedule row, null when there is none,
	 * and a ChybaDB on failure.
	 */
	public Object existujeCRozvrh(String us, String ua){
		QueryExistuje q = new QueryExistuje(TableRowCRozvrh.class);
		try{
			q.existujeCRozvrh(us, ua);
			if(q.getRadky().size()!=0){
				return q.getRadek(0);
			}
			else return null;
		}
		catch(Exception ex){
			logger.error("Chyba pri zjistovani existence uctu v rozvrhu",ex);
			return new ChybaDB(ex);
		}
	}

	/**
	 * True when the lookup finds journal entries for the account; errors read as false.
	 */
	public boolean existujeDenik(String us, String ua){
		QueryExistuje q = new QueryExistuje(TableRowDenik.class);
		try
		{
			q.existujeDenik(us, ua);
			if(q.getRadky().size()!=0){
				return true;
			}
			return false;
		}
		catch(Exception ex)
		{
			logger.error("Chyba pri zjistovani existence deniku",ex);
			return false;
		}
	}

	/**
	 * Delegates to QueryRPV.nactiRozvahaOficialni and returns its result; no catch here.
	 */
	public Object getRozvahaOficialni(TableRowObdobi obdobi){
		QueryRPV q = new QueryRPV();
		return q.nactiRozvahaOficialni(obdobi);
	}
	/**
	 * Reads the opening balance of the cash account us/ua through PokladniDenikQuery; getPSBUctu
	 * does the same for a bank account.
	 */
	public Object getPSPokladny(String us, String ua){
		PokladniDenikQuery q = new PokladniDenikQuery();
		return q.nactiPSPokladny(us, ua);
	}
	public Object getPSBUctu(String us, String ua){
		PokladniDenikQuery q = new PokladniDenikQuery();
		return q.nactiPSBUctu(us, ua);
	}

 }
