package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.ObjectAkcePopup;

/**
 *  Panel typu seznam pro výběr účtu z účetního rozvrhu.
 */
public class CRozvrhPanelSeznamVyber
	extends CRozvrhPanelSeznam implements InterfaceAkce {

	/* definice indexů a identifikátorů sloupců v datech zobrazených v panelu. */
	public static final int S_SYNTETICKY = 0;
	public static final int S_ANALYTICKY = 1;
	public static final int S_NAZEV = 2;
	public static final int S_TYP_UCTU = 3;
	public static final int S_PODROZVAHOVY_UCET = 4;
	public static final int S_KOD_CIZI_MENY = 5;
	public static final int S_PLATNY_UCET = 6;

	/** konstruktor */
	public CRozvrhPanelSeznamVyber() {
		jbInit();
	}

	/**
	 *  konstruktor
	 *
	 * @param _frame - frame, kterému bude panel náležet
	 * @param data - data, která bude obsahovat účetní rozvrh.
	 */
	public CRozvrhPanelSeznamVyber(OKInternalFrameOKbaseOne _frame, TableData data) {
		super(_frame, data);
		jbInit();
	}

	private void jbInit() {

		// nastavení sloupců
		pridejSloupec(getSSynteticky(S_SYNTETICKY));
		pridejSloupec(getSAnalyticky(S_ANALYTICKY));
		pridejSloupec(getSNazev(S_NAZEV));
		pridejSloupec(getSTyp(S_TYP_UCTU));
		pridejSloupec(getSPodrozvahovy(S_PODROZVAHOVY_UCET));
		pridejSloupec(getSKodCM(S_KOD_CIZI_MENY));
		pridejSloupec(getSPlatny(S_PLATNY_UCET));
	}

	public void stopEditaceTabulek() {

	}

	public Object getVysledek() {
		// ve stavu výběru vrátí vybraný řádek jako výsledek
        if (getStav() == 7) {
			return new ObjectAkcePopup(62, getVybranyRadek());
		}

		return new ObjectAkce(-1);
	}

	/**
	 *  Dvojklik na řádek potvrdí výběr ve frame.
	 */
	public void doubleClick(TableRow tr) {
		((OKInternalFrameDFrm) frame).ActionOK();
	}

}
