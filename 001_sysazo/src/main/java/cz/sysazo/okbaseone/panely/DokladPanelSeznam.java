/*
 * Base panel for document lists. Each protected getS… factory builds one OKTableColumn from a
 * header, width, tooltip and a DokladPanelSeznamSloupec… binding that keeps a reference to this
 * panel, and date, currency, rate and lock columns then get their own renderer.
 * updateDokladDenikView keeps the table's TableData in step with a changed document, matching rows
 * by getDokladId. ActionZrus and ActionZrusVynulovanim only wrap the selected row in an ObjectAkce
 * for the application instance, while ActionDetail first picks the code and payload by document
 * type.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.event.EventFormVysledky;
import cz.sysazo.lib.gui.table.OKMultiLineHeaderRenderer;
import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.BankovniVypis;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.PokladniDoklad;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowDokladView;
import cz.sysazo.okbaseone.lib.CisloRenderer;
import cz.sysazo.okbaseone.lib.DatumRenderer;
import cz.sysazo.okbaseone.lib.MenaRenderer;
import cz.sysazo.okbaseone.lib.UzamceniRenderer;

import java.text.DecimalFormat;

/**
 * Seznam dokladů (TableRowDoklad / TableRowDokladView), předek všech seznamů dokladů.
 * Nabízí sloupce dokladu, detail, zrušení posledního dokladu řady a zrušení vynulováním.
 */
public class DokladPanelSeznam extends OKPanelSeznam {

  /**
   * Formát pořadového čísla dokladu v řadě (jako v úplném čísle dokladu)
   */
  protected DecimalFormat formatter = new DecimalFormat("00000");

  public DokladPanelSeznam() {
    super();
  }

  public DokladPanelSeznam(OKInternalFrameOKbaseOne frame, TableData data) {
    super(frame, data);
  }

  /**
   * Every factory below goes through this method, which builds the column and puts the tooltip on
   * its header renderer. The cast assumes the header renderer is an OKMultiLineHeaderRenderer; any
   * other type throws ClassCastException. The cislo value is passed through unchecked.
   */
  private OKTableColumn vytvorSloupec(int cislo, String nazev, int sirka, String toolTip, OKTableColumnData data) {
    OKTableColumn sloupec = new OKTableColumn(cislo, nazev, sirka, data);
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText(toolTip);
    return sloupec;
  }

  /**
   * Date columns are always 70 wide. DatumRenderer shows null as empty text and any non-Date value
   * through toString.
   */
  private OKTableColumn vytvorSloupecDatum(int cislo, String nazev, String toolTip, OKTableColumnData data) {
    OKTableColumn sloupec = vytvorSloupec(cislo, nazev, 70, toolTip, data);
    // getDatumRenderer returns a new DatumRenderer on each call, so no two columns share one
    // renderer.
    sloupec.setCellRenderer(DatumRenderer.getDatumRenderer());
    return sloupec;
  }

  /**
   * Currency columns are always 100 wide, and each gets its own new MenaRenderer.
   */
  private OKTableColumn vytvorSloupecMena(int cislo, String nazev, String toolTip, OKTableColumnData data) {
    OKTableColumn sloupec = vytvorSloupec(cislo, nazev, 100, toolTip, data);
    sloupec.setCellRenderer(new MenaRenderer());
    return sloupec;
  }

  /** Sloupec s ikonou typu dokladu */
  protected OKTableColumn getSTyp(int cislo) {
    return vytvorSloupec(cislo, "Typ", 35, "Typ dokladu", new DokladPanelSeznamSloupecTyp(this));
  }

  /** Sloupec s úplným číslem dokladu (řada + číslo / období) */
  protected OKTableColumn getSCisloUplne(int cislo) {
    return vytvorSloupec(cislo, "Číslo dokladu", 100, "Úplné číslo dokladu", new DokladPanelSeznamSloupecCisloDokladu(this));
  }

  protected OKTableColumn getSRada(int cislo) {
    return vytvorSloupec(cislo, "Řada", 40, "Řada dokladu", new DokladPanelSeznamSloupecRada(this));
  }

  protected OKTableColumn getSCislo(int cislo) {
    return vytvorSloupec(cislo, "Číslo", 50, "Pořadové číslo dokladu v řadě", new DokladPanelSeznamSloupecCislo(this));
  }

  protected OKTableColumn getSObdobi(int cislo) {
    return vytvorSloupec(cislo, "Období", 50, "Účetní období", new DokladPanelSeznamSloupecObdobi(this));
  }

  protected OKTableColumn getSFormaPlatby(int cislo) {
    return vytvorSloupec(cislo, "Forma\nplatby", 60, "Forma platby", new DokladPanelSeznamSloupecFormaPlatby(this));
  }

  protected OKTableColumn getSText(int cislo) {
    return vytvorSloupec(cislo, "Text", 200, "Text dokladu", new DokladPanelSeznamSloupecText(this));
  }

