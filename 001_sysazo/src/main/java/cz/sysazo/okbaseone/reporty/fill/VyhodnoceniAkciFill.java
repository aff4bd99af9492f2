/*
 * Fills the action-evaluation report from the period bounds, currency and "data" table held in the
 * print object, and adds the accounting-unit parameters from GlobalniData.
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

/** Pripravi Report vyhodnoceni akci */
public class VyhodnoceniAkciFill {

  /**
   * No captions are read, so texty goes unused. The print object's "mena" entry is stored under
   * the key "kodCM", and pocatek and konec are passed uncast, whatever type they hold.
   */
  public static JasperPrint napln(ObjektTisk ot, ResourceBundle texty, HashMap params) throws JRException {
    // PARAMETRY
    params.put("pocatek", ot.getData("pocatek"));
    params.put("konec", ot.getData("konec"));
    params.put("kodCM", ot.getData("mena"));
    params.put("UJ", GlobalniData.getParamUJ());

    // DATA
    JRBeanArrayDataSource zdroj = new JRBeanArrayDataSource(((TableData) ot.getData("data")).getArray());

    // plneni a vytvoreni vystupu
    JasperPrint out = JasperFillManager.fillReport(ReportFactory.getSoubor(ot.getNazevReportu()), params, zdroj);

    return out;
  }

}
