/*
 * Declares the operations a server implementation must offer for partners, code lists, documents,
 * journals, users, accounts, cash desks, periods, closings and reports, grouped into IDE fold
 * regions. It has only abstract methods and no fields, so any shared state, connection handling or
 * required call order lives in the implementing class. Most methods return Object, leaving the
 * concrete result type to the implementation, while the existence checks and nactiGlobalniData
 * return boolean. The arguments are model and table-row types from the data package, or plain keys
 * such as strings and numbers.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.okbaseone.data.CRadaFiltr;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.Grant;
import cz.sysazo.okbaseone.data.InterniDoklad;
import cz.sysazo.okbaseone.data.Mena;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.PocatecniStavy;
import cz.sysazo.okbaseone.data.TableRowBUcetUJView;
import cz.sysazo.okbaseone.data.TableRowCPokladnaView;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;
import cz.sysazo.okbaseone.data.TableRowDenik;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.data.TableRowParamUJ;
import cz.sysazo.okbaseone.data.TableRowUzivatel;
import cz.sysazo.okbaseone.data.VyhodnoceniAkci;
import cz.sysazo.okbaseone.data.Zaverka;

import java.util.Date;

/**
 * Callers code only against this type, so any implementing class can be swapped in as long as it
 * supplies every method; adding a method here forces each implementing class to add a body for it,
 * since none has a default.
 */
public interface Server 
{

	//<editor-fold defaultstate="collapsed" desc="Obecne">
	public void destroyConnectionPool();
	//</editor-fold>
	
	//<editor-fold defaultstate="collapsed" desc="GlobalniData">
	public boolean nactiGlobalniData();
	//</editor-fold>
	
	//<editor-fold defaultstate="collapsed" desc="Partneri a ciselniky">
	public Object getPartnerSeznam();
	/**
	 * The Object return type means callers must cast the result to whatever the implementation
	 * actually returns, and the compiler cannot check that cast; the same holds for every
	 * Object-returning method below.
	 */
	public Object getPartnerSeznamQBE(Partner model);
	public Object getPartnerData(Long partnerId);
	public Object setPartnerNovy(Partner partner);
	public Object setPartnerOprav(Partner partner);
	/**
	 * The parameter is a primitive long, unlike the Long in getPartnerData, so passing a null Long
	 * throws NullPointerException during auto-unboxing before the implementation is reached.
	 */
	public Object setPartnerZrus(long partnerId);

	public Object getCKodHlaSeznam(String kodHla);
	public Object getCKodHlaSeznamQBE(String kodHla, CiselnikOKbaseOne model);
	public Object setCiselnikOprav(CiselnikOKbaseOne model);
	public Object getCiselnikData(Integer ciselnikId);
	//</editor-fold>
	
	//<editor-fold defaultstate="collapsed" desc="Doklady">
	public Object getDokladSeznamQBE(String[] rady, DokladDenik model);
	/**
	 * With four getDokladSeznam overloads, a call such as getDokladSeznam(null) matches both the
	 * String and String[] versions and will not compile without a cast to pick one.
	 */
	public Object getDokladSeznam(String typ);
	public Object getDokladSeznam(String[] rady);
	public Object getDokladSeznam(String typ, Integer obdobi, String cislo);
	public Object getDokladKUhradeSeznam(String[] rady);
	/**
	 * The date bounds are plain Strings here, whereas existujeDokladSDUskut takes java.util.Date;
	 * the interface does not fix their text format, so callers must match what the implementation
	 * parses.
	 */
	public Object getDokladSeznam(String[] rady, String dVystavOd, String dVystavDo);
	public Object getDokladDenik(Long dokladId);
	public Object setDokladDenikNovy(DokladDenik doklad);
	public Object setDokladDenikOprav(DokladDenik doklad);
	public Object getMaxCisloDokladu(String typ, String castReg);
	public Object setDokladUzamkni(Long dokladId);
	public Object setDokladOdemkni(Long dokladId);
	public Object setDokladDenikZrus(Long dokladId);
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="Deniky, nastaveni a vykazy">
	public Object getDenikSeznam();
	public Object getDenikSeznam(String rada);
	public Object setDenikOprav(TableRowDenik radek);
	public Object setDenikNovy(TableRowDenik radek);
	public Object getAmerickyDenikSeznam(String rada);

	public Object overUzivatel(String uzivkod);
	public Object setUzivatelNovy(TableRowUzivatel radek);
	public Object getUzivatelSeznam();
	public Object setUzivatelOprav(TableRowUzivatel radek);
	public Object setUzivatelZrus(String uzivkod);

	public Object setParamUJOprav(TableRowParamUJ radek);
	public Object getTableRowParamUJ();

	public Object getCRozvrhSeznamQBE(TableRowCRozvrh model);
	public Object getCRozvrhSeznam();
	public Object setCRozvrhNovy(TableRowCRozvrh radek);
	public Object setCRozvrhOprav(TableRowCRozvrh radek);
	/**
	 * setCRozvrhZrus and setCRozvrhZneplatni take the same (kod, ektis) key pair, so swapping the
	 * call changes the operation without any compile error.
	 */
	public Object setCRozvrhZrus(String kod, String ektis);
	public Object setCRozvrhZneplatni(String kod, String ektis);

