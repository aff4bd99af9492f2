/*
 * Fills the official balance-sheet form, which is built from four numbered subreports,
 * RozvahaOficialni_1 to RozvahaOficialni_4. The print object's "data" entry goes into the map
 * without conversion or cast. Each compiled subreport is loaded and stored under its
 * Strana_nSubreport key. The main report is then filled with the null prazdnyZdroj as its source.
 */
package cz.sysazo.okbaseone.reporty.fill;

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

/** Pripravi Report Rozvaha Oficialni */
public class RozvahaOficialniFill {

  // FIXME: nejake divny to je, JRDataSource neni atribut reportu, takze asi nepotrebuju globalni parametr
  public static final JRBeanArrayDataSource prazdnyZdroj = null;

  /**
   * Unlike the other fills here, this one reads no captions, so the bundle goes unused. The
   * caller's map is still modified in place, and a failed subreport load throws JRException before
   * the fill.
   */
  public static JasperPrint napln(ObjektTisk ot, ResourceBundle texty, HashMap params) throws JRException {
    JasperPrint out;

    // DATA
    params.put("data", ot.getData("data"));

    // SubReporty
    JasperReport jasperSubreport;
    jasperSubreport = (JasperReport) JRLoader.loadObject(ReportFactory.getSoubor("RozvahaOficialni_1"));
    params.put("Strana_1Subreport", jasperSubreport);
    jasperSubreport = (JasperReport) JRLoader.loadObject(ReportFactory.getSoubor("RozvahaOficialni_2"));
    params.put("Strana_2Subreport", jasperSubreport);
    jasperSubreport = (JasperReport) JRLoader.loadObject(ReportFactory.getSoubor("RozvahaOficialni_3"));
    params.put("Strana_3Subreport", jasperSubreport);
    jasperSubreport = (JasperReport) JRLoader.loadObject(ReportFactory.getSoubor("RozvahaOficialni_4"));
    params.put("Strana_4Subreport", jasperSubreport);

    // PLNENI
    out = JasperFillManager.fillReport(ReportFactory.getSoubor(ot.getNazevReportu()), params, prazdnyZdroj);

    return out;
  }

}
