/*
 * Carries one print request from the print form to the code that produces the output. It holds the
 * report id, the S or D type, the output format code, the target file name, the language code, the
 * template file name, and a map of extra data added by key. The two-argument constructor sets only
 * the id and the type, and OKPanelTisk later fills in the format, file name, language and template
 * through the setters.
 */
package cz.sysazo.okbaseone.reporty;

import java.util.HashMap;

public class ObjektTisk {

  private String reportId = null;
  private String nazevReportu = null;

  /**
   * Is -1 until set; valid values are TISKARNA, NAHLED, or one of the file formats PDF to CSV
   * (codes 102 to 106).
   */
  private int format = -1;
  private String nazevSouboru = null;
  /**
   * Defaults to 1, which is the value of CESTINA.
   */
  private int jazyk = 1;
  private String typ = null;

  /**
   * Raw map of extra report data; addData with an existing key replaces the old value, and getData
   * returns null for a key that is not present.
   */
  private HashMap data = new HashMap();

  /**
   * The public report-id constants below point by index to these same String objects, so
   * reordering the array changes which name each constant holds.
   */
  private static final String reportIdS[] = {
                                            "Partner", "Účetní deník",
                                            "Americký deník", "Rozvaha",
                                            "Faktura", "Akce",
                                            "Předkontace", "Účetní rozvrh",
                                            "Platební příkaz", "Pohyby na účtu",
                                            "Pokladní doklad", "Předvaha",
                                            "Pokladní deník", "Hlavní kniha",
                                            "Vyhodnocení akcí",
                                            "Vyhodnocení akcí s náhradní akcí",
                                            "Pohledávky", "Závazky",
                                            "Výsledovka", "Období"};
  public static final String PARTNER = reportIdS[0];
  public static final String UCETNI_DENIK = reportIdS[1];
  public static final String AMERICKY_DENIK = reportIdS[2];
  public static final String ROZVAHA = reportIdS[3];
  public static final String FAKTURA = reportIdS[4];
  public static final String AKCE = reportIdS[5];
  public static final String PREDKONTACE = reportIdS[6];
  public static final String UCETNI_ROZVRH = reportIdS[7];
  public static final String PLATEBNI_PRIKAZ = reportIdS[8];
  public static final String POHYBY_NA_UCTU = reportIdS[9];
  public static final String POKLADNI_DOKLAD = reportIdS[10];
  public static final String PREDVAHA = reportIdS[11];
  public static final String POKLADNI_DENIK = reportIdS[12];
  public static final String HLAVNI_KNIHA = reportIdS[13];
  public static final String VYHODNOCENI_AKCI = reportIdS[14];
  public static final String VYHODNOCENI_AKCI_NAHRADNI = reportIdS[15];
  public static final String POHLEDAVKY = reportIdS[16];
  public static final String ZAVAZKY = reportIdS[17];
  public static final String VYSLEDOVKA = reportIdS[18];
  public static final String OBDOBI = reportIdS[19];


  /**
   * TISKARNA and NAHLED select printer and preview output; codes 102 to 106 name file formats and
   * are the codes returned by the print form's extension combo.
   */
  public static final int TISKARNA = 100;
  public static final int NAHLED = 101;
  public static final int PDF = 102;
  public static final int HTML = 103;
  public static final int XML = 104;
  public static final int XLS = 105;
  public static final int CSV = 106;

    public static int CESTINA = 1;
    public static int ANGLICTINA = 2;

    public static String SESTAVA = "S";
    public static String DOKLAD = "D";


  public ObjektTisk(String _reportId, int _format, String _soubor,
                    int _jazyk, String _typ, String _nazevReportu) {
    this.reportId = _reportId;
    this.nazevReportu = _nazevReportu;
    this.format = _format;
    this.nazevSouboru = _soubor;
    this.jazyk = _jazyk;
    this.typ = _typ;
  }

  /**
   * Leaves format at -1, jazyk at 1, and the file and template names null until the setters run.
   */
  public ObjektTisk(String _reportId, String _typ) {
    this.reportId = _reportId;
    this.typ = _typ;
  }
  public String getReportId() {
    return reportId;
  }

  public int getFormat() {
    return format;
  }

  public String getNazevSouboru() {
    return nazevSouboru;
  }

  public int getJazyk() {
    return jazyk;
  }

  /**
   * equals is called on the constant, so a null typ makes both isSestava and isDoklad return false
   * instead of throwing.
   */
  public boolean isSestava() {
    return SESTAVA.equals(typ);
  }
  public boolean isDoklad() {
    return DOKLAD.equals(typ);
  }

  public String getNazevReportu() {
    return nazevReportu;
  }


  public void addData(String klic, Object novaData) {
    data.put(klic, novaData);
  }
  public Object getData(String klic) {
    return data.get(klic);
  }
  public void setFormat(int novyFormat) {
    this.format = novyFormat;
  }

  public void setNazevSouboru(String novyNazevSouboru) {
    this.nazevSouboru = novyNazevSouboru;
  }
    public void setSestava() {
          this.typ = SESTAVA;
      }
      public void setDoklad() {
          this.typ = DOKLAD;
      }

  public void setNazevReportu(String novyNazevReportu) {
    this.nazevReportu = novyNazevReportu;
  }

  public void setJazyk(int novyJazyk) {
    this.jazyk = novyJazyk;
  }

  /**
   * Returns a copy, so callers who change the returned array cannot alter the private reportIdS
   * array.
   */
  public static String[] getReportIdS() {
    String[] vysledek = new String[reportIdS.length];
    System.arraycopy(reportIdS, 0, vysledek, 0, reportIdS.length);
    return vysledek;
  }
}
