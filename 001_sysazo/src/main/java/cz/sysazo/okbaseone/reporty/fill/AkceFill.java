/*
 * Fills the action list report: the title and column labels come from the text bundle and the
 * accounting unit data from GlobalniData. Each row of the SeznamAkci table held by the print
 * object becomes one detail line, read as a bean by the report's fields.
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

public class AkceFill {

    public static JasperPrint naplnAkce(ObjektTisk ot, ResourceBundle texty, HashMap params) throws JRException {
        params.put("SeznamAkci", texty.getString("SeznamAkci"));
        params.put("Kod", texty.getString("Kod"));
        params.put("Text", texty.getString("Text"));
        params.put("Poznamka", texty.getString("Poznamka"));
        params.put("UJ", GlobalniData.getParamUJ());

        // The cast requires the print object to store a TableData under SeznamAkci; any other type
        // fails with ClassCastException before the fill.
        JRBeanArrayDataSource zdroj = new JRBeanArrayDataSource(((TableData)ot.getData("SeznamAkci")).getArray());

        return JasperFillManager.fillReport(ReportFactory.getSoubor(ot.getNazevReportu()), params, zdroj);
    }

}
