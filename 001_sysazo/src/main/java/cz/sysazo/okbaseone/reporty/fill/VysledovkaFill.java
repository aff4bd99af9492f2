/*
 * Fills the profit-and-loss report in the same way as the balance-sheet fill. Captions and the
 * period go into the caller's map, and the naklady and vynosy tables are each wrapped in a
 * bean-array source and paired with a subreport loaded by name. The main report is then filled
 * with the null prazdnyZdroj, so its rows arrive only through those two subreports.
 */
package cz.sysazo.okbaseone.reporty.fill;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.data.TableRowParamUJ;
import cz.sysazo.okbaseone.reporty.ObjektTisk;
import cz.sysazo.okbaseone.reporty.ReportFactory;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanArrayDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

import java.util.HashMap;
import java.util.ResourceBundle;

/** Pripravi Report Vysledovka */
public class VysledovkaFill {

  // FIXME: nejake divny to je, JRDataSource neni atribut reportu, takze asi nepotrebuju globalni parametr
  public static final JRBeanArrayDataSource prazdnyZdroj = null;

  /**
   * ot.getData("obdobi") must be a String and "ParamUJ" a TableRowParamUJ, otherwise the casts
   * throw ClassCastException before any fill starts. A null entry passes either cast.
   */
  public static JasperPrint napln(ObjektTisk ot, ResourceBundle texty, HashMap params) throws JRException {
    JasperPrint out;

    // TEXTY
    params.put("NazevReportu", texty.getString("Vysledovka"));
    params.put("UcetniObdobi", texty.getString("UcetniObdobi"));
    params.put("ic", texty.getString("ICdvojtecka")); // IC:
    params.put("strana", texty.getString("strana")); // strana
    params.put("z", texty.getString("z")); // z
    params.put("obdobi", (String) ot.getData("obdobi"));
    params.put("paramUJ", (TableRowParamUJ) ot.getData("ParamUJ"));

    params.put("SNaklady", texty.getString("Naklady"));
    params.put("SNakladyCelkem", texty.getString("NakladyCelkem"));
    params.put("SVynosy", texty.getString("Vynosy"));
    params.put("SVynosyCelkem", texty.getString("VynosyCelkem"));
    params.put("SObratyMD", texty.getString("ObratyMD"));
    params.put("SObratyDal", texty.getString("ObratyDal"));
    params.put("SUS", texty.getString("US"));
    params.put("SNazevUctu", texty.getString("NazevUctu"));
    params.put("SPocatecniStav", texty.getString("PocatecniStav"));
    params.put("SCelkemMD", texty.getString("CelkemMD"));
    params.put("SCelkemDal", texty.getString("CelkemDal"));

    // NAKLADY
    JRBeanArrayDataSource zdroj = new JRBeanArrayDataSource(((TableData) ot.getData("naklady")).getArray());
    // The source object is stored in the map under a name that the main report design must declare
    // as a parameter and hand on to the costs subreport.
    params.put("VysledovkaNaklady", zdroj);

    // SubReport
    JasperReport jasperSubreport = (JasperReport) JRLoader.loadObject(ReportFactory
        .getSoubor("VysledovkaSubNaklady"));
    params.put("VysledovkaNakladySubreport", jasperSubreport);

    // VYNOSY
    zdroj = new JRBeanArrayDataSource(((TableData) ot.getData("vynosy")).getArray());
    params.put("VysledovkaVynosy", zdroj);

    // SubReport
    jasperSubreport = (JasperReport) JRLoader.loadObject(ReportFactory.getSoubor("VysledovkaSubVynosy"));
    // JRLoader.loadObject throws JRException when the named subreport cannot be loaded, and that
    // ends this method before the fill runs.
    params.put("VysledovkaVynosySubreport", jasperSubreport);

    // PLNENI - data jsou predana subreportum v parametrech
    out = JasperFillManager.fillReport(ReportFactory.getSoubor(ot.getNazevReportu()), params, prazdnyZdroj);

    return out;
  }

}
