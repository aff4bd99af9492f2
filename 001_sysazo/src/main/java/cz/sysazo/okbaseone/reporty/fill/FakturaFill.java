/*
 * Builds invoice printouts with JasperReports. Each method puts localized labels from the bundle
 * and shared values from GlobalniData into the caller's parameter map, then fills the report named
 * by the print object, using the rows of one TableData as the data source. The two document
 * methods differ only in the kopie text and in the bundle key used for beznyDoklad; the listing
 * method needs just a title and the unit data. The map is written in place, so entries it already
 * holds under these keys are replaced.
 */
package cz.sysazo.okbaseone.reporty.fill;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.reporty.ObjektTisk;
import cz.sysazo.okbaseone.reporty.ReportFactory;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRBeanArrayDataSource;

import java.util.HashMap;
import java.util.ResourceBundle;

public class FakturaFill {

    public static JasperPrint naplnDoklad(ObjektTisk ot, ResourceBundle texty, HashMap params) throws JRException {
        // An empty string leaves the original without a copy marking, while naplnDokladKopie puts
        // the KOPIE text here.
        params.put("kopie", "");
        // The original reads the BeznyDokladFaktura key and the copy reads beznyDoklad, so the two
        // prints can show different headings.
        params.put("beznyDoklad", texty.getString("BeznyDokladFaktura"));
        params.put("evidencniCislo", texty.getString("evidencniCislo"));

        params.put("ks", texty.getString("ks"));

        params.put("dSplat", texty.getString("dSplat"));
        params.put("dUskut", texty.getString("dUskut"));
        params.put("dVystav", texty.getString("dVystav"));
        params.put("dodavatel", texty.getString("dodavatel"));
        params.put("ucet", texty.getString("ucet"));
        params.put("odberatel", texty.getString("odberatel"));
        params.put("castkaKUhrade", texty.getString("castkaKUhrade"));
        params.put("ic", texty.getString("IC"));
        params.put("dic", texty.getString("dic"));
        params.put("Vystavil", texty.getString("Vystavil"));

        params.put("vystavil", GlobalniData.getUzivatel().getJmeno());
        // Data účetní jednotky
        params.put("UJ", GlobalniData.getParamUJ());

        // Only the first bank account is passed: with three rows the report sees row 0, and with
        // none the bUcetUJ key is not set at all.
        TableData bucty = GlobalniData.getBUctyUJ();
        if (bucty.getRowCount() > 0)
            params.put("bUcetUJ", bucty.getTableRow(0));

        // The report gets the relative address of the emblem, not the image itself, and only when
        // the emblem is loaded; otherwise znak stays unset.
        if (Ikony.I_ZNAK_UJ != null) {
            params.put("znak", Ikony.I_ZNAK_UJ_RELATIVNI_ADRESA);
        }

        params.put("doklad", ot.getData("doklad"));
        params.put("partner", ot.getData("partner"));

        // The deník rows drive the detail band, while doklad and partner above reach the report
        // only as parameters.
        JRBeanArrayDataSource zdroj = new JRBeanArrayDataSource(((TableData)ot.getData("denik")).getArray());

        return JasperFillManager.fillReport(ReportFactory.getSoubor(ot.getNazevReportu()), params, zdroj);
    }

    /**
     * Repeats every step of naplnDoklad except the copy marking and the heading key, so a
     * parameter added to one method is missing from the other unless it is added to both.
     */
    public static JasperPrint naplnDokladKopie(ObjektTisk ot, ResourceBundle texty, HashMap params) throws JRException {
        params.put("kopie", texty.getString("KOPIE"));
        params.put("beznyDoklad", texty.getString("beznyDoklad"));
        params.put("evidencniCislo", texty.getString("evidencniCislo"));

        params.put("ks", texty.getString("ks"));

        params.put("dSplat", texty.getString("dSplat"));
        params.put("dUskut", texty.getString("dUskut"));
        params.put("dVystav", texty.getString("dVystav"));
        params.put("dodavatel", texty.getString("dodavatel"));
        params.put("ucet", texty.getString("ucet"));
        params.put("odberatel", texty.getString("odberatel"));
        params.put("castkaKUhrade", texty.getString("castkaKUhrade"));
        params.put("ic", texty.getString("IC"));
        params.put("dic", texty.getString("dic"));
        params.put("Vystavil", texty.getString("Vystavil"));

        params.put("vystavil", GlobalniData.getUzivatel().getJmeno());
        // Data účetní jednotky
        params.put("UJ", GlobalniData.getParamUJ());

        TableData bucty = GlobalniData.getBUctyUJ();
        if (bucty.getRowCount() > 0)
            params.put("bUcetUJ", bucty.getTableRow(0));

        if (Ikony.I_ZNAK_UJ != null) {
            params.put("znak", Ikony.I_ZNAK_UJ_RELATIVNI_ADRESA);
        }

        params.put("doklad", ot.getData("doklad"));
        params.put("partner", ot.getData("partner"));

        JRBeanArrayDataSource zdroj = new JRBeanArrayDataSource(((TableData)ot.getData("denik")).getArray());

        return JasperFillManager.fillReport(ReportFactory.getSoubor(ot.getNazevReportu()), params, zdroj);
    }

    public static JasperPrint naplnSestava(ObjektTisk ot, ResourceBundle texty, HashMap params) throws JRException {
        params.put("Nadpis", texty.getString("SeznamFaktur"));
        params.put("UJ", GlobalniData.getParamUJ());

        // The invoice list takes its rows from the table stored under data; a missing SeznamFaktur
        // key in the bundle throws MissingResourceException before this point.
        JRBeanArrayDataSource zdroj = new JRBeanArrayDataSource(((TableData)ot.getData("data")).getArray());

        return JasperFillManager.fillReport(ReportFactory.getSoubor(ot.getNazevReportu()), params, zdroj);
    }

}
