/*
 * Holds one accounting document as a row of nullable boxed fields, and reads what kind of document
 * it is from the type code string, one character position at a time. The first character picks
 * invoice (F), cash (P) or bank (B). The second marks issued (V) or received (P), the third "C"
 * marks foreign currency, and the fourth marks a credit note (D) or an advance (Z). The is*
 * predicates drive getIkona and getTitulek. toTableRowDoklad copies every field through the full
 * constructor, and kopie starts from that copy and resets it into a new document using values from
 * GlobalniData.
 */
package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.Konstanty;
import cz.sysazo.okbaseone.KonstantyTextove;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import javax.swing.ImageIcon;

/**
 * The unqualified I_ icon constants returned by getIkona are inherited and not declared in this
 * class.
 */
public class TableRowDoklad extends TableRow implements Ikony, KonstantyTextove, Konstanty {
	/**
	 * Datová reprezentace řádku s daty k dokladu.
	 */

	private Long dokladId = null;
	private String obdobi = null;
	/**
	 * Type code read by position in every is* predicate; a null or too-short code makes those
	 * predicates return false instead of throwing.
	 */
	private String typ = null;
	private String rada = null;
	/**
	 * Zero-padded by getUplneCislo; it must not be null there, because DecimalFormat.format throws
	 * IllegalArgumentException for a null argument.
	 */
	private Integer cislo = null;
	private java.util.Date dVystav = null;
	private java.util.Date dUskut = null;
	private java.util.Date dSplat = null;

	private Double castka = null;
	private Double castkaCM = null;
	/**
	 * Replaced by kopie with the code of the first GlobalniData.getCMena() row only when the type
	 * is in foreign currency and that table has rows; otherwise the copied value is kept.
	 */
	private String kodCM = null;
	private Double kurz = null;

	private Long partnerId = null;
	private Integer adresaId = null;
	private Integer bUcetId = null;

	private java.util.Date dPP = null;
	private Double predPP = null;
	private Double predPPCM = null;
	private Double zapl = null;
	private Double zaplCM = null;

	private Integer kodDPH = null;
	private Double castkaDPH = null;

	private String vs = null;
	private String ks = null;
	private String formaPlat = null;

	private Long pcmd = null;
	private Long pcdal = null;
	/**
	 * kopie resets this to the literal "--" rather than to null.
	 */
	private String pcVazba = null;
	private String text = null;

	/**
	 * String flag; kopie sets it to "N" on a new document.
	 */
	private String uzamceno = null;
	private String hrazeno = null;
	/**
	 * kopie sets this to a fresh timestamp, separate from the date it uses for issue.
	 */
	private java.util.Date casZn = null;
	private Long vazba = null;

