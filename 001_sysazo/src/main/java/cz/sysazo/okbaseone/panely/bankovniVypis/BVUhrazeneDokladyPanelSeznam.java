package cz.sysazo.okbaseone.panely.bankovniVypis;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.panely.DokladPanelSeznam;

/**
 * Doklady uhrazené bankovním výpisem (záložka Úhrady).
 * Seznam je jen pro čtení, řádky jsou TableRowDokladView.
 */
public class BVUhrazeneDokladyPanelSeznam extends DokladPanelSeznam {

	public static final int S_TYP = 0;
	public static final int S_CISLO_UPLNE = 1;
	public static final int S_DATUM_VYSTAVENI = 2;
	public static final int S_DATUM_USKUTECNENI = 3;
	public static final int S_DATUM_SPLATNOSTI = 4;
	public static final int S_CASTKA = 5;
	public static final int S_CASTKA_CM = 6;
	public static final int S_UHRAZENO = 7;
	public static final int S_UHRAZENO_CM = 8;
	public static final int S_KOD_CM = 9;
	public static final int S_PARTNER = 10;
	public static final int S_TEXT = 11;

	public BVUhrazeneDokladyPanelSeznam(){
		jbInit();
		setStav();
	}

	public BVUhrazeneDokladyPanelSeznam(OKInternalFrameOKbaseOne _frame, TableData _uhrady){
		super(_frame, _uhrady);
		jbInit();
	}

	private void jbInit(){
		pridejSloupec(getSTyp(S_TYP));
		pridejSloupec(getSCisloUplne(S_CISLO_UPLNE));
		pridejSloupec(getSDatumVystaveni(S_DATUM_VYSTAVENI));
		pridejSloupec(getSDatumUskutecneni(S_DATUM_USKUTECNENI));
		pridejSloupec(getSDatumSplatnosti(S_DATUM_SPLATNOSTI));
		pridejSloupec(getSCastka(S_CASTKA));
		pridejSloupec(getSCastkaCM(S_CASTKA_CM));
		pridejSloupec(getSUhrazeno(S_UHRAZENO));
		pridejSloupec(getSUhrazenoCM(S_UHRAZENO_CM));
		pridejSloupec(getSKodCM(S_KOD_CM));
		pridejSloupec(getSPartner(S_PARTNER));
		pridejSloupec(getSText(S_TEXT));

		oKTlacitkoNovy.setVisible(false);
		oKTlacitkoKopie.setVisible(false);
		oKTlacitkoZrus.setVisible(false);
	}
}
