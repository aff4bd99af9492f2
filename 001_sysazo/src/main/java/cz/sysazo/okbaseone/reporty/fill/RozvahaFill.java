/*
 * Fills the balance-sheet report, whose rows reach two subreports through parameters instead of
 * through the main report's own data source. Captions come from the resource bundle, and the
 * period and the accounting-unit row come from the print object. The aktiva and pasiva tables are
 * each wrapped in a bean-array source and paired with a compiled subreport loaded by name. The
 * main report is then filled with prazdnyZdroj as its source.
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

/** Pripravi Report Rozvaha */
public class RozvahaFill {

  // FIXME: nejake divny to je, JRDataSource neni atribut reportu, takze asi nepotrebuju globalni parametr
  public static final JRBeanArrayDataSource prazdnyZdroj = null;

  /**
   * The caller's map is filled in place. Here "paramUJ" comes from the print object's "ParamUJ"
   * entry rather than from GlobalniData, so that entry must be a TableRowParamUJ or null for the
   * cast to pass.
   */
  public static JasperPrint napln(ObjektTisk ot, ResourceBundle texty, HashMap params) throws JRException {
    JasperPrint out;

    // TEXTY
    params.put("NazevReportu", texty.getString("Rozvaha"));
    params.put("UcetniObdobi", texty.getString("UcetniObdobi"));
    params.put("ic", texty.getString("ICdvojtecka")); // IC:
    params.put("strana", texty.getString("strana")); // strana
    params.put("z", texty.getString("z")); // z
    params.put("obdobi", (String) ot.getData("obdobi"));
    params.put("paramUJ", (TableRowParamUJ) ot.getData("ParamUJ"));

    params.put("SAktiva", texty.getString("Aktiva"));
    params.put("SAktivaCelkem", texty.getString("AktivaCelkem"));
    params.put("SPasiva", texty.getString("Pasiva"));
    params.put("SPasivaCelkem", texty.getString("PasivaCelkem"));
    params.put("SObratyMD", texty.getString("ObratyMD"));
    params.put("SObratyDal", texty.getString("ObratyDal"));
    params.put("SUS", texty.getString("US"));
    params.put("SNazevUctu", texty.getString("NazevUctu"));
    params.put("SPocatecniStav", texty.getString("PocatecniStav"));
    params.put("SCelkemMD", texty.getString("CelkemMD"));
    params.put("SCelkemDal", texty.getString("CelkemDal"));

    // AKTIVA
    JRBeanArrayDataSource zdroj = new JRBeanArrayDataSource(((TableData) ot.getData("aktiva")).getArray());
    // The source object itself is stored in the map. Key names such as rozvahaAktiva and
    // RozvahaAktivaSubreport must match parameter names declared in the main report design,
    // because JasperReports resolves parameters by name.
    params.put("rozvahaAktiva", zdroj);

    // SubReport
    JasperReport jasperSubreport = (JasperReport) JRLoader
        .loadObject(ReportFactory.getSoubor("RozvahaSubAktiva"));
    // JRLoader.loadObject throws JRException when the named subreport cannot be loaded, and that
    // ends this method before any fill runs.
    params.put("RozvahaAktivaSubreport", jasperSubreport);

    // PASIVA
    zdroj = new JRBeanArrayDataSource(((TableData) ot.getData("pasiva")).getArray());
    params.put("rozvahaPasiva", zdroj);

    // SubReport
    jasperSubreport = (JasperReport) JRLoader.loadObject(ReportFactory.getSoubor("RozvahaSubPasiva"));
    params.put("RozvahaPasivaSubreport", jasperSubreport);

    // PLNENI - data jsou predana subreportum v parametrech
    out = JasperFillManager.fillReport(ReportFactory.getSoubor(ot.getNazevReportu()), params, prazdnyZdroj);

    return out;
  }

}