	/**
	 * Vytvoří prázdný řádek.
	 */
	public TableRowDoklad() {
	}
	/**
	 * Nastaví základní data na zadané hodnoty.
	 */
	public TableRowDoklad(
		Long _dokladId,
		String _obdobi,
		String _typ,
		String _rada,
		Integer _cislo,
		java.util.Date _dVystav,
		java.util.Date _dUskut,
		java.util.Date _dSplat,

		Double _castka,
		Double _castkaCM,
		Double _predPP,
		Double _predPPCM,
		Double _zapl,
		Double _zaplCM,
		Double _castkaDPH,
		Long _pcmd,
		Long _pcdal,
		String _pcVazba,
		String _uzamceno,
		String _hrazeno,
		java.util.Date _casZn
	) {
		// This shorter constructor leaves 12 fields null: kodCM, kurz, partnerId, adresaId,
		// bUcetId, dPP, kodDPH, vs, ks, formaPlat, text and vazba.
		dokladId = _dokladId;
		obdobi = _obdobi;
		typ = _typ;
		rada = _rada;
		cislo = _cislo;
		dVystav = _dVystav;
		dUskut = _dUskut;
		dSplat = _dSplat;
		castka = _castka;
		castkaCM = _castkaCM;
		predPP = _predPP;
		predPPCM = _predPPCM;
		zapl = _zapl;
		zaplCM = _zaplCM;
		castkaDPH = _castkaDPH;
		pcmd = _pcmd;
		pcdal = _pcdal;
		pcVazba = _pcVazba;
		uzamceno = _uzamceno;
		hrazeno = _hrazeno;
		casZn = _casZn;
	}
	/**
	 * Nastaví všechna data na zadané hodnoty.
	 */
	public TableRowDoklad(
		Long _dokladId,
		String _obdobi,
		String _typ,
		String _rada,
		Integer _cislo,
		java.util.Date _dVystav,
		java.util.Date _dUskut,
		java.util.Date _dSplat,

		Double _castka,
		Double _castkaCM,
		String _kodCM,
		Double _kurz,

		Long _partnerId,
		Integer _adresaId,
		Integer _bUcetId,

		java.util.Date _dPP,
		Double _predPP,
		Double _predPPCM,
		Double _zapl,
		Double _zaplCM,

		Integer _kodDPH,
		Double _castkaDPH,

		String _vs,
		String _ks,
		String _formaPlat,
		Long _pcmd,
		Long _pcdal,
		String _pcVazba,
		String _text,
		String _uzamceno,
		String _hrazeno,
		java.util.Date _casZn,
		Long _vazba
	) {
		// Many neighbouring parameters share a type (Double, Long, String), so swapped arguments
		// still compile; toTableRowDoklad relies on exactly this order.
		dokladId = _dokladId;
		obdobi = _obdobi;
		typ = _typ;
		rada = _rada;
		cislo = _cislo;
		dVystav = _dVystav;
		dUskut = _dUskut;
		dSplat = _dSplat;

		castka = _castka;
		castkaCM = _castkaCM;
		kodCM = _kodCM;
		kurz = _kurz;

		partnerId = _partnerId;
		adresaId = _adresaId;
		bUcetId = _bUcetId;

		dPP = _dPP;
		predPP = _predPP;
		predPPCM = _predPPCM;
		zapl = _zapl;
		zaplCM = _zaplCM;

		kodDPH = _kodDPH;
		castkaDPH = _castkaDPH;

		vs = _vs;
		ks = _ks;
		formaPlat = _formaPlat;
		pcmd = _pcmd;
		pcdal = _pcdal;
		pcVazba = _pcVazba;
		text = _text;

		uzamceno = _uzamceno;
		hrazeno = _hrazeno;
		casZn = _casZn;
		vazba = _vazba;
	}
	public Long getDokladId() {
		return dokladId;
	}
	public void setDokladId(Long novyDokladId) {
		dokladId = novyDokladId;
	}
	public String getObdobi() {
		return obdobi;
	}
	public void setObdobi(String novyObdobi) {
		obdobi = novyObdobi;
	}
	public String getTyp() {
		return typ;
	}
	public void setTyp(String novyTyp) {
		typ = novyTyp;
	}
	public String getRada() {
		return rada;
	}
	public void setRada(String novyRada) {
		rada = novyRada;
	}
	public Integer getCislo() {
		return cislo;
	}
	public void setCislo(Integer novyCislo) {
		cislo = novyCislo;
	}
	public java.util.Date getDVystav() {
		return dVystav;
	}
	public void setDVystav(java.util.Date novyDVystav) {
		dVystav = novyDVystav;
	}
	public java.util.Date getDUskut() {
		return dUskut;
	}
	public void setDUskut(java.util.Date novyDUskut) {
		dUskut = novyDUskut;
	}
	public java.util.Date getDSplat() {
		return dSplat;
	}
	public void setDSplat(java.util.Date novyDSplat) {
		dSplat = novyDSplat;
	}
	public Double getCastka() {
		return castka;
	}
	public void setCastka(Double novyCastka) {
		castka = novyCastka;
	}
	public Double getCastkaCM() {
		return castkaCM;
	}
	public void setCastkaCM(Double novyCastkaCM) {
		castkaCM = novyCastkaCM;
	}
	public String getKodCM() {
		return kodCM;
	}
	public void setKodCM(String novyKodCM) {
		kodCM = novyKodCM;
	}
	public Double getKurz() {
		return kurz;
	}
	public void setKurz(Double novyKurz) {
		kurz = novyKurz;
	}
	public Long getPartnerId() {
		return partnerId;
	}
	public void setPartnerId(Long novyPartnerId) {
		partnerId = novyPartnerId;
	}
	public Integer getAdresaId() {
		return adresaId;
	}
	public void setAdresaId(Integer novyAdresaId) {
		adresaId = novyAdresaId;
	}
	public Integer getBUcetId() {
		return bUcetId;
	}
	public void setBUcetId(Integer novyBUcetId) {
		bUcetId = novyBUcetId;
	}
	public java.util.Date getDPP() {
		return dPP;
	}
	public void setDPP(java.util.Date novyDPP) {
		dPP = novyDPP;
	}
	public Double getPredPP() {
		return predPP;
	}
	public void setPredPP(Double novyPredPP) {
		predPP = novyPredPP;
	}
	public Double getPredPPCM() {
		return predPPCM;
	}
	public void setPredPPCM(Double novyPredPPCM) {
		predPPCM = novyPredPPCM;
	}
	public Double getZapl() {
		return zapl;
	}
	public void setZapl(Double novyZapl) {
		zapl = novyZapl;
	}
	public Double getZaplCM() {
		return zaplCM;
	}
	public void setZaplCM(Double novyZaplCM) {
		zaplCM = novyZaplCM;
	}
	public Integer getKodDPH() {
		return kodDPH;
	}
	public void setKodDPH(Integer novyKodDPH) {
		kodDPH = novyKodDPH;
	}
	public Double getCastkaDPH() {
		return castkaDPH;
	}
	public void setCastkaDPH(Double novyCastkaDPH) {
		castkaDPH = novyCastkaDPH;
	}
	public String getVS() {
		return vs;
	}
	public void setVS(String novyVS) {
		vs = novyVS;
	}
	public String getKS() {
		return ks;
	}
	public void setKS(String novyKS) {
		ks = novyKS;
	}
	public String getFormaPlat() {
		return formaPlat;
	}
	public void setFormaPlat(String novyFormaPlat) {
		formaPlat = novyFormaPlat;
	}
	public Long getPCMD() {
		return pcmd;
	}
	public void setPCMD(Long novyPCMD) {
		pcmd = novyPCMD;
	}
	public Long getPCDAL() {
		return pcdal;
	}
	public void setPCDAL(Long novyPCDAL) {
		pcdal = novyPCDAL;
	}
	public String getPCVazba() {
		return pcVazba;
	}
	public void setPCVazba(String novyPCVazba) {
		pcVazba = novyPCVazba;
	}
	public String getText() {
		return text;
	}
	public void setText(String novyText) {
		text = novyText;
	}
	public String getUzamceno() {
		return uzamceno;
	}
	public void setUzamceno(String novyUzamceno) {
		uzamceno = novyUzamceno;
	}
	public String getHrazeno() {
		return hrazeno;
	}
	public void setHrazeno(String novyHrazeno) {
		hrazeno = novyHrazeno;
	}
	public java.util.Date getCasZn() {
		return casZn;
	}
	public void setCasZn(java.util.Date novyCasZn) {
		casZn = novyCasZn;
	}
	public Long getVazba() {
		return vazba;
	}
	public void setVazba(Long novyVazba) {
		vazba = novyVazba;
	}