  /** Sloupec s částkou k úhradě, u vydaných dokladů se zápornou hodnotou */
  protected OKTableColumn getSKUhrade(int cislo) {
    return vytvorSloupecMena(cislo, "K úhradě", "Částka zbývající k úhradě", new DokladPanelSeznamSloupecKUhrade(this));
  }

  /**
   * One-argument overloads like this one only supply the default header text. The two-argument
   * form renames the header but keeps the tooltip, width and binding.
   */
  protected OKTableColumn getSUhrazenoCM(int cislo) {
    return getSUhrazenoCM(cislo, "Uhrazeno CM");
  }

  protected OKTableColumn getSUhrazenoCM(int cislo, String nazev) {
    return vytvorSloupecMena(cislo, nazev, "Uhrazená částka v cizí měně", new DokladPanelSeznamSloupecUhrazenoCM(this));
  }

  protected OKTableColumn getSUhrazeno(int cislo) {
    return getSUhrazeno(cislo, "Uhrazeno");
  }

  protected OKTableColumn getSUhrazeno(int cislo, String nazev) {
    return vytvorSloupecMena(cislo, nazev, "Uhrazená částka", new DokladPanelSeznamSloupecUhrazeno(this));
  }

  /** Sloupec s částkou k úhradě v cizí měně, u vydaných dokladů se zápornou hodnotou */
  protected OKTableColumn getSKUhradeCM(int cislo) {
    return vytvorSloupecMena(cislo, "K úhradě CM", "Částka zbývající k úhradě v cizí měně", new DokladPanelSeznamSloupecKUhradeCM(this));
  }

  protected OKTableColumn getSDatumVystaveni(int cislo) {
    return vytvorSloupecDatum(cislo, "Datum\nvystavení", "Datum vystavení dokladu", new DokladPanelSeznamSloupecDatumVystaveni(this));
  }

  protected OKTableColumn getSDatumUskutecneni(int cislo) {
    return getSDatumUskutecneni(cislo, "Datum\nuskut.");
  }

  protected OKTableColumn getSDatumUskutecneni(int cislo, String nazev) {
    return vytvorSloupecDatum(cislo, nazev, "Datum uskutečnění", new DokladPanelSeznamSloupecDatumUskutecneni(this));
  }

  protected OKTableColumn getSDatumSplatnosti(int cislo) {
    return vytvorSloupecDatum(cislo, "Datum\nsplatnosti", "Datum splatnosti", new DokladPanelSeznamSloupecDatumSplatnosti(this));
  }

  protected OKTableColumn getSCastka(int cislo) {
    return vytvorSloupecMena(cislo, "Částka", "Částka dokladu v CZK", new DokladPanelSeznamSloupecCastka(this));
  }

  protected OKTableColumn getSCastkaCM(int cislo) {
    return vytvorSloupecMena(cislo, "Částka CM", "Částka dokladu v cizí měně", new DokladPanelSeznamSloupecCastkaCM(this));
  }

  protected OKTableColumn getSKodCM(int cislo) {
    return vytvorSloupec(cislo, "Kód CM", 50, "Kód cizí měny", new DokladPanelSeznamSloupecKodCM(this));
  }

  protected OKTableColumn getSKurz(int cislo) {
    // Rate values always show exactly three decimals. For example, 25.5 renders as 25.500 and
    // 1234.5678 as 1,234.568, with separators taken from the default locale. Float values go
    // through toString to Double before they are formatted.
    OKTableColumn sloupec = vytvorSloupec(cislo, "Kurz", 60, "Kurz cizí měny", new DokladPanelSeznamSloupecKurz(this));
    sloupec.setCellRenderer(new CisloRenderer(3));
    return sloupec;
  }

  /** Sloupec s názvem partnera (u TableRowDokladView), jinak s jeho identifikací */
  protected OKTableColumn getSPartner(int cislo) {
    return vytvorSloupec(cislo, "Partner", 150, "Partner", new DokladPanelSeznamSloupecPartner(this));
  }

  protected OKTableColumn getSAdresa(int cislo) {
    return vytvorSloupec(cislo, "Adresa", 60, "Adresa partnera", new DokladPanelSeznamSloupecAdresa(this));
  }

  protected OKTableColumn getSBUcet(int cislo) {
    return vytvorSloupec(cislo, "Bankovní\núčet", 60, "Bankovní účet partnera", new DokladPanelSeznamSloupecBankovniUcet(this));
  }

  protected OKTableColumn getSVS(int cislo) {
    return vytvorSloupec(cislo, "VS", 100, "Variabilní symbol", new DokladPanelSeznamSloupecVS(this));
  }

  protected OKTableColumn getSKS(int cislo) {
    return vytvorSloupec(cislo, "KS", 60, "Konstantní symbol", new DokladPanelSeznamSloupecKS(this));
  }

  /** Sloupec s ikonou zámku uzamčeného dokladu */
  protected OKTableColumn getSUzamceni(int cislo) {
    OKTableColumn sloupec = vytvorSloupec(cislo, "", 22, "Uzamčení/schválení dokladu", new DokladPanelSeznamSloupecUzamceni(this));
    sloupec.setCellRenderer(new UzamceniRenderer());
    return sloupec;
  }

