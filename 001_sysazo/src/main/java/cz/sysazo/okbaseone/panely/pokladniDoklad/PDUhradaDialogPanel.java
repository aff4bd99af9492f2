/*
 * Lets the user choose which documents a cash document pays, and checks that choice. The
 * constructor picks a document-type filter from data.isPrijaty(), loads the matching documents
 * from the server and builds the layout. The Filtruj button reloads the list using the same type
 * filter plus the criteria from the query panel. When the dialog is confirmed, getVysledek checks
 * the marked rows. If they pass, it writes the rows and the partner into the shared data and
 * returns it wrapped in an ObjectAkce; otherwise it returns a warning String.
 */
package cz.sysazo.okbaseone.panely.pokladniDoklad;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.tlacitka.OKButton;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.TypDokladu;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.PokladniDoklad;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowDokladView;
import cz.sysazo.okbaseone.panely.InterfaceAkce;
import cz.sysazo.okbaseone.panely.OKPanelOKbaseOne;
import cz.sysazo.okbaseone.panely.doklad.DDQBEPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;

public class PDUhradaDialogPanel extends OKPanelOKbaseOne implements InterfaceAkce{

  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private OKPanel hlavniPanel = new OKPanel();
  /**  predana data  */
  private PokladniDoklad data = new PokladniDoklad();
  /**
   * This and dokladyKUhradePanel are replaced in the constructor before jbInit runs, so the layout
   * only ever holds the replacement instances.
   */
  private DDQBEPanel qbePanel = new DDQBEPanel();
  private OKButton filtrujButton = new OKButton();
  private PDDokladyKUhradePanelSeznam dokladyKUhradePanel = new PDDokladyKUhradePanelSeznam();

  public PDUhradaDialogPanel(OKInternalFrameDFrm _frame, PokladniDoklad _data) {
    super(_frame);
    data = _data;
    qbePanel = new DDQBEPanel(_frame, new DokladDenik(), 4 );

    String[] filtr;
    // The same choice is made again in the filter handler, so the first list and every filtered
    // list use the same document types.
    if (data.isPrijaty()) {
      filtr = TypDokladu.getKUhradeV();
    } else {
      filtr = TypDokladu.getKUhradeP();
    }
    TableData kUhrade = new TableData();
    // Any result other than TableData leaves the list empty instead of failing.
    Object ob = AplikaceGUIOKbaseOne.getInstanceAplikace().getServer().getDokladKUhradeSeznam(filtr);
    if (ob instanceof TableData) kUhrade = (TableData) ob;
    dokladyKUhradePanel = new PDDokladyKUhradePanelSeznam(_frame, kUhrade);

    // Must run after both panels are reassigned; called earlier, it would add the placeholder
    // instances to the layout.
    jbInit();
    ((OKInternalFrameDFrm) frame).nastavZmenu(true);
  }

  private void jbInit() {
    this.setSize(new Dimension(574, 523));
    hlavniPanel.setLayout(gridBagLayout1);
    filtrujButton.setText("Filtruj");
    filtrujButton.setIcon(Ikony.I_KONEC);
    filtrujButton.setPreferredSize(new Dimension(100, 25));
    filtrujButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        filtrujButton_actionPerformed(e);
      }
    });
    dokladyKUhradePanel.setPreferredSize(new Dimension(100, 100));
    dokladyKUhradePanel.setMinimumSize(new Dimension(100, 100));
    dokladyKUhradePanel.setBorder(BorderFactory.createTitledBorder(" Doklady k úhradě "));
    // Three rows in one column; only the list in row 2 has a vertical weight, so it takes all
    // extra height.
    hlavniPanel.add(qbePanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
    hlavniPanel.add(filtrujButton, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    hlavniPanel.add(dokladyKUhradePanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            , GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(2, 2, 0, 2), 0, 0));
    getViewport().add(hlavniPanel, null);
  }

