package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.Konstanty;
import cz.sysazo.okbaseone.KonstantyTextove;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import javax.swing.ImageIcon;

import org.apache.log4j.Logger;

/**
 * Základní datový objekt pro doklady, ze kterého jsou dědeny další datové
 * objekty dokladů. <p/> Obsahuje:
 * @see cz.sysazo.okbaseone.data.DokladDenik#doklad TableRowDoklad
 * @see cz.sysazo.okbaseone.data.DokladDenik#denik TableRowDenik
 * @see cz.sysazo.okbaseone.data.DokladDenik#partner Partner
 * @see cz.sysazo.okbaseone.data.DokladDenik#uhrady TableRowDoklad jako
 * uhrady dokladu
 * @see cz.sysazo.okbaseone.data.Faktura
 * @see cz.sysazo.okbaseone.data.HradiciDoklad
 * @see cz.sysazo.okbaseone.data.BankovniVypis
 */
public class DokladDenik implements Konstanty, Ikony, KonstantyTextove {
  /** Logovací mechanismus */
  private static Logger logger = Logger.getLogger("DokladDenik");

  /** Data dokladu uložená ve TableRowDoklad. */
  protected TableRowDoklad doklad = new TableRowDoklad();

  /** Data deníku uložená v TableData jako kolekce TableRowDenik. */
  protected TableData denik = new TableData();

  /** Data partnera uložená v Partner. */
  protected Partner partner = new Partner();

  /**
   * Uhrady doklad uložené v TableData jako kolekce TableRowDoklad.
   */
  protected TableData uhrady = new TableData();

  /**
   * Nastavení uložených dat typu TableRowDoklad.
   * @param d Doklad
   */
  public void setDoklad(TableRowDoklad d) {
    doklad = d;
  }
  /**
   * Vrací uložená data typu TableRowDoklad.
   * @return Vrací data dokladu.
   */
  public TableRowDoklad getDoklad() {
    return doklad;
  }
  /**
   * Nastavení uložených dat typu TableRowDenik.
   * @param d Deník
   */
  public void setDenik(TableData d) {
    denik = d;
  }
  /**
   * Vrací uložená data typu TableRowDenik.
   * @return Vrací data deníku.
   */
  public TableData getDenik() {
    return denik;
  }
  /**
   * Nastavení uložených dat typu Partner.
   * @param p Partner
   */
  public void setPartner(Partner p) {
    partner = p;
  }
  /**
   * Vrací uložená data typu Partner.
   * @return Vrací data partnera.
   */
  public Partner getPartner() {
    return partner;
  }
  /**
   * Nastavení uložených dat o úhradách
   * @param u Úhrady
   */
  public void setUhrady(TableData u) {
    uhrady = u;
  }
  /**
   * Vrací uložená data o úhradách.
   * @return Vrací data úhrad.
   */
  public TableData getUhrady() {
    return uhrady;
  }
  /**
   * Vrací true, pokud je doklad vystaven v cizí měně.
   * @return Vrací boolean.
   */
  public boolean isVCiziMene() {
    // Only these flag checks guard against a null doklad. setDefaults and the currency-pair checks
    // expect it to be set.
    if (doklad == null) return false;
    return doklad.isVCiziMene();
  }
  /**
   * Vrací true, pokud je doklad přijatý.
   * @return  Vrací boolean.
   */
  public boolean isPrijaty() {
    if (doklad == null) return false;
    return doklad.isPrijaty();
  }

  /**
   * Vrací true, pokud je doklad vydaný.
   * @return  Vrací boolean.
   */
  public boolean isVydany() {
    if (doklad == null) return false;
    return doklad.isVydany();
  }
  /**
   * Vrací true, pokud je doklad dobropis.
   * @return Vrací boolean.
   */
  public boolean isDobropis() {
    if (doklad == null) return false;
    return doklad.isDobropis();
  }
  /**
   * Vrací true, pokud je doklad označený jako zálohový.
   * @return Vrací boolean.
   */
  public boolean isZalohovy() {
    if (doklad == null) return false;
    return doklad.isZalohovy();
  }

