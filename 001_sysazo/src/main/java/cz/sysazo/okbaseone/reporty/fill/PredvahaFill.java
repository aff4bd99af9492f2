/*
 * Fills the trial-balance report. It copies localized captions from the resource bundle into the
 * caller's parameter map, adds the accounting-unit parameters from GlobalniData and the period
 * string from the print object, and wraps the rows of the "data" table as a bean-array source. Map
 * and source then go to JasperFillManager. The map passed in is changed in place, so any keys
 * already present under these names are overwritten.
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

/** Pripravi Report Predvaha */
public class PredvahaFill {

  /**
   * Each texty.getString call throws MissingResourceException if its key is absent from the
   * bundle, so every caption key used here must exist. ot.getData("obdobi") must hold a String or
   * null, otherwise the cast throws ClassCastException.
   */
  public static JasperPrint napln(ObjektTisk ot, ResourceBundle texty, HashMap params) throws JRException {

    // TEXTY
    params.put("SPredvaha", texty.getString("Predvaha"));
    params.put("SCisloUctu", texty.getString("CisloUctu"));
    params.put("SNazevUctu", texty.getString("NazevUctu"));
    params.put("SPocatecniStavMD", texty.getString("PocatecniStavMD"));
    params.put("SPocatecniStavDal", texty.getString("PocatecniStavDal"));
    params.put("SObratyMD", texty.getString("ObratyMD"));
    params.put("SObratyDal", texty.getString("ObratyDal"));
    params.put("SKoncovyStavMD", texty.getString("KoncovyStavMD"));
    params.put("SKoncovyStavDal", texty.getString("KoncovyStavDal"));
    params.put("SCelkem", texty.getString("Celkem"));
    params.put("paramUJ", GlobalniData.getParamUJ());
    params.put("ic", texty.getString("ICdvojtecka")); // IC:
    params.put("strana", texty.getString("strana")); // strana
    params.put("z", texty.getString("z")); // z
    params.put("obdobi", (String) ot.getData("obdobi"));
    params.put("UcetniObdobi", texty.getString("UcetniObdobi"));

    // parametry a data
    JRBeanArrayDataSource zdroj = new JRBeanArrayDataSource(((TableData) ot.getData("data")).getArray());

    // plneni a vytvoreni vystupu
    JasperPrint out = JasperFillManager.fillReport(ReportFactory.getSoubor(ot.getNazevReportu()), params, zdroj);

    return out;
  }

}