	public boolean isVydany() {
		// Delegates to the static form, so the instance and static checks always agree.
		return isVydany(typ);
	}
	public static boolean isVydany(String typ) {
		// Zjištění, zda se jedná o vydaný doklad.
		// Ve druhém písmenu je "V".

		if (typ == null || typ.length() < 2) return false;

		// Compares the second character without regard to case, e.g. "FV-Z" gives "V" and true,
		// while "BP" gives false.
		if ("V".equalsIgnoreCase(typ.substring(1, 2))) return true;
		else return false;
	} 

	public boolean isVCiziMene() {
		// Zjištění, zda se jedná o doklad v cizí měně.
		// Ten má "C" v třetím znaku.

		if (typ == null || typ.length() < 3) return false;

		// Third character, e.g. "FVC" is true, but "FV-Z" has "-" there and is false.
		if ("C".equalsIgnoreCase(typ.substring(2, 3))) return true;
		else return false;
	} 

	public boolean isPrijaty() {
		// Zjištění, zda se jedná o přijatý doklad.
		// Ve druhém písmenu je "P".

		if (typ == null || typ.length() < 2) return false;

		// Second character "P"; internal codes like "IN" are neither issued nor received, so both
		// this and isVydany return false.
		if ("P".equalsIgnoreCase(typ.substring(1, 2))) return true;
		else return false;
	} 

