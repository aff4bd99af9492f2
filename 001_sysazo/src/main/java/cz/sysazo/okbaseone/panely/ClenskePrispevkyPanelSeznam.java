package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionNovy;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.BankovniVypis;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.PokladniDoklad;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.panely.listenery.DokladDenikListener;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusVynulovanim;

public class ClenskePrispevkyPanelSeznam extends DokladPanelSeznam implements InterfaceActionNovy, InterfaceActionOpravOKb1, InterfaceActionDetail, DokladDenikListener, InterfaceActionZrusOKb1, InterfaceActionZrusVynulovanim {

	/* definice indexů a identifikátorů sloupců v datech zobrazených v panelu. */
	public static final int S_TYP = 0;
	public static final int S_CISLO_UPLNE = 1;
	public static final int S_DATUM_VYSTAVENI = 2;
	public static final int S_DATUM_USKUTECNENI = 3;
	public static final int S_CASTKA = 4;
	public static final int S_CASTKA_CM = 5;
	public static final int S_KOD_CM = 6;
	public static final int S_VS = 7;
	public static final int S_PARTNER = 8;
	public static final int S_TEXT = 9;

	/**
	 *  konstruktor
	 *
	 * @param frame - frame, kterému bude panel náležet
	 * @param data - data, která bude panel zobrazovat.
	 */
	public ClenskePrispevkyPanelSeznam(OKInternalFrameOKbaseOne frame, TableData data) {
		super(frame, data);

		jbInit();
	}

	private void jbInit() {

		// nastavení sloupců
		pridejSloupec(getSTyp(S_TYP)); // 0
		pridejSloupec(getSCisloUplne(S_CISLO_UPLNE)); // 1
		pridejSloupec(getSDatumVystaveni(S_DATUM_VYSTAVENI)); // 2
		pridejSloupec(getSDatumUskutecneni(S_DATUM_USKUTECNENI)); // 3
		pridejSloupec(getSCastka(S_CASTKA)); // 4
		pridejSloupec(getSCastkaCM(S_CASTKA_CM)); // 5
		pridejSloupec(getSKodCM(S_KOD_CM)); // 6
		pridejSloupec(getSVS(S_VS)); // 7
		pridejSloupec(getSPartner(S_PARTNER)); // 8
		pridejSloupec(getSText(S_TEXT)); // 9
	}

	/**
	 *  Metoda je volána při akci nový - předá aplikaci akci pro nový členský příspěvek.
	 */
	public void ActionNovy() {
		ObjectAkce ob = new ObjectAkce(341);

		AplikaceGUIOKbaseOne vk = AplikaceGUIOKbaseOne.getInstanceAplikace();
		vk.akce(ob);
	}

	/**
	 * Metoda je volána při akci oprav - podle typu vybraného dokladu (bankovní / pokladní) předá aplikaci akci opravy.
	 */
	public void ActionOprav() {
		TableRowDoklad doklad = (TableRowDoklad) getVybranyRadek();
		if (doklad.isBankovni()) {
			BankovniVypis vysledek = new BankovniVypis();
			vysledek.setDoklad(doklad);
			AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(319, vysledek));
		} else if (doklad.isPokladni()) {
			PokladniDoklad vysledek = new PokladniDoklad();
			vysledek.setDoklad(doklad);
			AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(239, vysledek));
		}
	}

	/**
	 * Metoda je volána při akci detail - podle typu vybraného dokladu (bankovní / pokladní) předá aplikaci akci detailu.
	 */
	public void ActionDetail() {
		TableRowDoklad doklad = (TableRowDoklad) getVybranyRadek();

		if (doklad.isBankovni()) {
			BankovniVypis vysledek = new BankovniVypis();
			vysledek.setDoklad(doklad);
			AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(315, vysledek));
		} else if (doklad.isPokladni()) {
			PokladniDoklad vysledek = new PokladniDoklad();
			vysledek.setDoklad(doklad);
			AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(235, vysledek));
		}
	}

	/**
	 *  Metoda, která provede úpravu tabulky - zpracování dat je podle typu události.<br>
	 */
	public void updateDokladDenik(int EVENT, DokladDenik _data) {
		updateDokladDenik(EVENT, _data.getDoklad());
	}

	/**
	 *  Metoda, která provede úpravu tabulky - zpracování dat je podle typu události.<br>
	 */
	public void updateDokladDenik(int EVENT, TableRowDoklad _data) {
		// toto implementuje jen pro přijaté bankovní a pokladní doklady
		if (((_data.isBankovni()) && (_data.isPrijaty()))
			|| ((_data.isPokladni()) && (_data.isPrijaty()))) {
			updateDokladDenikView(EVENT, _data);
		}
	}

}
