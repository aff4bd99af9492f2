/*
 * Fills the payment order report. Dates, note and the unit's bank account are copied from the
 * print object into parameters, the unit data comes from GlobalniData, and each row of the prikazy
 * table becomes one detail line.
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

public class PlatebniPrikazFill {

    public static JasperPrint napln(ObjektTisk ot, ResourceBundle texty, HashMap params) throws JRException {
        params.put("PlatebniPrikaz", texty.getString("PlatebniPrikaz"));
        params.put("datumVystaveni", ot.getData("datumVystaveni"));
        params.put("datumSplatnosti", ot.getData("datumSplatnosti"));
        params.put("pozn", ot.getData("pozn"));
        // Unlike the invoice fills, the bank account comes from the print object rather than
        // GlobalniData, so the caller decides which account appears.
        params.put("bUcetUJ", ot.getData("bUcetUJ"));

        params.put("UJ", GlobalniData.getParamUJ());
        JRBeanArrayDataSource zdroj = new JRBeanArrayDataSource(((TableData)ot.getData("prikazy")).getArray());

        return JasperFillManager.fillReport(ReportFactory.getSoubor(ot.getNazevReportu()), params, zdroj);
    }

}