	public boolean isDobropis() {
		// Zjištění, zda se jedná o dobropis.
		// Pozná se podle "D" na pozici 4.

		if (typ == null || typ.length() < 4) return false;

		// Only the fourth character is read, so the grant code "IVCD" also counts as a credit note
		// here.
		if ("D".equalsIgnoreCase(typ.substring(3, 4))) return true;
		else return false;
	} 
	public boolean isGrant() {
		return isGrant(typ);
	}
	public static  boolean isGrant(String _typ) {
		// Zjištění, zda se jedná o dotaci.

		if (_typ == null) return false;

		// Whole-string match, case-insensitive; only "IV-D" and "IVCD" qualify.
		if ("IV-D".equalsIgnoreCase(_typ)) return true;
		else if ("IVCD".equalsIgnoreCase(_typ)) return true;
		else return false;
	} 
	public boolean isZalohovy() {
		// Zjištění, zda se jedná o zálohovou fakturu.
		// Pozná se podle "Z" na pozici 4.

		if (typ == null || typ.length() < 4) return false;

		// Fourth character "Z", e.g. "FV-Z"; it cannot be true together with isDobropis, since
		// both read the same position.
		if ("Z".equalsIgnoreCase(typ.substring(3, 4))) return true;
		else return false;
	} 

	public String getUplneCislo() {
		// Vytvoření formátovaného čísla dokladu.
		DecimalFormat formatter = new DecimalFormat("00000");

		// For rada "FV" and cislo 42 the result is "FV00042/" followed by the period. A null rada
		// is written as the text "null", and a number above 99999 keeps all its digits, because
		// "00000" only sets the minimum.
		return new StringBuffer(String.valueOf(rada)).append(formatter.format(cislo)).append("/").append(obdobi).toString();
	} 

	public boolean isFaktura() {
		return isFaktura(typ);
	} 
	public static boolean isFaktura(String typ) {
		// Zjištění, zda se jedná o fakturu.
		// Pozná se podle "F" na prvním písmenku.

		if (typ == null || typ.length() < 1) return false;
		// Unlike the second-character checks, this comparison is case-sensitive, so "fv" is not an
		// invoice.
		if ("F".equals(typ.substring(0, 1))) return true;
		else return false;
	} 

	public static boolean isBankovni(String _typ) {
		// Zjištění, zda se jedná o bankovní doklad.
		// Pozná se podle "B" na prvním písmenku.

		if (_typ == null || _typ.length() < 1) return false;
		// Case-sensitive first-character test, as in isFaktura.
		if ("B".equals(_typ.substring(0, 1))) return true;
		else return false;
	} 

	public boolean isBankovni() {
		return isBankovni(this.typ);
	} 

	public boolean isPokladni() {
		return isPokladni(this.typ);
	} 

