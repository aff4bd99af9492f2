/*
 * Turns a print request into a filled JasperReports document and sends it to a printer, a preview
 * window or an export file. `tiskni` first loads localized texts for the requested language and
 * creates a parameter map holding a program label with the version. It then picks a filler by
 * report id, and the filler fills a template located through `getSoubor`. The output format
 * decides what happens to the filled print. Preview windows live in one static field, so only one
 * preview is open at a time, and opening a new one closes the previous one.
 */
package cz.sysazo.okbaseone.reporty;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.util.ResourceBundleNative;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowParamUJ;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.reporty.fill.AkceFill;
import cz.sysazo.okbaseone.reporty.fill.FakturaFill;
import cz.sysazo.okbaseone.reporty.fill.HlavniKnihaFill;
import cz.sysazo.okbaseone.reporty.fill.ObdobiFill;
import cz.sysazo.okbaseone.reporty.fill.PartnerFill;
import cz.sysazo.okbaseone.reporty.fill.PlatebniPrikazFill;
import cz.sysazo.okbaseone.reporty.fill.PohledavkyFill;
import cz.sysazo.okbaseone.reporty.fill.PohybyNaUctuFill;
import cz.sysazo.okbaseone.reporty.fill.PokladniDenikFill;
import cz.sysazo.okbaseone.reporty.fill.PokladniDokladFill;
import cz.sysazo.okbaseone.reporty.fill.PredkontaceFill;
import cz.sysazo.okbaseone.reporty.fill.PredvahaFill;
import cz.sysazo.okbaseone.reporty.fill.RozvahaOficialniFill;
import cz.sysazo.okbaseone.reporty.fill.UcetniRozvrhFill;
import cz.sysazo.okbaseone.reporty.fill.VyhodnoceniAkciFill;
import cz.sysazo.okbaseone.reporty.fill.VysledovkaFill;
import cz.sysazo.okbaseone.reporty.fill.ZavazkyFill;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.data.JRBeanArrayDataSource;
import net.sf.jasperreports.engine.export.JRCsvExporter;
import net.sf.jasperreports.engine.export.JRXlsExporter;
import net.sf.jasperreports.engine.export.JRXlsExporterParameter;
import net.sf.jasperreports.view.JasperViewer;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

public class ReportFactory {
    private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.reporty.ReportFactory");

    public final static JRBeanArrayDataSource prazdnyZdroj = null;
    /**
     * Holds the single open preview window, or null when none is shown; `zobrazNahled` replaces it
     * and its close listener resets it.
     */
    private static JasperViewer prohlizec;

    public ReportFactory() {
    }

