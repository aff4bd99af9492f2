/*
 * Shows a table of records in seven columns and forwards the list's toolbar actions to the
 * application's central `akce` dispatcher. It also takes back the results of those actions and
 * updates the table. Both constructors call `jbInit`, which adds the columns in index order. Each
 * column reads one getter from a row that it casts to `TableRowCPokladnaView`. The toolbar actions
 * pass a numeric action code and, except for the new-record action, the selected row.
 * `updateCPokladna` receives a result code and adds, replaces or removes the row whose `getKod`
 * matches.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.event.EventFormVysledky;
import cz.sysazo.lib.gui.table.OKMultiLineHeaderRenderer;
import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionNovy;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowCPokladna;
import cz.sysazo.okbaseone.data.TableRowCPokladnaView;
import cz.sysazo.okbaseone.panely.listenery.CPokladnaListener;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionKopie;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusOKb1;

public class CPokladnaPanelSeznam extends OKPanelSeznam implements InterfaceActionDetail, InterfaceActionNovy, InterfaceActionKopie, InterfaceActionOpravOKb1, InterfaceActionZrusOKb1, CPokladnaListener {

	/**
	 * Column indices; `jbInit` adds the columns in this same order, so each index equals the
	 * column's position in the table.
	 */
	public static final int S_KOD = 0;
	public static final int S_NAZEV = 1;
	public static final int S_US = 2;
	public static final int S_UA = 3;
	public static final int S_RADA_PRIJEM = 4;
	public static final int S_RADA_VYDEJ = 5;
	public static final int S_MENA = 6;
	

	/**
	 * Builds only the columns, with no frame or data handed to the superclass.
	 */
	public CPokladnaPanelSeznam() {
		jbInit();
	}
	
	public CPokladnaPanelSeznam(OKInternalFrameOKbaseOne _frame, TableData _data) {
		super(_frame, _data);
		jbInit();
	}

	private void jbInit() {

		// Each `getS...` call builds a fresh column for the index it is given, so reordering these
		// calls requires renumbering the constants to keep index and position aligned.
		pridejSloupec(getSKod(S_KOD));
		pridejSloupec(getSNazev(S_NAZEV));
		pridejSloupec(getSUS(S_US));
		pridejSloupec(getSUA(S_UA));
		pridejSloupec(getSRadaPrijem(S_RADA_PRIJEM));
		pridejSloupec(getSRadaVydej(S_RADA_VYDEJ));
		pridejSloupec(getSMena(S_MENA));

	}

	
	/**
	 * Sends code 211 with the row that `getVybranyRadek` currently reports as selected.
	 */
	public void ActionDetail() {
		AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(211, getVybranyRadek()));
	}
	/**
	 * Code 212 carries no row, because creating a record does not depend on the selection.
	 */
	public void ActionNovy() {
		AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(212));
	}
	public void ActionKopie() {
		AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(214, getVybranyRadek()));
	}
	public void ActionOprav() {
		AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(215, getVybranyRadek()));
	}
	public void ActionZrus() {
		AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(217, getVybranyRadek()));
	}

	public OKTableColumn getSKod(int cislo) {
		// Every value getter casts the row to `TableRowCPokladnaView`, so the table data must hold
		// only that type, or rendering throws `ClassCastException`.
		OKTableColumn sloupec = new OKTableColumn(cislo, "K\u00f3d", 80, new OKTableColumnData() {
			@Override
			public Object getValueAt(TableRow tableRow) {
				return ((TableRowCPokladnaView)tableRow).getKod();
			}
		});
		((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Identifik\u00e1tor pokladny");
		return sloupec;
	}
	public OKTableColumn getSNazev(int cislo) {
		OKTableColumn sloupec = new OKTableColumn(cislo, "N\u00e1zev pokladny", 280, new OKTableColumnData() {
			@Override
			public Object getValueAt(TableRow tableRow) {
				return ((TableRowCPokladnaView)tableRow).getNazev();
			}
		});
		((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("N\u00e1zev pokladny");
		return sloupec;
	}
	public OKTableColumn getSUS(int cislo) {
		// The `\n` splits the header text over two lines in the multi-line header renderer.
		OKTableColumn sloupec = new OKTableColumn(cislo, "\u00da\u010det\nsyntetick\u00fd", 65, new OKTableColumnData() {
			@Override
			public Object getValueAt(TableRow tableRow) {
				return ((TableRowCPokladnaView)tableRow).getUs();
			}
		});
		((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Syntetick\u00fd \u00fa\u010det pro pokladnu");
		return sloupec;
	}
	public OKTableColumn getSUA(int cislo) {
		OKTableColumn sloupec = new OKTableColumn(cislo, "\u00da\u010det\nanalytick\u00fd", 65, new OKTableColumnData() {
			@Override
			public Object getValueAt(TableRow tableRow) {
				return ((TableRowCPokladnaView)tableRow).getUa();
			}
		});
		((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Analytick\u00fd \u00fa\u010det pro pokladnu");
		return sloupec;
	}
	public OKTableColumn getSRadaPrijem(int cislo) {
		OKTableColumn sloupec = new OKTableColumn(cislo, "\u0158ada doklad\u016f\npro p\u0159\u00edjem", 80, new OKTableColumnData() {
			@Override
			public Object getValueAt(TableRow tableRow) {
				return ((TableRowCPokladnaView)tableRow).getRadaPrijem();
			}
		});
		((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("\u0158ada pro \u010d\u00edslov\u00e1n\u00ed p\u0159\u00edjmov\u00fdch pokladn\u00edch doklad\u016f (PP..) \u00fa\u010dtovan\u00fdch na tuto pokladnu");
		return sloupec;
	}
	public OKTableColumn getSRadaVydej(int cislo) {
		OKTableColumn sloupec = new OKTableColumn(cislo, "\u0158ada doklad\u016f\npro v\u00fddej", 80, new OKTableColumnData() {
			@Override
			public Object getValueAt(TableRow tableRow) {
				return ((TableRowCPokladnaView)tableRow).getRadaVydej();
			}
		});
		((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("\u0158ada pro \u010d\u00edslov\u00e1n\u00ed v\u00fddajov\u00fdch pokladn\u00edch doklad\u016f (PV..) \u00fa\u010dtovan\u00fdch na tuto pokladnu");
		return sloupec;
	}
	public OKTableColumn getSMena(int cislo) {
		OKTableColumn sloupec = new OKTableColumn(cislo, "Ciz\u00ed\nm\u011bna", 50, new OKTableColumnData() {
			@Override
			public Object getValueAt(TableRow tableRow) {
				return ((TableRowCPokladnaView)tableRow).getKodCM();
			}
		});
		((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("K\u00f3d ciz\u00ed m\u011bny pro tuto pokladnu");
		return sloupec;
	}

	/**
	 * Any other `akce` value, or a code whose row is not found, leaves the table unchanged.
	 */
	@Override
	public void updateCPokladna(int akce, TableRowCPokladnaView _data) {
		// The row array is read once, before the switch; the search loops below index into it with
		// the same `i` they pass to `oKTable`.
		Object[] data = getTableData().getArray();
		switch(akce) {
		case 213:
			// Code 213 hands the new row to the table as a new-record result instead of searching
			// for an existing row.
			oKTable.ActionVysledky(EventFormVysledky.EventNovy(_data));
			break;
		case 216:
			for (int i=0; i < data.length; i++) {
				// Rows are matched by `getKod`. The `return` stops at the first match, so with two
				// equal codes only the earlier row is replaced.
				if (_data.getKod().equals(((TableRowCPokladna)data[i]).getKod())) {
					_data.setOpraveno();
					oKTable.getTableData().setTableRow(i, _data);
					// The row is replaced in place, so the model must be told the data changed
					// before the view redraws. The row at the same index is then reselected.
					oKTable.getOKTableModel().fireTableDataChanged();
					oKTable.setSelectedRow(i);
					return;
				}
			}
			break;
		case 217:
			for (int i=0; i < data.length; i++) {
				if (_data.getKod().equals(((TableRowCPokladna)data[i]).getKod())) {
					// Code 217 removes the first row whose code matches.
					oKTable.zrus(i);
					return;
				}
			}
			break;
		}
	}
	
	/**
	 * Editing is allowed only while some row is selected.
	 */
	@Override
	public boolean povolOprav() {
		return ((getVybranyRadek() != null) ? true : false);
	}

}