	public static boolean isPokladni(String typ) {
		// Zjištění, zda se jedná o pokladní doklad.
		// Pozná se podle "P" na prvním písmenku.

		if (typ == null || typ.length() < 1) return false;

		// Here "P" in the first position means cash; in the second position isPrijaty reads it as
		// received, so "PP" is both cash and received.
		if ("P".equals(typ.substring(0, 1))) return true;
		else return false;
	} 

	/**
	 * Exact, case-sensitive match of "IN-X"; it is neither internal by isInterni nor matched by
	 * any first-character group.
	 */
	public boolean isPS() {
		// Zjištění zda se jedná o prvotní stav.
		// Typ je "IN-X".

		if (typ == null) return false;
		else if ("IN-X".equals(typ)) return true;
		else return false;
	} 
	/**
	 * Exact matches only, so "IN-X", "IV-D" and "IVCD" are not internal, and getTitulek titles
	 * them plain "Doklad".
	 */
	public static boolean isInterni(String _typ) {
		// Zjištění, zda se jedná o interní doklad.
		// Typ je "IN", "IP" nebo "IV", případně s "C" pro cizí měnu.

		if (_typ == null) return false;
		else if ("IN".equals(_typ)|| "INC".equals(_typ)) return true;
		else if ("IP".equals(_typ)|| "IPC".equals(_typ)) return true;
		else if ("IV".equals(_typ)|| "IVC".equals(_typ)) return true;
		else return false;
	}

	public boolean isInterni() {
		return isInterni(typ);
	}

	// Obslouží typ řádku a podle něj zobrazí správnou ikonu.
	public ImageIcon getIkona() {
		if ("FP".equalsIgnoreCase(typ)) return I_FAKTURA_P;
		else if ("FV".equalsIgnoreCase(typ)) return I_FAKTURA_V;

		else if ("FPC".equalsIgnoreCase(typ)) return I_FAKTURA_PC;
		else if ("FVC".equalsIgnoreCase(typ)) return I_FAKTURA_VC;

		else if ("FP-Z".equalsIgnoreCase(typ)) return I_FAKTURA_P_Z;
		else if ("FV-Z".equalsIgnoreCase(typ)) return I_FAKTURA_V_Z;

		else if ("FPCZ".equalsIgnoreCase(typ)) return I_FAKTURA_PCZ;
		else if ("FVCZ".equalsIgnoreCase(typ)) return I_FAKTURA_VCZ;

		else if ("FP-D".equalsIgnoreCase(typ)) return I_FAKTURA_P_D;
		else if ("FV-D".equalsIgnoreCase(typ)) return I_FAKTURA_V_D;

		else if ("FPCD".equalsIgnoreCase(typ)) return I_FAKTURA_PCD;
		else if ("FVCD".equalsIgnoreCase(typ)) return I_FAKTURA_VCD;

		else if ("PP".equalsIgnoreCase(typ)) return I_PD_PP;
		else if ("PV".equalsIgnoreCase(typ)) return I_PD_PV;

		else if ("PPC".equalsIgnoreCase(typ)) return I_PD_PPC;
		else if ("PVC".equalsIgnoreCase(typ)) return I_PD_PVC;

		else if ("BP".equalsIgnoreCase(typ)) return I_BANKOVNI_VYPIS_P;
		else if ("BV".equalsIgnoreCase(typ)) return I_BANKOVNI_VYPIS_V;

		else if ("BPC".equalsIgnoreCase(typ)) return I_BANKOVNI_VYPIS_PC;
		else if ("BVC".equalsIgnoreCase(typ)) return I_BANKOVNI_VYPIS_VC;

		else if ("IV-D".equalsIgnoreCase(typ)) return I_GRANT;
		else if ("IVCD".equalsIgnoreCase(typ)) return I_GRANT_C;

		else if ("IN-X".equals(typ)) return I_PS;
		else if ("IN".equals(typ)) return I_IN;
		else if ("INC".equals(typ)) return I_INC;

		else if ("IP".equals(typ)) return I_IP;
		else if ("IPC".equals(typ)) return I_IPC;
		else if ("IV".equals(typ)) return I_IV;
		else if ("IVC".equals(typ)) return I_IVC;

		else return I_NAPOVEDA;
	} 

