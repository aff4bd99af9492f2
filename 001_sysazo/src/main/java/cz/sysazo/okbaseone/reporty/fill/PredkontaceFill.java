/*
 * Fills the list of posting templates. Column labels come from the text bundle and the unit data
 * from GlobalniData, and each row stored under SeznamPredkontaci in the print object becomes one
 * detail line read as a bean.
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

public class PredkontaceFill {

    public static JasperPrint napln(ObjektTisk ot, ResourceBundle texty, HashMap params) throws JRException {
        // The same key names the title label here and the data table below. Each getString throws
        // MissingResourceException when its key is absent, which stops the method before the
        // report is filled.
        params.put("SeznamPredkontaci", texty.getString("SeznamPredkontaci"));
        params.put("Kod", texty.getString("Kod"));
        params.put("Text", texty.getString("Text"));
        params.put("TypDokladu", texty.getString("TypDokladu"));
        params.put("Funkce", texty.getString("Funkce"));
        params.put("UcetMDsynt", texty.getString("UcetMDsynt"));
        params.put("UcetMDanal", texty.getString("UcetMDanal"));
        params.put("UcetDALsynt", texty.getString("UcetDALsynt"));
        params.put("UcetDALanal", texty.getString("UcetDALanal"));
        params.put("Akce1", texty.getString("Akce1"));
        params.put("Akce2", texty.getString("Akce2"));
        params.put("UJ", GlobalniData.getParamUJ());

        JRBeanArrayDataSource zdroj = new JRBeanArrayDataSource(((TableData)ot.getData("SeznamPredkontaci")).getArray());

        return JasperFillManager.fillReport(ReportFactory.getSoubor(ot.getNazevReportu()), params, zdroj);
    }

}