  /**
   * Nastaví výchozí hodnoty dokladu podle parametrů účetní jednotky a číselníků.
   */
  public void setDefaults() {
    // The series is the first code in the list for this document type. If that list is empty, the
    // series is left unchanged.
    if (GlobalniData.getCRada(doklad.getTyp()).getRowCount() > 0) {
      getDoklad().setRada(( (TableRowCRada) GlobalniData.getCRada(doklad.
          getTyp()).getTableRow(0)).getKod());
    }

    Date dnesni = new Date();

    if ("3".equals(GlobalniData.getParamUJ().getPrDVysD())) {
      getDoklad().setDVystav(dnesni);
    }
    else if ("2".equals(GlobalniData.getParamUJ().getPrDVysD())) {
      // Calendar.MONTH counts from zero, so values below 3 mean January to March. In those months
      // the issue date is set to 31.12. of the previous year, so a run in year Y gives
      // 31.12.(Y-1).
      if (Calendar.getInstance().get(Calendar.MONTH) < 3) {
        // je-li (leden, únor a březen), nastav datum vystavení
        // na poslední den předešlého roku

        Date predpln = new Date();

        DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");

        try {
          // If parsing fails, predpln keeps the current date and time from its initialisation.
          predpln = formatter.parse(new StringBuffer("31.12.").append(Calendar.
              getInstance().get(Calendar.YEAR) - 1).toString());
        }
        catch (ParseException e) {

          logger.debug("Chyba pri parsovani Date ze Stringu", e);

        }

        getDoklad().setDVystav(predpln);
      }
      else {
        // jinak je datum vystavení rovno dnešnímu datu

        getDoklad().setDVystav(dnesni);
      }
    }

    // The taxable supply date copies the issue date. If PrDVysD is neither "3" nor "2", no issue
    // date was set above, so this copies whatever value the row already had.
    getDoklad().setDUskut(getDoklad().getDVystav());

    if (getDoklad().getDVystav() != null && GlobalniData.getParamUJ().
        getSplatnost() != null) {
      // The due date is the issue date plus the number of days in Splatnost, counted in
      // milliseconds. For example, 14 days adds 14 × 86400000 = 1209600000 ms. The long literal
      // keeps the product from overflowing int.
      getDoklad().setDSplat(
          new Date(getDoklad().getDVystav().getTime() +
                   GlobalniData.getParamUJ().getSplatnost().intValue() *
                   86400000L));

    }

    // The period and the exchange rate below both depend on DUskut, so this must run after DUskut
    // is set. If no period matches that date, the period for today is used.
    doklad.setObdobi(GlobalniData.getObdobi(doklad.getDUskut()));

    if (doklad.getObdobi() == null) {
      doklad.setObdobi(GlobalniData.getObdobi(new java.util.Date()));
    }

    getDoklad().setCastka(new Double(0.0));

    getDoklad().setCastkaCM(new Double(0.0));

    // The currency and rate are set only when the row already says it is in a foreign currency.
    // The first currency in the list is used, with the rate valid on the taxable supply date.
    if (isVCiziMene() && GlobalniData.getCMena().getRowCount() > 0) {
      getDoklad().setKodCM( ( (TableRowCMena) GlobalniData.getCMena().
                             getTableRow(0)).getKod());
      getDoklad().setKurz(GlobalniData.getPlatnyKurz(getDoklad().getKodCM(),
          getDoklad().
          getDUskut()));
    }

    // číselník 11 - konstantní symboly, číselník 12 - formy platby
    if (isVCiziMene()) {
      // A foreign currency document never gets a constant symbol. Otherwise the first item of list
      // 11 is used, if any.
      doklad.setKS(null);
    }
    else if (GlobalniData.getCiselnik(11).getPolozky().
             getRowCount() > 0) {
      doklad.setKS( ( (TableRowCKodPol) GlobalniData.getCiselnik(11).
                     getPolozky().
                     getTableRow(0)).getUzivKod());
    }

    if (GlobalniData.getCiselnik(12).getPolozky().
        getRowCount() > 0) {
      doklad.setFormaPlat( ( (TableRowCKodPol) GlobalniData.getCiselnik(12).
                            getPolozky().
                            getTableRow(0)).getUzivKod());
    }

    doklad.setPredPP(new Double(0.0));

    doklad.setPredPPCM(new Double(0.0));

    doklad.setZapl(new Double(0.0));

    doklad.setZaplCM(new Double(0.0));

    doklad.setCastkaDPH(new Double(0.0));

    doklad.setPCVazba("--");

    doklad.setUzamceno("N");

    doklad.setHrazeno("N");

    doklad.setCasZn(new Date());
  }

