package cz.sysazo.okbaseone.reporty.fill;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.reporty.ObjektTisk;
import cz.sysazo.okbaseone.reporty.ReportFactory;

import dori.jasper.engine.JRException;
import dori.jasper.engine.JasperFillManager;
import dori.jasper.engine.JasperPrint;
import dori.jasper.engine.JasperReport;
import dori.jasper.engine.data.JRBeanArrayDataSource;
import dori.jasper.engine.util.JRLoader;

import java.util.HashMap;
import java.util.ResourceBundle;

public class HlavniKnihaFill {

    public static JasperPrint napln(ObjektTisk ot, ResourceBundle texty, HashMap params) throws JRException {
        JasperReport subreport = (JasperReport) JRLoader.loadObject(ReportFactory.getSoubor("HlavniKnihaSub"));
        params.put("sub", subreport);

        JRBeanArrayDataSource zdroj = new JRBeanArrayDataSource(((TableData)ot.getData("data")).getArray());

        return JasperFillManager.fillReport(ReportFactory.getSoubor(ot.getNazevReportu()), params, zdroj);
    }

}