    /**
     * Runs the whole request in two phases: fill, then output. Any exception while filling shows a
     * message and leaves `jasperPrint` null, so the output phase is skipped. For example, a
     * FAKTURA request with `isSestava()` false and format TISKARNA is filled by
     * `FakturaFill.naplnDoklad`, printed after the print dialog is confirmed, and then followed by
     * a copy.
     */
    public static void tiskni(ObjektTisk objektTisk) {
        // Texts must be loaded before any filler runs, because every filler reads its column
        // headings from this bundle.
        ResourceBundle texty = nactiProperties(objektTisk.getJazyk());

        JasperPrint jasperPrint  = null;
        JRBeanArrayDataSource zdroj = null;

        // Each filler adds its own entries to this shared map; only the program label is common to
        // all reports.
        HashMap params = new HashMap();
        params.put("program", new StringBuffer(" Ekonomický systém OKbase One ").append(GlobalniData.getVerze()).toString());

        try{
            // Dispatch is a chain of `equals` calls on the report id. PARTNER and FAKTURA choose
            // between a list report and a single document by `isSestava()`, and both
            // VYHODNOCENI_AKCI ids use the same filler.
            if (ObjektTisk.PARTNER.equals(objektTisk.getReportId())){
                if (objektTisk.isSestava()){
                   jasperPrint = PartnerFill.naplnSestava(objektTisk, texty, params);
                } else {
                   jasperPrint = PartnerFill.naplnDoklad(objektTisk, texty, params);
                }
            } else if (ObjektTisk.UCETNI_DENIK.equals(objektTisk.getReportId())){
                jasperPrint = naplnUcetniDenik(objektTisk, texty, params);
            } else if (ObjektTisk.AMERICKY_DENIK.equals(objektTisk.getReportId())){
                jasperPrint = naplnAmerickyDenik(objektTisk, texty, params);
            } else if (ObjektTisk.ROZVAHA.equals(objektTisk.getReportId())){
                jasperPrint = RozvahaOficialniFill.napln(objektTisk, texty, params);
            } else if (ObjektTisk.VYSLEDOVKA.equals(objektTisk.getReportId())){
                jasperPrint = VysledovkaFill.napln(objektTisk, texty, params);
            } else if (ObjektTisk.PREDVAHA.equals(objektTisk.getReportId())){
                jasperPrint = PredvahaFill.napln(objektTisk, texty, params);
            } else if (ObjektTisk.FAKTURA.equals(objektTisk.getReportId())){
                if (objektTisk.isSestava()){
                   jasperPrint = FakturaFill.naplnSestava(objektTisk, texty, params);
                } else {
                   jasperPrint = FakturaFill.naplnDoklad(objektTisk, texty, params);
                }
            } else if (ObjektTisk.AKCE.equals(objektTisk.getReportId())){
                jasperPrint = AkceFill.naplnAkce(objektTisk, texty, params);
            } else if (ObjektTisk.PREDKONTACE.equals(objektTisk.getReportId())){
                jasperPrint = PredkontaceFill.napln(objektTisk, texty, params);
            } else if (ObjektTisk.UCETNI_ROZVRH.equals(objektTisk.getReportId())){
                jasperPrint = UcetniRozvrhFill.napln(objektTisk, texty, params);
            } else if (ObjektTisk.PLATEBNI_PRIKAZ.equals(objektTisk.getReportId())){
                jasperPrint = PlatebniPrikazFill.napln(objektTisk, texty, params);
            } else if (ObjektTisk.POHYBY_NA_UCTU.equals(objektTisk.getReportId())){
                jasperPrint = PohybyNaUctuFill.napln(objektTisk, texty, params);
            } else if (ObjektTisk.POKLADNI_DOKLAD.equals(objektTisk.getReportId())){
                jasperPrint = PokladniDokladFill.naplnDoklad(objektTisk, texty, params);
            } else if (ObjektTisk.POKLADNI_DENIK.equals(objektTisk.getReportId())){
                jasperPrint = PokladniDenikFill.napln(objektTisk, texty, params);
            } else if (ObjektTisk.HLAVNI_KNIHA.equals(objektTisk.getReportId())){
                jasperPrint = HlavniKnihaFill.napln(objektTisk, texty, params);
            } else if (ObjektTisk.VYHODNOCENI_AKCI.equals(objektTisk.getReportId())){
                jasperPrint = VyhodnoceniAkciFill.napln(objektTisk, texty, params);
            } else if (ObjektTisk.VYHODNOCENI_AKCI_NAHRADNI.equals(objektTisk.getReportId())){
                jasperPrint = VyhodnoceniAkciFill.napln(objektTisk, texty, params);
            } else if (ObjektTisk.POHLEDAVKY.equals(objektTisk.getReportId())){
                jasperPrint = PohledavkyFill.napln(objektTisk, texty, params);
            } else if (ObjektTisk.ZAVAZKY.equals(objektTisk.getReportId())){
                jasperPrint = ZavazkyFill.napln(objektTisk, texty, params);
            } else if (ObjektTisk.OBDOBI.equals(objektTisk.getReportId())){
                jasperPrint = ObdobiFill.napln(objektTisk, texty, params);
            } else {
                // An unrecognised report id leaves `jasperPrint` null, so after this message
                // nothing is printed or exported.
                AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1000, "V demoverzi programu není tato funkce přístupná"));
            }
        } catch (Exception e) {
            // A missing bundle key, a wrong data cast or a fill error all land here with the same
            // user message as an unknown id; the cause goes only to the log.
            AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1000, "V demoverzi programu není tato funkce přístupná"));
                                  logger.error("Chyba při plnění reportu", e);
        }

        if (jasperPrint == null) return;

        // Only the printer branch sets this flag, and only when `printReport` returns true after
        // the dialog is confirmed; the invoice copy below depends on it.
        boolean vytisteno = false;

        try{
            // The format value is compared against the int constants of `ObjektTisk`; an unknown
            // format falls into the default case and produces no output.
            switch (objektTisk.getFormat()) {
                case ObjektTisk.TISKARNA:
                    if (JasperPrintManager.printReport(jasperPrint, true)) {
                        vytisteno = true;
                        logger.debug("Odeslano na tiskarnu");
                    }
                    break;
                case ObjektTisk.NAHLED:
                    // The preview window is not modal, so this call returns while the window stays
                    // open.
                    zobrazNahled(jasperPrint);
                    break;
                case ObjektTisk.PDF:
                    JasperExportManager.exportReportToPdfFile(jasperPrint, objektTisk.getNazevSouboru());
                    logger.debug("Pdf hotovo");
                    break;
                case ObjektTisk.HTML:
                    JasperExportManager.exportReportToHtmlFile(jasperPrint, objektTisk.getNazevSouboru());
                    logger.debug("Html hotovo");
                    break;
                case ObjektTisk.XML:
                    JasperExportManager.exportReportToXmlFile(jasperPrint, objektTisk.getNazevSouboru(), false);
                    logger.debug("Xml hotovo");
                    break;
                case ObjektTisk.XLS:
                    // With IS_ONE_PAGE_PER_SHEET set to false, all report pages go onto a single
                    // worksheet instead of one sheet per page.
                    JRXlsExporter exporter = new JRXlsExporter();
                    exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
                    exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, objektTisk.getNazevSouboru());
                    exporter.setParameter(JRXlsExporterParameter.IS_ONE_PAGE_PER_SHEET, Boolean.FALSE);
                    exporter.exportReport();
                    logger.debug("Xls hotovo");
                    break;
                case ObjektTisk.CSV:
                    JRCsvExporter csvExporter = new JRCsvExporter();
                    csvExporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
                    csvExporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, objektTisk.getNazevSouboru());
                    // The CSV is written in the Windows-1250 code page, the same one used for the
                    // Czech text bundle.
                    csvExporter.setParameter(JRExporterParameter.CHARACTER_ENCODING, "WINDOWS-1250");
                    csvExporter.exportReport();
                    logger.debug("Csv hotovo");
                    break;
                default:
                    break;
            }

            // The success dialog appears for every format except printer and preview, including
            // one that matched no export case.
            if ((objektTisk.getFormat() != ObjektTisk.TISKARNA) && (objektTisk.getFormat() != ObjektTisk.NAHLED)){
                infoOkno(objektTisk.getNazevSouboru());
            }

            // Kopie faktury
            if ((ObjektTisk.FAKTURA.equals(objektTisk.getReportId())) &&
                (objektTisk.isSestava() == false) &&
                (ObjektTisk.TISKARNA == objektTisk.getFormat()) && vytisteno){
                // The copy starts from a fresh map holding only the program label rather than
                // reusing the map already filled for the original invoice.
                HashMap params2 = new HashMap();
                params2.put("program", new StringBuffer(" Ekonomický systém OKbase One ").append(GlobalniData.getVerze()).toString());
                jasperPrint = FakturaFill.naplnDokladKopie(objektTisk, texty, params2);
                // Passing false skips the print dialog, so the copy goes to the printer the user
                // just confirmed.
                JasperPrintManager.printReport(jasperPrint, false);
            }
        } catch(Exception e){
            // Export and print failures show a generic error dialog; the exception is logged only
            // at debug level.
            OKFceOKbaseOne.getChyboveOkno(AplikaceGUIOKbaseOne.getInstance().getFrame(),
                                          "Došlo k chybě při tisku.",
                                          "Tisk");
                                          logger.debug("Chyba při tisku reportu", e);
        }
    }



    /**
     * Resolves a template name to an absolute path under `sablony/`, relative to the working
     * directory. For example, `faktura.jasper` becomes `<workdir>/sablony/faktura.jasper`. It
     * returns null after showing an error dialog when the name is null or the file does not exist.
     */
    public static String getSoubor(String nazev){
        String         soubor=null;
        File           file;

        if (nazev == null) {
            logger.error("Chybí šablona");
            OKFceOKbaseOne.getChyboveOkno(AplikaceGUIOKbaseOne.getInstance().getFrame(),
                                         "Chybí šablona",
                                         "Chybějící šablona");
            return null;
        }

        file  = new File(new StringBuffer("sablony/").append(nazev).toString());
        // The absolute path is computed before the existence check so the error message can show
        // exactly where the file was expected.
        soubor = file.getAbsolutePath();
        if (!file.exists()){
            logger.error(new StringBuffer("Chybí soubor ").append(soubor).toString());
            OKFceOKbaseOne.getChyboveOkno(AplikaceGUIOKbaseOne.getInstance().getFrame(),
                                          new StringBuffer("Chybí soubor ").append(soubor).toString(),
                                          "Chybějící šablona");
            return null;
        }
        return soubor;
    }

    /**
     * Czech and any unrecognised language code both use `ResourceBundleNative` with the Cp1250
     * encoding. Only ANGLICTINA goes through the standard `ResourceBundle.getBundle` lookup for
     * en_US, which follows the usual locale fallback chain.
     */
    private static ResourceBundle nactiProperties(int jazyk){   // Implicitni je cestina
        String baseName = "cz.sysazo.okbaseone.reporty.reporty";
        if (jazyk == ObjektTisk.CESTINA){
            return new ResourceBundleNative(baseName, "Cp1250");
        }
        Locale locale = new Locale("en", "US");
        if (jazyk == ObjektTisk.ANGLICTINA){
            locale = new Locale("en", "US");
            return ResourceBundle.getBundle(baseName, locale);
        }

        return new ResourceBundleNative(baseName, "Cp1250");
    }


    /**
     * Builds the confirmation text from the export file name and shows it in an information dialog
     * over the main frame.
     */
    private static void infoOkno(String soubor) {
        OKFceOKbaseOne.getInfoOkno(AplikaceGUIOKbaseOne.getInstance().getFrame(),
                                   new StringBuffer("Soubor ").append(soubor).append(" byl úspěšně uložen.").toString(),
                                   "Export do souboru");
    }

    /**
     * Fills the journal report with columns for debit (MD) and credit (DAL) and totals for asset,
     * liability, cost and revenue groups. All headings come from the bundle, so any missing key
     * throws `MissingResourceException`, which the caller's catch handles.
     */
    private static JasperPrint naplnAmerickyDenik(ObjektTisk objektTisk, ResourceBundle texty, HashMap params) throws JRException{
       params.put("NazevReportu", texty.getString("AmerickyDenik"));
       params.put("UcetniObdobi", texty.getString("UcetniObdobi"));
       params.put("strana", texty.getString("strana"));
       params.put("SDatum", texty.getString("Datum"));
       params.put("SText", texty.getString("Text"));
       params.put("SCastka", texty.getString("Castka"));
       params.put("SMD", texty.getString("MD"));
       params.put("SDAL", texty.getString("DAL"));
       params.put("z", texty.getString("z"));
       params.put("ic", texty.getString("ICdvojtecka"));
       params.put("Aktiva", texty.getString("Aktiva"));
       params.put("Obojaky", texty.getString("Obojaky"));
       params.put("Pasiva", texty.getString("Pasiva"));
       params.put("Naklady", texty.getString("Naklady"));
       params.put("Vynosy", texty.getString("Vynosy"));
       params.put("Celkem", texty.getString("Celkem"));
       params.put("celkem", texty.getString("celkem"));
       params.put("HospodarskyVysledek", texty.getString("HospodarskyVysledek"));
       // The period and the accounting unit parameters are taken unchanged from the request data
       // under the keys `obdobi` and `ParamUJ`. The casts fail if the caller stored a different
       // type.
       params.put("obdobi", (String)objektTisk.getData("obdobi"));
       params.put("paramUJ", (TableRowParamUJ)objektTisk.getData("ParamUJ"));

       // A tady se to plní
       JRBeanArrayDataSource zdroj = new JRBeanArrayDataSource(((TableData) objektTisk.getData("AmerickyDenik")).getArray());
       // The template name comes from the request, not from the report id, so the same filler can
       // drive different layouts.
       return JasperFillManager.fillReport(getSoubor(objektTisk.getNazevReportu()), params, zdroj);
    }

    /**
     * Same structure as the journal above but with fewer headings: it uses the transaction-date
     * heading and reads its rows from the `UcetniDenik` data entry.
     */
    private static JasperPrint naplnUcetniDenik(ObjektTisk objektTisk, ResourceBundle texty, HashMap params) throws JRException{

       params.put("NazevReportu", texty.getString("UcetniDenik"));
       params.put("UcetniObdobi", texty.getString("UcetniObdobi"));
       params.put("strana", texty.getString("strana"));
       params.put("SDatumUskutecneni", texty.getString("DatumUskutecneni"));
       params.put("SText", texty.getString("Text"));
       params.put("SCastka", texty.getString("Castka"));
       params.put("SMD", texty.getString("MD"));
       params.put("SDAL", texty.getString("DAL"));
       params.put("z", texty.getString("z"));
       params.put("ic", texty.getString("ICdvojtecka"));
       params.put("obdobi", (String)objektTisk.getData("obdobi"));
       params.put("paramUJ", (TableRowParamUJ)objektTisk.getData("ParamUJ"));

        // A tady se to plní
       JRBeanArrayDataSource zdroj = new JRBeanArrayDataSource(((TableData) objektTisk.getData("UcetniDenik")).getArray());
       return JasperFillManager.fillReport(getSoubor(objektTisk.getNazevReportu()), params, zdroj);
    }

    /**
     * Any earlier preview is hidden and disposed before a new one is created. This keeps at most
     * one viewer alive and stops an old window from holding its report in memory.
     */
    private static void zobrazNahled(JasperPrint jasperPrint){
        if (prohlizec != null){
            prohlizec.hide();
            prohlizec.dispose();
            prohlizec = null;
        }
        try{
            // The second argument is `isExitOnClose`; false means closing the viewer disposes only
            // that window and leaves the application running.
            prohlizec = new JasperViewer(jasperPrint, false);
            // The listener clears the static field on close, so the next preview does not try to
            // dispose a window that is already gone.
            prohlizec.addWindowListener(new WindowAdapter(){
                public void windowClosing(WindowEvent evt){
                    prohlizec.hide();
                    prohlizec.dispose();
                    prohlizec = null;
                }
            });
            // If building or showing the viewer throws, the field may still point to a viewer that
            // never appeared; the next call disposes it before creating a new one.
            prohlizec.show();
        } catch (Exception ex){
            OKFceOKbaseOne.getChyboveOkno(AplikaceGUIOKbaseOne.getInstance().getFrame(),
                                         "Došlo k chybě při tisku.",
                                         "Tisk");
            logger.error("Chyba při tisku reportu", ex);
        }
    }
}
