package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.event.EventFormVysledky;
import cz.sysazo.lib.gui.table.OKMultiLineHeaderRenderer;
import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionNovy;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionTiskni;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.Konstanty;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;
import cz.sysazo.okbaseone.panely.listenery.CRozvrhListener;
import cz.sysazo.okbaseone.reporty.ObjektTisk;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionKopie;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionObnovPlatnost;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZneplatni;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusOKb1;

import java.awt.Dimension;

public class CRozvrhPanelSeznam extends OKPanelSeznam implements Konstanty, InterfaceActionNovy, InterfaceActionOpravOKb1, InterfaceActionDetail, InterfaceActionZneplatni, InterfaceActionZrusOKb1, InterfaceActionKopie, CRozvrhListener, InterfaceActionObnovPlatnost, InterfaceActionTiskni {

	/** konstruktor */
	public CRozvrhPanelSeznam() {
		jbInit();
	}

	/**
	 *  konstruktor
	 *
	 * @param _frame - frame, kterému bude panel náležet
	 * @param data - data, která bude obsahovat číselník.
	 */
	public CRozvrhPanelSeznam(OKInternalFrameOKbaseOne _frame, TableData data) {
		super(_frame, data);
		jbInit();
	}

	private void jbInit() {
		setPreferredSize(new Dimension(400, 200));
	}