/**  Při potvrzení ztratí komponenta focus a dojde ukončení editace.
     Tato metoda zajistý uložení i poslední editované buňky tabulky   */
  public void stopEditaceTabulek() {
    dokladyKUhradePanel.stopEditaceTabulek();
  }

  /**  Metoda se vola při potvrzení dialogu a vrací
     vysledný objekt
     @return Object ObjectAkce s dokladem, pokud vše projde v porádku
     @return Object String s výstrahou, pokud zadaná data nejsou kompletní nebo správná.

**/
    public Object getVysledek() {
      TableData hrazeneDoklady = dokladyKUhradePanel.getOznacene();

      // Returning a String instead of an ObjectAkce tells the caller that validation failed.
      if (hrazeneDoklady.getRowCount() < 1) return "Musíte vybrat minimálně jeden doklad k úhradě";

      // With one marked document, the currency is checked only when the cash box has a currency
      // code. A document with no currency code passes. A document whose code differs from the cash
      // box's code is rejected.
      if (hrazeneDoklady.getRowCount() == 1 && data.getPokladna().getKodCM() != null) {
        TableRowDokladView uhrad = (TableRowDokladView)hrazeneDoklady.getTableRow(0);
        if (uhrad.getKodCM() != null && !uhrad.getKodCM().equals(data.getPokladna().getKodCM())) return "Nelze hradit doklad v cizí měně jinou cizí měnou";
      }

      if (hrazeneDoklady.getRowCount() > 1) {
        // With several documents, each is loaded in full from the server and compared with the
        // first. Any load that does not return a DokladDenik stops validation.
        Object dokl = AplikaceGUIOKbaseOne.getServer().getDokladDenik(((TableRowDoklad)hrazeneDoklady.getArray()[0]).getDokladId());
        if (! (dokl instanceof DokladDenik)) return "Došlo k chybě v databázi. Doklady nelze uhradit";
        DokladDenik prvni = (DokladDenik) dokl;
        // A missing partner becomes -1, so two documents without a partner count as the same
        // partner.
        long partner = (prvni.getDoklad().getPartnerId() != null) ? prvni.getDoklad().getPartnerId().longValue() : -1L;
        String mena = prvni.getDoklad().getKodCM();
        String synt = "";
        String anal = "";
        // The accounts compared depend on the direction: Usd/Uad when not received (reported as
        // DAL), Usm/Uam when received (reported as MD).
        if (!data.isPrijaty()) {
          synt = prvni.getPrvniDenik().getUsd();
          anal = prvni.getPrvniDenik().getUad();
        } else {
          synt = prvni.getPrvniDenik().getUsm();
          anal = prvni.getPrvniDenik().getUam();
        }
        // Starts at index 1 because index 0 is the reference. The first mismatch returns, checked
        // in the order partner, currency, accounts.
        for (int i = 1; i < hrazeneDoklady.getArray().length; i++) {
          Object dokl2 = AplikaceGUIOKbaseOne.getServer().getDokladDenik(((TableRowDoklad)hrazeneDoklady.getArray()[i]).getDokladId());
          if (! (dokl2 instanceof DokladDenik))    return "Došlo k chybě v databázi. Doklady nelze uhradit";
          DokladDenik dalsi = (DokladDenik) dokl2;
          long partner2 = (dalsi.getDoklad().getPartnerId() != null) ? dalsi.getDoklad().getPartnerId().longValue() : -1L;
          String mena2 = dalsi.getDoklad().getKodCM();
          String synt2 = "";
          String anal2 = "";
          if (!data.isPrijaty()) {
            synt2 = dalsi.getPrvniDenik().getUsd();
            anal2 = dalsi.getPrvniDenik().getUad();
          } else {
            synt2 = dalsi.getPrvniDenik().getUsm();
            anal2 = dalsi.getPrvniDenik().getUam();
          }
          if (partner != partner2)    return "Hrazené doklady musí mít stejného partnera";
          // Either all currency codes are equal and match the cash box's code, or all three are
          // null. Example: first document null, second null, cash box with a code → rejected.
          if (mena != null && (!mena.equals(mena2) || !mena.equals(data.getPokladna().getKodCM())) || (mena == null && (mena2 != null || data.getPokladna().getKodCM() != null))) return "Hrazené doklady musí být v měně pokladny";
          if (!synt.equals(synt2) || !anal.equals(anal2)) {
            if (!data.isPrijaty())  return "Hrazené doklady musí mít stejný účet DAL";
            else                    return "Hrazené doklady musí mít stejný účet MD";
          }
        }
      }
      // Reached only after every check passed, so the shared data is never changed by a rejected
      // selection.
      data.setUhrady(hrazeneDoklady);
      if (hrazeneDoklady.getRowCount() > 0) {     //  načti partnera a vlož ho do dokladu
        // The partner comes from the first marked row; if the lookup does not return a Partner,
        // the data keeps its earlier partner.
        Object ob = AplikaceGUIOKbaseOne.getServer().getPartnerData(((TableRowDoklad)hrazeneDoklady.getTableRow(0)).getPartnerId());
        if (ob instanceof Partner) data.setPartner((Partner)ob);
      }
      // Same object that was passed in, now holding the payments and the partner.
      return new ObjectAkce(241, data);
    }

  private void filtrujButton_actionPerformed(ActionEvent e) {
        // Commits any cell still being edited before the criteria are read.
        qbePanel.stopEditaceTabulek();
        Object params = qbePanel.getVysledek();
        // A non-ObjectAkce result is passed to the application with code 1000, and the list stays
        // as it was.
        if (! (params instanceof ObjectAkce)) {
          AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1000, params));
          return;
        }

    String[] filtr;
    if (data.isPrijaty()) {
      filtr = TypDokladu.getKUhradeV();
    } else {
      filtr = TypDokladu.getKUhradeP();
    }
    Object vysl = AplikaceGUIOKbaseOne.getInstanceAplikace().getServer().getDokladSeznamQBE(filtr, (DokladDenik) ((ObjectAkce)params).getObject());
    if (vysl instanceof TableData) {
      // The new rows replace the table's data directly; a server error is passed on with code 1000
      // instead.
      dokladyKUhradePanel.oKTable.setTableData((TableData) vysl);
    } else {
          AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1000, vysl));
    }

    }

}