  /**
   * Vrací ikonu podle typu dokladu.
   * @return Vrací ikonu.
   */
  public ImageIcon getIkona() {
    return doklad.getIkona();
  }
  /**
   * Vrací titulek v závislosti na typu dokladu a zadaném stavu.
   * @param stav Stav, pro který se titulek vrací.
   * @return Vrací titulek.
   */
  public String getTitulek(int stav) {
    return doklad.getTitulek(stav);
  }

  /**
   * Vrací true, pokud se cizí měna nevyužívá, tj. tato úhrada je CZK/ CZK.
   * @return Vrací boolean.
   */
  public boolean isCZK_CZK() {
    // Only the first payment row is compared. With no payments, this method and the other
    // currency-pair checks all return false.
    if (doklad.getKodCM() == null && uhrady.getRowCount() > 0 &&
        ( (TableRowDoklad) uhrady.getTableRow(0)).getKodCM() == null) {
      return true;
    }
    return false;
  }
  /**
   * Vrací true, pokud se cizí měna využívá 2x, tj. tato úhrada je CM/ CM.
   * CM se rovnají.
   * @return Vrací boolean.
   */
  public boolean isCM_CM() {
    if (doklad.getKodCM() != null && uhrady.getRowCount() > 0 &&
        ( (TableRowDoklad) uhrady.getTableRow(0)).getKodCM() != null &&
        doklad.getKodCM().equals( ( (TableRowDoklad) uhrady.getTableRow(0)).
                                 getKodCM())) {
      return true;
    }
    return false;
  }
  /**
   * Vrací true, pokud se cizí měna využívá 1x, tj. tato úhrada je CM/ CZK.
   * @return Vrací boolean.
   */
  public boolean isCM_CZK() {
    if (doklad.getKodCM() != null && uhrady.getRowCount() > 0 &&
        ( (TableRowDoklad) uhrady.getTableRow(0)).getKodCM() == null) {
      return true;
    }
    return false;
  }
  /**
   * Vrací true, pokud se cizí měna využívá 1x, tj. tato úhrada je CZK/ CM.
   * @return Vrací boolean.
   */
  public boolean isCZK_CM() {
    if (doklad.getKodCM() == null && uhrady.getRowCount() > 0 &&
        ( (TableRowDoklad) uhrady.getTableRow(0)).getKodCM() != null) {
      return true;
    }
    return false;
  }
  /**
   * Vrací true, pokud se cizí měna využívá 2x, tj. tato úhrada je CM1/ CM2.
   * CM se nerovnají.
   * @return Vrací boolean.
   */
  public boolean isCM1_CM2() {
    if (doklad.getKodCM() != null && uhrady.getRowCount() > 0 &&
        ( (TableRowDoklad) uhrady.getTableRow(0)).getKodCM() != null &&
        !doklad.getKodCM().equals( ( (TableRowDoklad) uhrady.getTableRow(0)).
                                  getKodCM())) {
      return true;
    }
    return false;
  }

  /**
   * Vrací první řádek s účetními zápisy, který je v seznamu denik.
   * @return Vrací první řádek deníku.
   */
  public TableRowDenik getPrvniDenik() {
    // An empty journal gives a new blank row, never null. That row is not added to denik.
    if (denik.getRowCount() > 0) {
      return (TableRowDenik) denik.getTableRow(0);
    }
    else {
      return new TableRowDenik();
    }
  }

}