  /**
   * Aktualizuje seznam podle změny dokladu v deníku
   * @param akce int akce (900 vložení, 901 oprava, 902 zrušení)
   * @param data TableRowDoklad doklad
   */
  public void updateDokladDenikView(int akce, TableRowDoklad data) {
    // The view row is built before the switch, even for a removal. If the server result is not a
    // Partner, or its getKmenoveUdaje is null, the name keeps whatever the TableRowDokladView
    // constructor set.
    TableRowDokladView radek = new TableRowDokladView(data);
    if (data.getPartnerId() != null) {
      Object ob = AplikaceGUIOKbaseOne.getServer().getPartnerData(data.getPartnerId());
      if ((ob instanceof Partner) && (((Partner)ob).getKmenoveUdaje() != null)) {
        radek.setNazev(((Partner)ob).getKmenoveUdaje().getNazev());
      }
    }
    // Rows are read once into an array. Every element the loops visit is cast to TableRowDoklad,
    // so each must be castable to it.
    Object[] doklady = oKTable.getTableData().getArray();
    // Any akce other than the three handled values leaves the table untouched.
    switch (akce) {
      case 900:
        // A new document is not added to TableData here. It is handed to oKTable.ActionVysledky,
        // wrapped by EventFormVysledky.EventNovy.
        oKTable.ActionVysledky(EventFormVysledky.EventNovy(radek));
        break;
      case 901:
        // This is a linear search by document ID, and longValue compares the numbers rather than
        // the boxed objects. Both IDs must be non-null. If no row matches, nothing is replaced or
        // refreshed.
        for (int i = 0; i < doklady.length; i++) {
          if (data.getDokladId().longValue() == ((TableRowDoklad)doklady[i]).getDokladId().longValue()) {
            // Only the first match is replaced. The row is flagged with setOpraveno and stored at
            // the same index, then the whole model is refreshed and the row is selected again.
            radek.setOpraveno();
            oKTable.getTableData().setTableRow(i, radek);
            oKTable.getOKTableModel().fireTableDataChanged();
            oKTable.setSelectedRow(i);
            break;
          }
        }
        break;
      case 902:
        for (int i = 0; i < doklady.length; i++) {
          if (data.getDokladId().longValue() == ((TableRowDoklad)doklady[i]).getDokladId().longValue()) {
            // Only the index of the first match goes to oKTable.zrus; an unknown ID leaves the
            // table as it is.
            oKTable.zrus(i);
            break;
          }
        }
        break;
    }
  }

  /**
   * Otevře detail vybraného dokladu podle jeho typu
   */
  public void ActionDetail() {
    // This needs a selection. If getVybranyRadek returns null, isFaktura throws
    // NullPointerException.
    TableRowDoklad radek = (TableRowDoklad)getVybranyRadek();
    // The type tests run in this order and the first true one wins. Invoices pass the row itself
    // with code 93. Cash and bank documents are first wrapped in a new PokladniDoklad or
    // BankovniVypis, then sent with code 235 or 315.
    if (radek.isFaktura()) {
      AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(93, radek));
    } else if (radek.isPokladni()) {
      PokladniDoklad pd = new PokladniDoklad();
      pd.setDoklad(radek);
      AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(235, pd));
    } else if (radek.isBankovni()) {
      BankovniVypis bv = new BankovniVypis();
      bv.setDoklad(radek);
      AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(315, bv));
    } else if (radek.isGrant() || radek.isInterni()) {
      // Grant and internal documents are reloaded from the server by ID. The DokladDenik's
      // getDoklad is passed on instead of the list row, with code 364 for a grant and 404
      // otherwise.
      Object dd = AplikaceGUIOKbaseOne.getServer().getDokladDenik(radek.getDokladId());
      if (dd instanceof DokladDenik) {
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(radek.isGrant() ? 364 : 404, ((DokladDenik)dd).getDoklad()));
      } else {
        // Any result that is not a DokladDenik, including null, yields code 1000 with an error
        // text instead of a detail.
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1000, "Došlo k chybě v DB - doklad nelze zobrazit"));
      }
    } else {
      // Other types also go out as code 1000, with the row's getTyp appended to the message.
      AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1000, "Funkce není dostupná - detail dokladu " + radek.getTyp()));
    }
  }

  /**
   * Zruší vybraný doklad; aplikace jej zruší, jen je-li poslední v řadě
   */
  public void ActionZrus() {
    // The selected row goes out as is, even when it is null; no enable check is made here.
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(902, getVybranyRadek()));
  }

  /**
   * Zruší vybraný doklad vynulováním jeho částek
   */
  public void ActionZrusVynulovanim() {
    // This is the same hand-off, with code 904.
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(904, getVybranyRadek()));
  }

  public boolean povolZrusVynulovanim() {
    // True exactly when some row is selected; the document's type and lock state are not checked.
    return getVybranyRadek() != null;
  }
}
