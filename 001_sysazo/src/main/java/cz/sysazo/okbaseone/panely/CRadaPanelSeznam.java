/*
 * Shows series rows in a four-column table and turns the edit, new and delete buttons into
 * ObjectAkce requests to the application, with codes 41, 43 and 45. Results come back through
 * updateCRada, which patches the table in place. For code 42 it replaces a row, for 44 it adds one
 * through the table's results event, and for 45 it removes one. Rows are matched by comparing
 * getKod with equals, and only the first match is acted on.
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
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowCRadaView;
import cz.sysazo.okbaseone.panely.listenery.CRadaListener;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusOKb1;

public class CRadaPanelSeznam extends OKPanelSeznam implements InterfaceActionOpravOKb1, InterfaceActionNovy, InterfaceActionZrusOKb1, CRadaListener {

	/**
	 * Column indices given to OKTableColumn; jbInit adds the columns in this same 0 to 3 order.
	 */
	public static int S_KOD = 0;
	public static int S_NAZEV = 1;
	public static int S_VAZBY = 2;
	public static int S_POZN = 3;
	
	public CRadaPanelSeznam()
	{
		jbInit();
	}
	
	public CRadaPanelSeznam(OKInternalFrameOKbaseOne _frame, TableData data)
	{
		// The superclass gets the frame and data first, then jbInit adds the columns.
		super(_frame, data);
		
		jbInit();
	}
	
	private void jbInit()
	{
		// Each column reads its value through an accessor that casts the row; the third column
		// casts to TableRowCRadaView, so displayed rows must be of that type.
		OKTableColumn sloupec = new OKTableColumn(S_KOD, "Kód řady", 80, new OKTableColumnData() {
			public Object getValueAt(TableRow tableRow) {
				return ((TableRowCRada)tableRow).getKod();
			}
		});
		((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Kód řady");
		pridejSloupec(sloupec);
		
		sloupec = new OKTableColumn(S_NAZEV, "Název řady", 200, new OKTableColumnData() {
			public Object getValueAt(TableRow tableRow) {
				return ((TableRowCRada)tableRow).getNazev();
			}
		});
		((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Název řady");
		pridejSloupec(sloupec);
		
		sloupec = new OKTableColumn(S_VAZBY, "Vazby na typy dokladu", 250, new OKTableColumnData() {
			public Object getValueAt(TableRow tableRow) {
				return ((TableRowCRadaView)tableRow).getTypDok();
			}
		});
		((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Vazby na typy doklad;");
		pridejSloupec(sloupec);
		
		
		sloupec = new OKTableColumn(S_POZN, "Poznámka", 150, new OKTableColumnData() {
			public Object getValueAt(TableRow tableRow) {
				return ((TableRowCRada)tableRow).getPoznamka();
			}
		});
		((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Poznámka");
		pridejSloupec(sloupec);
		
	}
	
	public void ActionOprav()
	{
		// Sends the currently selected row with code 41, while ActionNovy sends code 43 with no
		// row.
		ObjectAkce ob = new ObjectAkce(41, getVybranyRadek());

		AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
	}
	
	public void ActionNovy()
	{
		ObjectAkce ob = new ObjectAkce(43);

		AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
	}
	
	public void ActionZrus()
	{
		ObjectAkce ob = new ObjectAkce(45, getVybranyRadek());

		AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
	}
	
	/**
	 * Code 42 replaces the row whose code matches, marks it corrected, refreshes the model and
	 * reselects it; 44 passes the row to the table as a new-form result; 45 removes the matching
	 * row. Other codes, or a code with no matching row, leave the table as it was; _data.getKod()
	 * must not be null.
	 */
	public void updateCRada(int akce, TableRowCRadaView _data) {	
		// Rows are read once here, and indices found in this array address the same rows in
		// oKTable.
		Object[] data = getTableData().getArray();
		
		switch(akce)
		{
		case 42:
			//- upravit data v tabulce
			for(int i=0; i < data.length; i++)
			{
				if(_data.getKod().equals(((TableRowCRada)data[i]).getKod()))
				{
					_data.setOpraveno();
					oKTable.getTableData().setTableRow(i, _data);
					oKTable.getOKTableModel().fireTableDataChanged();
					// Returning on the first match means a later row with the same code is never
					// touched.
					oKTable.setSelectedRow(i);
					return;
				}
			}
			break;
		case 44:
			
			oKTable.ActionVysledky(EventFormVysledky.EventNovy(_data));
			
			break;
		case 45:
			for(int i=0; i < data.length; i++)
			{
				if(_data.getKod().equals(((TableRowCRada)data[i]).getKod()))
				{
					oKTable.zrus(i);
					return;
				}
			}
			break;
		
		}
		
	}

}
