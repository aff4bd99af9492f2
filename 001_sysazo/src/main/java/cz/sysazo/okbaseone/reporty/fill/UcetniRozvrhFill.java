/*
 * Fills the chart-of-accounts report. Nine captions from the resource bundle are copied into the
 * caller's map under their own key names, and the accounting-unit parameters from GlobalniData go
 * under "UJ". The rows of the "SeznamUcetniRozvrh" table become the bean-array data source for the
 * fill.
 */
package cz.sysazo.okbaseone.reporty.fill;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.reporty.ObjektTisk;
import cz.sysazo.okbaseone.reporty.ReportFactory;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRBeanArrayDataSource;

import java.util.HashMap;
import java.util.ResourceBundle;

/** Pripravi report s ucetni osnovou */
public class UcetniRozvrhFill {

  public static JasperPrint napln(ObjektTisk ot, ResourceBundle texty, HashMap params) throws JRException {

    // VSECHNY TEXTY
    params.put("SeznamPredkontaci", texty.getString("SeznamPredkontaci"));
    params.put("UcetniRozvrh", texty.getString("UcetniRozvrh"));
    params.put("UcetSynt", texty.getString("UcetSynt"));
    params.put("UcetAnal", texty.getString("UcetAnal"));
    params.put("NazevUctu", texty.getString("NazevUctu"));
    params.put("TypUctu", texty.getString("TypUctu"));
    params.put("Podrozvahovy", texty.getString("Podrozvahovy"));
    params.put("KodCM", texty.getString("KodCM"));
    params.put("Platny", texty.getString("Platny"));

    // The key here is "UJ", while the trial-balance fill puts the same GlobalniData value under
    // "paramUJ". Each name must match what that report's design declares.
    params.put("UJ", GlobalniData.getParamUJ());

    // parametry a data
    JRBeanArrayDataSource zdroj = new JRBeanArrayDataSource(((TableData) ot.getData("SeznamUcetniRozvrh"))
        .getArray());

    JasperPrint out = JasperFillManager.fillReport(ReportFactory.getSoubor(ot.getNazevReportu()), params, zdroj);

    return out;
  }

}