	// Obslouží typ řádku a podle něj zobrazí správný titulek části.
	public String getTitulek(int stav) {
		// Default kept for any type no group below matches, e.g. "IN-X" or a grant code.
		String titulek = "Doklad";

		// An invoice whose second character is neither V nor P falls through both branches and
		// keeps "Doklad".
		if (isFaktura()) {
			// The credit note check comes before the advance check; the fourth character decides
			// which one applies.
			if (isVydany()) {
				if (isDobropis()) titulek = "Dobropis vydaný";
				else if (isZalohovy()) titulek = "Zálohová faktura vydaná";
				else titulek = "Faktura vydaná";
			} 
			else if (isPrijaty()) {
				if (isDobropis()) titulek = "Dobropis přijatý";
				else if (isZalohovy()) titulek = "Zálohová faktura přijatá";
				else titulek = "Faktura přijatá";
			} 
		}
		else if (isPokladni()) { 
			// Any cash document that is not issued gets the receipt title, including a bare
			// one-character code "P".
			if (isVydany()) titulek = "Pokladní doklad výdajový";
			else titulek = "Pokladní doklad příjmový";
		} 
		else if (isBankovni()) { 
			if (isVydany()) titulek = "Bankovní výpis, výdej";
			else titulek = "Bankovní výpis, příjem";
		} 
		else if (isInterni()) { 
			titulek = "Interní doklad";
		} 

		// The currency suffix goes before the state, e.g. "FVC" with stav 3 gives "Faktura vydaná
		// v cizí měně - Detail".
		if (isVCiziMene()) titulek = new StringBuffer(titulek).append(" v cizí měně").toString();

		// The separator is always added, so a stav outside 1 to 4 returns a title ending in " - ".
		titulek = new StringBuffer(titulek).append(" - ").toString();

		switch (stav) {
			case 1: titulek = new StringBuffer(titulek).append("Nový").toString(); break;
			case 2: titulek = new StringBuffer(titulek).append("Oprava").toString(); break;
			case 3: titulek = new StringBuffer(titulek).append("Detail").toString(); break;
			case 4: titulek = new StringBuffer(titulek).append("Hledání").toString(); break;
		}

		return titulek;
	} 