	public Object getCMenaSeznam();
	public Object getMenaData(String menaId);
	public Object setMenaNovy(Mena model);
	public Object setMenaOprav(Mena model);
	public Object setMenaZrus(String id);
	public Object getCKurzSeznam();

	public Object getCRadaSeznam();
	public Object getCRadaData(String shortcut);
	public Object setCRadaNovy(CRadaFiltr filtr);
	public Object setCRadaOprav(CRadaFiltr filtr);
	public Object setCRadaZrus(String kod);
	public Object getCRadaVazbaSeznam();
	
	public Object getCPredkontaceSeznam();
	public Object setCPredkontaceNovy(TableRowCPredkontace model);
	public Object setCPredkontaceOprav(TableRowCPredkontace model);
	public Object setCPredkontaceZrus(String id);
	
	public Object getBUcetUJSeznam();
	public Object setBUcetUJNovy(TableRowBUcetUJView radek);
	public Object setBUcetUJOprav(TableRowBUcetUJView radek);
	public Object setBUcetUJZrus(Integer id);
	public Object getMaxPoradiBUcetUJ();
	
	public Object getCPokladnaSeznam();
	public Object setCPokladnaNovy(TableRowCPokladnaView radek);
	public Object setCPokladnaOprav(TableRowCPokladnaView radek);
	public Object setCPokladnaZrus(String cisloPokladny);

	public Object getGrantData(String grantId, Integer obdobi, String preskontace);
	public Object setGrantNovy(Grant model);
	public Object setGrantOprav(Grant model);
	
	public Object getInterniDokladData(String rada, Integer obdobi, String cisloDokladu);
	public Object setInterniDokladNovy(InterniDoklad doklad);
	public Object setInterniDokladOprav(InterniDoklad doklad);
	
	public Object getPS();
	public Object setPSOprava(PocatecniStavy model);
	public Object setPSNovy(PocatecniStavy model);
	
	/**
	 * All five report methods, like getPokladniDenik, getHlavniKniha, urciPS and
	 * getRozvahaOficialni further down, take a TableRowObdobi argument.
	 */
	public Object getRozvahaAktivaSeznam(TableRowObdobi obdobi);
	public Object getRozvahaPasivaSeznam(TableRowObdobi obdobi);
	public Object getVysledovkaNakladySeznam(TableRowObdobi obdobi);
	public Object getVysledovkaVynosySeznam(TableRowObdobi obdobi);
	public Object getPredvahaSeznam(TableRowObdobi obdobi);
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="Algoritmicke">
	public boolean existujeIC(String ic);
	
	public boolean existujePokladna(String kodPokladny);
	/**
	 * This overload is chosen by argument count: one String picks the single-argument version
	 * above, and two Strings pick this one with the period first.
	 */
	public boolean existujePokladna(String obdobi, String kodPokladny);
	
	public boolean existujeUzivKod(Integer id, String kod);

	public boolean existujeRada(String radaId);
	public boolean existujeJinaRadaProTypDokladu(String radaId, String typDokladu);
	public boolean existujeBUcetUJ(String obdobi, String UJKod);
	public boolean existujeDokladSDUskut(Date datumOd, Date datumDo);
	
	public boolean existujeViceDokladu(String rada, Integer poradi, String cislo);
	
	public boolean existujePredkontace(String kod);
	/**
	 * The two-String overload is chosen over the one-String version purely by argument count.
	 */
	public boolean existujePredkontace(String ucetMD, String ucetD);

	/**
	 * Unlike the other existence checks, this one returns Object, so a caller cannot use it
	 * directly as a condition and must inspect or cast the result.
	 */
	public Object existujeCRozvrh(String obdobi, String kod);
	public boolean existujeDenik(String rada, String tduzp);
	
	public Object getPohybyNaUctu(String vUcet);
	public Object getPokladniDenik(TableRowObdobi obdobi);
	public Object getHlavniKniha(TableRowObdobi obdobi);
	public Object getVyhodnoceniAkci(VyhodnoceniAkci vyhod);

	public Object getObdobiSeznam();
	public Object setZaverkaPredbezna(Zaverka model);
	public Object setZaverkaKonecna(Zaverka model);
	public Object setObdobiNovy(TableRowObdobi obdobi);
	public Object setObdobiOprav(TableRowObdobi obdobi);
	public Object setObdobiZrus(TableRowObdobi obdobi);
	/**
	 * This period setter takes a Zaverka, while setObdobiNovy, setObdobiOprav and setObdobiZrus
	 * take TableRowObdobi.
	 */
	public Object setObdobiOpravKonec(Zaverka model);
	
	public Object urciPS(TableRowObdobi obdobi);
	public Object getRozvahaOficialni(TableRowObdobi obdobi);
	public Object getPSPokladny(String obdobi, String kodPokladny);
	public Object getPSBUctu(String obdobi, String ucet);
	//</editor-fold>
}
