/*
 * Items table for the search form, with columns for text, amount in CM, amount, MD and DAL
 * accounts, and two akce columns. The full constructor loads predkontace data from GlobalniData
 * before building the columns and hands it to the predkontace editor and renderer afterwards.
 * pridejRadek adds blank rows through the table's new-row event.
 */
package cz.sysazo.okbaseone.panely.doklad;

import cz.sysazo.lib.gui.event.EventFormVysledky;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.TableRowDenikView;
import cz.sysazo.okbaseone.panely.DenikPanelSeznam;
import cz.sysazo.okbaseone.panely.DokladPanel;

import org.apache.log4j.Logger;

/**
 * Seznam položek dokladu
 */
public class DDQBEPolozkyPanelSeznam extends DenikPanelSeznam {
    private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.panely.doklad.DDQBEPolozkyPanelSeznam");

    /**
     * Column identifiers passed to the getS builders. jbInit adds S_UCET_DAL (7) right after
     * S_UCET, before S_AKCE_1 and S_AKCE_2.
     */
    public static final int S_TEXT = 0;
    public static final int S_CASTKA_CM = 1;
    public static final int S_CASTKA = 2;
    public static final int S_PREDKONTACE = 3;
    public static final int S_UCET = 4;
    public static final int S_AKCE_1 = 5;
    public static final int S_AKCE_2 = 6;
    public static final int S_UCET_DAL = 7; // vlastní identifikace, jinak by účet MD zapisoval do účtu DAL

    /**
     * Builds the columns without frame, header or predkontace data.
     */
    public DDQBEPolozkyPanelSeznam() {
        jbInit();
    }

    public DDQBEPolozkyPanelSeznam(final OKInternalFrameOKbaseOne frame,
            final DokladPanel _hlava,
            final DokladDenik _data) {
        super(frame, _hlava, _data);

        // Set before jbInit, and handed to the editor and renderer only after the columns exist.
        this.dataPredkontace = GlobalniData.getCPredkontace();
        this.hlava = _hlava;

        jbInit();

        predkontaceEditor.setData(dataPredkontace);
        predkontaceRenderer.setData(dataPredkontace);
    }

    private void jbInit() {
        pridejSloupec(this.getSText(S_TEXT));
        pridejSloupec(this.getSCastkaCM(S_CASTKA_CM));
        pridejSloupec(this.getSCastka(S_CASTKA));
        pridejSloupec(this.getSUcetMD(S_UCET,
                "Účet MD\nsynt. a anal.",
                "Účet MD\nsyntetický a analytický"));
        pridejSloupec(this.getSUcetDAL(S_UCET_DAL,
                "Účet DAL\nsynt. a anal.",
                "Účet DAL\nsyntetický a analytický"));
        pridejSloupec(this.getSAkce1(S_AKCE_1));
        pridejSloupec(this.getSAkce2(S_AKCE_2));
    }
    
    @Override
     public void pridejRadek() {
         TableRowDenikView radek = new TableRowDenikView();
         this.oKTable.ActionVysledky(EventFormVysledky.EventNovy(radek));
         // Clears the opraveno flag on the table's last row, where the new empty row is expected,
         // so it does not start out marked as edited.
         oKTable.getTableData().getTableRow(this.oKTable.getLastRow()).setOpraveno(false);
    }
}