	/**
	 * Vrátí plnou kopii datového řádku dokladu.
	 */
	public TableRowDoklad toTableRowDoklad() {
		// The field values are passed on as they are, so the copy holds the same Date objects as
		// this row.
		return new TableRowDoklad(
			getDokladId(),
			getObdobi(),
			getTyp(),
			getRada(),
			getCislo(),
			getDVystav(),
			getDUskut(),
			getDSplat(),

			getCastka(),
			getCastkaCM(),
			getKodCM(),
			getKurz(),

			getPartnerId(),
			getAdresaId(),
			getBUcetId(),

			getDPP(),
			getPredPP(),
			getPredPPCM(),
			getZapl(),
			getZaplCM(),

			getKodDPH(),
			getCastkaDPH(),

			getVS(),
			getKS(),
			getFormaPlat(),
			getPCMD(),
			getPCDAL(),
			getPCVazba(),
			getText(),

			getUzamceno(),
			getHrazeno(),
			getCasZn(),
			getVazba()
		);
	}
	/**
	 * Vrátí kopii datového řádku dokladu.
	 */
	public Object clone() {
		// Vytvoření klonu všech potřebných dat.
		return this.toTableRowDoklad();
	}
	/**
	 * Vrátí kopii dat tohoto dokladu pro nový doklad, bez dokladId, částek, úhrad, DPH, variabilního symbolu, textu a vazeb.
	 * Datum vystavení a uskutečnění se nastaví podle parametru účetní jednotky.
	 */
	public TableRowDoklad kopie() {
		// kopie begins from a full copy and then overwrites; typ, rada, cislo, dSplat, partnerId,
		// adresaId, bUcetId, ks and formaPlat stay as in the source.
		TableRowDoklad vysledek = this.toTableRowDoklad();
		vysledek.setDokladId(null);
		// One timestamp serves both as the issue date and as the basis for a missing period.
		Date dnesni = new Date();

		// Pokud je příslušný parametr účetní jednotky nastaven na "3", nastaví se datum vystavení na dnešní.
		if ("3".equals(GlobalniData.getParamUJ().getPrDVysD())) { 
			// Parameter "3" means issue today regardless of month.
			vysledek.setDVystav(dnesni);
		}
		// Pokud je parametr nastaven na "2", dává se v prvních třech měsících roku
		// datum vystavení posledního dne minulého roku, jinak dnešní datum.
		else if ("2".equals(GlobalniData.getParamUJ().getPrDVysD())) { 
			// Calendar.MONTH counts from zero and APRIL is 3, so only January to March take the
			// year-end branch.
			if (Calendar.getInstance().get(Calendar.MONTH) < Calendar.APRIL) {
				Date predpln = new Date();
				DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");

				try {
					// In year Y this parses "31.12." followed by Y-1, giving midnight on the last
					// day of the previous year; if parsing fails, predpln keeps the current time.
					predpln = formatter.parse(new StringBuffer("31.12.").append(Calendar.getInstance().get(Calendar.YEAR)-1).toString());
				} catch (ParseException ee) {
				}

				// With any parameter other than "2" or "3", dVystav is left as copied from the
				// source.
				vysledek.setDVystav(predpln);
			}
			else vysledek.setDVystav(dnesni);
		}

		// The taxable date is always made equal to the issue date, even when the issue date was
		// not changed, so the source's own dUskut is discarded.
		vysledek.setDUskut(vysledek.getDVystav());

		// Only a missing period is filled, and it is taken from today rather than from the new
		// issue date.
		if (vysledek.getObdobi() == null) vysledek.setObdobi(GlobalniData.getObdobi(dnesni));

		// Celková částka.
		vysledek.setCastka(new Double(0));
		// Both total amounts start at zero, not null, so code reading them gets a number.
		vysledek.setCastkaCM(new Double(0));

		// The rate is looked up for the chosen code at the already-updated dUskut; without foreign
		// currency or currency rows, kodCM and kurz stay as copied.
		if (vysledek.isVCiziMene() && GlobalniData.getCMena().getRowCount() > 0) {
			vysledek.setKodCM(((TableRowCMena) GlobalniData.getCMena().getTableRow(0)).getKod());
			// Získání platného kurzu k datu uskutečnění.
			vysledek.setKurz(GlobalniData.getPlatnyKurz(vysledek.getKodCM(), vysledek.getDUskut()));
		}

		// K úhradě.
		vysledek.setDPP(null);
		// Payment amounts are zeroed while dPP above is cleared to null.
		vysledek.setPredPP(new Double(0));
		vysledek.setPredPPCM(new Double(0));
		vysledek.setZapl(new Double(0));
		vysledek.setZaplCM(new Double(0));

		// DPH a vazby.
		vysledek.setKodDPH(null);
		// The VAT code becomes null but the VAT amount becomes zero.
		vysledek.setCastkaDPH(new Double(0));

		// Symboly a text na doklad.
		vysledek.setVS(null);
		// The literal "--" is set here, while both numeric link fields below are cleared.
		vysledek.setPCVazba("--");
		vysledek.setPCMD(null);
		vysledek.setPCDAL(null);
		vysledek.setText(null);
		// New copies start unlocked and unpaid in these string flags.
		vysledek.setUzamceno("N");
		vysledek.setHrazeno("N");
		// A separate new Date is created here, so casZn may differ slightly from the issue date
		// taken earlier.
		vysledek.setCasZn(new Date());
		// The link to the source is dropped, so the copy refers to no other document.
		vysledek.setVazba(null);

		return vysledek;
	}
}
