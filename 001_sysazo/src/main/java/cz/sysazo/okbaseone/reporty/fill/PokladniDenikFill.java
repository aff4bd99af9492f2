/*
 * Fills the cash book report for the period held in the print object. The title, the unit data and
 * a compiled PokladniDenikSub subreport are passed as parameters, and the rows of the data table
 * form the main source.
 */
package cz.sysazo.okbaseone.reporty.fill;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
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

public class PokladniDenikFill {

    public static JasperPrint napln(ObjektTisk ot, ResourceBundle texty, HashMap params) throws JRException {
        params.put("PokladniKniha", texty.getString("PokladniKniha"));
        params.put("UJ", GlobalniData.getParamUJ());
        params.put("obdobi", ot.getData("obdobi"));

        // The subreport is loaded from its compiled file on every call and handed over under the
        // sub parameter; a load failure aborts the fill with JRException.
        JasperReport subreport = (JasperReport) JRLoader.loadObject(ReportFactory.getSoubor("PokladniDenikSub"));
        params.put("sub", subreport);

        JRBeanArrayDataSource zdroj = new JRBeanArrayDataSource(((TableData)ot.getData("data")).getArray());

        return JasperFillManager.fillReport(ReportFactory.getSoubor(ot.getNazevReportu()), params, zdroj);
    }

}