	// ****** začátek - metody vytvářející sloupce
	public OKTableColumn getSSynteticky(int cislo) {
		OKTableColumn sloupec = new OKTableColumn(cislo, "Účet\nsyntetický", 60, new OKTableColumnData() {

			public Object getValueAt(TableRow tableRow) {

				return ((TableRowCRozvrh) tableRow).getUs();
			}

		}

		);

		((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Číslo syntetického účtu");

		return sloupec;
	}

	public OKTableColumn getSAnalyticky(int cislo) {
		OKTableColumn sloupec = new OKTableColumn(cislo, "Účet\nanalytický", 60, new OKTableColumnData() {

			public Object getValueAt(TableRow tableRow) {

				return ((TableRowCRozvrh) tableRow).getUa();
			}

		}

		);

		((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Číslo analytického účtu");

		return sloupec;
	}

	public OKTableColumn getSNazev(int cislo) {
		OKTableColumn sloupec = new OKTableColumn(cislo, "Název", 380, new OKTableColumnData() {

			public Object getValueAt(TableRow tableRow) {

				return ((TableRowCRozvrh) tableRow).getNazev();
			}

		}

		);

		((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Název účtu");

		return sloupec;
	}

	public OKTableColumn getSTyp(int cislo) {
		OKTableColumn sloupec = new OKTableColumn(cislo, "Typ\núčtu", 50, new OKTableColumnData() {

			public Object getValueAt(TableRow tableRow) {

				return ((TableRowCRozvrh) tableRow).getTyp();
			}

		}

		);

		((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Typ účtu");

		return sloupec;
	}

	public OKTableColumn getSPodrozvahovy(int cislo) {
		OKTableColumn sloupec = new OKTableColumn(cislo, "Podrozvahový\núčet", 80, new OKTableColumnData() {

			public Object getValueAt(TableRow tableRow) {

				return ((TableRowCRozvrh) tableRow).getPodRozvah();
			}

		}

		);

		((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Označení podrozvahového účtu");

		return sloupec;
	}

	public OKTableColumn getSKodCM(int cislo) {
		OKTableColumn sloupec = new OKTableColumn(cislo, "Kód\ncizí měny", 60, new OKTableColumnData() {

			public Object getValueAt(TableRow tableRow) {

				return ((TableRowCRozvrh) tableRow).getKodCM();
			}

		}

		);

		((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Cizí měna pro účet v cizí měně");
		return sloupec;
	}

	public OKTableColumn getSPlatny(int cislo) {
		OKTableColumn sloupec = new OKTableColumn(cislo, "Platný\núčet", 50, new OKTableColumnData() {

			public Object getValueAt(TableRow tableRow) {

				return ((TableRowCRozvrh) tableRow).getPlatny();
			}

		}

		);

		((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Označení neplatného účtu");

		return sloupec;
	}

	// ******* konec

	/**
	 *  Metoda je volána při akci nový - předá aplikaci akci pro založení nového účtu.
	 */
	public void ActionNovy() {
		ObjectAkce ob = new ObjectAkce(56, null);

		AplikaceGUIOKbaseOne vk = AplikaceGUIOKbaseOne.getInstanceAplikace();
		vk.akce(ob);
	}

	/**
	 *  Metoda je volána při akci oprav - předá aplikaci akci opravy s vybraným řádkem.
	 */
	public void ActionOprav() {
		ObjectAkce ob = new ObjectAkce(51, getVybranyRadek());
		AplikaceGUIOKbaseOne vk = AplikaceGUIOKbaseOne.getInstanceAplikace();
		vk.akce(ob);
	}

	/**
	 *  Metoda je volána při akci detail - předá aplikaci akci detailu s vybraným řádkem.
	 */
	public void ActionDetail() {
		ObjectAkce ob = new ObjectAkce(55, getVybranyRadek());
		AplikaceGUIOKbaseOne vk = AplikaceGUIOKbaseOne.getInstanceAplikace();
		vk.akce(ob);
	}

	public void ActionZrus() {
		ObjectAkce ob = new ObjectAkce(59, getVybranyRadek());
		AplikaceGUIOKbaseOne vk = AplikaceGUIOKbaseOne.getInstanceAplikace();
		vk.akce(ob);
	}

	/**
	 *  Metoda je volána při akci kopie - předá aplikaci akci kopie s vybraným řádkem.
	 */
	public void ActionKopie() {
		ObjectAkce ob = new ObjectAkce(58, getVybranyRadek());
		AplikaceGUIOKbaseOne vk = AplikaceGUIOKbaseOne.getInstanceAplikace();
		vk.akce(ob);
	}

	/**
	 *  Metoda je volána při akci zneplatni - předá aplikaci akci zneplatnění s vybraným řádkem.
	 */
	public void ActionZneplatni() {
		ObjectAkce ob = new ObjectAkce(60, getVybranyRadek());

		AplikaceGUIOKbaseOne vk = AplikaceGUIOKbaseOne.getInstanceAplikace();
		vk.akce(ob);
	}

	/**
	 *  Metoda, která provede úpravu tabulky - zpracování dat je podle typu události.
	 */
	public void updateCRozvrh(int EVENT, TableRowCRozvrh _data) {
		Object data[] = oKTable.getTableData().getArray();

		switch (EVENT) {
			case 57 : {
					// zjisti index označeného řádku
					int index = getVybranyRadekIndex();
					// nastav výsledky a předej dál do systému
					oKTable.ActionVysledky(
						EventFormVysledky.EventNovy(
							(TableRowCRozvrh) _data.clone()));

					// nastav nově přidaný řádek jako nový řádek
					_data.setNovy();
					TableData novaData = getTableData();
					// posuneme všechny řádky za vybraným o jeden dolů
					for (int i = novaData.getRowCount() - 1;
						i > index + 1;
						i--) {
						TableRowCRozvrh klon =
							(TableRowCRozvrh) ((TableRowCRozvrh) novaData
								.getTableRow(i
									- 1))
								.clone();
						novaData.setTableRow(i, klon);
					}
					novaData.setTableRow(index + 1, _data);

					// nastav řádek na nově přidanou položku
					oKTable.setSelectedRow(index + 1);
					// přesuň výběr v tabulce na nový řádek
					oKTable.getJTable().changeSelection(index + 1, 0, false, false);
				}
				break;
			case 52 : {
					// projdeme data a hledáme data k úpravě.
					for (int i = 0; i < data.length; i++) {
						if (_data.getUa().equals(
							((TableRowCRozvrh) data[i]).getUa())
							&& _data.getUs().equals(((TableRowCRozvrh) data[i]).getUs())) {
							_data.setOpraveno();
							oKTable.getTableData().setTableRow(i, _data);

							// volá update na datech, aby se proměnily
							oKTable.getOKTableModel().fireTableDataChanged();

							// označí upravený řádek
							oKTable.setSelectedRow(i);

							return;
						}
					}
				}
				break;
			case 59 : {
					// projdeme data a hledáme řádky k úpravě.
					for (int i = 0; i < data.length; i++) {
						if (_data.getUa().equals(
							((TableRowCRozvrh) data[i]).getUa())
							&& _data.getUs().equals(((TableRowCRozvrh) data[i]).getUs())) {
							// vyvolá metodu pro zrušení řádku.
							oKTable.zrus(i);

							return;
						}
					}
				}
				break;
		}
	}

	/**
	 * @see cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1#povolOprav()
	 */
	public boolean povolOprav() {
		return (getVybranyRadek() != null);
	}

	/**
	 *  Metoda je volána při akci obnovPlatnost - předá aplikaci akci obnovení platnosti s vybraným řádkem.
	 */
	public void ActionObnovPlatnost() {
		AplikaceGUIOKbaseOne.getInstanceAplikace()
			.akce(new ObjectAkce(64, getVybranyRadek()));
	}

	/**
	 *  Metoda, která zjistí, jestli je povoleno zneplatnění.
	 * Akce "zneplatni" je povolena jen tehdy, když je vybrán řádek a účet není označen jako neplatný.
	 */
	public boolean povolZneplatni() {
		TableRowCRozvrh radek = (TableRowCRozvrh) getVybranyRadek();
		return (radek != null && !"N".equals(radek.getPlatny()));
	}

	/**
	 *  Metoda, která zjistí, jestli je povoleno obnovení platnosti.
	 * Akce "obnov platnost" je povolena jen tehdy, když je vybrán řádek a účet není označen jako platný.
	 */
	public boolean povolObnovPlatnost() {
		TableRowCRozvrh radek = (TableRowCRozvrh) getVybranyRadek();
		return (radek != null && !"P".equals(radek.getPlatny()));
	}

	/**
	 *  Metoda je volána při akci tisk - předá aplikaci sestavu účetního rozvrhu k tisku.
	 */
	public void ActionTisk() {
		ObjektTisk ot = new ObjektTisk(ObjektTisk.UCETNI_ROZVRH, ObjektTisk.SESTAVA);
		ot.addData("SeznamUcetniRozvrh", getTableData());

		AplikaceGUIOKbaseOne.getInstanceAplikace()
			.akce(new ObjectAkce(9000, ot));
	}
}
