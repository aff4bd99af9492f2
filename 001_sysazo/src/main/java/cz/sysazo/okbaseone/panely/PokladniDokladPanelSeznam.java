/*
 * Builds the table panel that lists cash documents and turns the user's buttons into application
 * actions. The constructor passes the frame and rows to the parent panel and then adds the
 * columns. Detail, print and search each send an ObjectAkce to the single application instance.
 * Print and detail work on the selected row. Journal updates come in through the listener methods,
 * and only cash documents are passed on to the parent's view refresh.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionTiskni;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.PokladniDoklad;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.panely.listenery.DokladDenikListener;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionHledej;

/**
 *    Implementace {@link DokladPanelSeznam} pro zobrazeni prehledu pokladnich dokladu<br>
 *    Obsluhuje:<br>
 *    1. prehled pokladnich dokladu<br>
 *    2. hledani dokladu
 */
public class PokladniDokladPanelSeznam extends DokladPanelSeznam implements InterfaceActionDetail, DokladDenikListener, InterfaceActionTiskni, InterfaceActionHledej{

    /**
     * Each S_ constant is the number handed to the matching column getter. The numbers do not
     * follow the order in which jbInit adds the columns, so each column keeps its own number
     * whatever its place on screen.
     */
    public static final int S_TYP = 0;
    public static final int S_CISLO_UPLNE = 1;
    public static final int S_DATUM_VYSTAVENI = 2;
    public static final int S_CASTKA = 5;
    public static final int S_CASTKA_CM = 6;
    public static final int S_KOD_CM = 9;
    public static final int S_VS = 10;
    public static final int S_PARTNER = 12;
    public static final int S_TEXT = 11;
    public static final int S_DATUM_USKUTECNENI = 3;       // datum uskutecneni zdanitelneho plneni
    public static final int S_DATUM_SPLATNOSTI = 4;
    public static final int S_UZAMCENI = 13;

    /**
     * Konstruktor
     * @param frame
     * @param data
     */
    public PokladniDokladPanelSeznam(OKInternalFrameOKbaseOne frame, TableData data){
        super(frame, data);
        jbInit();
    }   // konec constructoru

    /**
     * Sets the display order of the columns. For example, the amount column with number 5 is the
     * fourth one added, and the date columns 3 and 4 come near the end. To move a column on
     * screen, move its call here and leave the constant alone.
     */
    private void jbInit(){
        pridejSloupec(getSTyp(S_TYP));
        pridejSloupec(getSCisloUplne(S_CISLO_UPLNE));
        pridejSloupec(getSDatumVystaveni(S_DATUM_VYSTAVENI));
        pridejSloupec(getSCastka(S_CASTKA));

        pridejSloupec(getSCastkaCM(S_CASTKA_CM));
        pridejSloupec(getSKodCM(S_KOD_CM));
        pridejSloupec(getSVS(S_VS));
        pridejSloupec(getSPartner(S_PARTNER));
        pridejSloupec(getSText(S_TEXT));

        pridejSloupec(getSDatumUskutecneni(S_DATUM_USKUTECNENI));
        pridejSloupec(getSDatumSplatnosti(S_DATUM_SPLATNOSTI));

        pridejSloupec(getSUzamceni(S_UZAMCENI));
    }

    /**
     * Wraps the selected row in a new PokladniDoklad and sends it with action code 235. The
     * selected row is cast to TableRowDoklad, so this relies on the panel holding document rows.
     */
    public void ActionDetail(){
        PokladniDoklad pd = new PokladniDoklad();
        pd.setDoklad((TableRowDoklad) getVybranyRadek());
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(235, pd));
    }

    /**
     * Takes the document out of the journal entry and hands it to the other overload, so both
     * listener paths go through the same filter.
     */
    public void updateDokladDenik(int akce, DokladDenik _data) {
        updateDokladDenik(akce, _data.getDoklad());
    }

    public void updateDokladDenik(int akce, TableRowDoklad _data) {
        // Rows that are not cash documents are ignored, so updates meant for other document lists
        // leave this table unchanged.
        if(_data.isPokladni()){
            updateDokladDenikView(akce, _data);
        }
    }

    public void ActionTisk() {
        // With nothing selected, the user gets a message through action code 1000. Otherwise the
        // selected document's id goes out with code 9012.
        if(getVybranyRadek()==null){
            AplikaceGUIOKbaseOne.getInstanceAplikace().akce(
                    new ObjectAkce(1000, "Vyberte doklad"));
        } else {
            AplikaceGUIOKbaseOne.getInstanceAplikace().akce(
                    new ObjectAkce(9012, ((TableRowDoklad) getVybranyRadek()).getDokladId()));
        }
    }

    public void ActionHledej(){
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(231));
    }
}   // konec indentity tridy
