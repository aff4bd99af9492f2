/*
 * Fills a cash voucher report. Labels come from the text bundle, the issuer name and unit data
 * from GlobalniData, and the deník rows of the print object form the detail band. The cash
 * register shown is looked up from the accounts on the first deník row, with the side chosen by
 * whether the document is received. The document and partner travel as parameters.
 */
package cz.sysazo.okbaseone.reporty.fill;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.data.TableRowCPokladna;
import cz.sysazo.okbaseone.data.TableRowDenik;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.reporty.ObjektTisk;
import cz.sysazo.okbaseone.reporty.ReportFactory;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRBeanArrayDataSource;

import java.util.HashMap;
import java.util.ResourceBundle;

public class PokladniDokladFill {

    public static JasperPrint naplnDoklad(ObjektTisk ot, ResourceBundle texty, HashMap params) throws JRException {
        params.put("BeznyDokladPD", texty.getString("BeznyDokladPD"));
        params.put("dSplat", texty.getString("dSplat"));
        params.put("dUskut", texty.getString("dUskut"));
        params.put("dVystav", texty.getString("dVystav"));
        params.put("dodavatel", texty.getString("dodavatel"));
        params.put("Pokladna", texty.getString("Pokladna"));
        params.put("odberatel", texty.getString("odberatel"));
        params.put("Vystavil", texty.getString("Vystavil"));
        params.put("Celkem", texty.getString("Celkem"));
        params.put("Slovy", texty.getString("Slovy"));

        params.put("slovy", "");    // Zatím nic

        params.put("vystavil", GlobalniData.getUzivatel().getJmeno());
        // Data účetní jednotky
        params.put("UJ", GlobalniData.getParamUJ());

        // Both casts require the print object to hold a TableRowDoklad under doklad and a
        // TableData under denik.
        TableRowDoklad doklad = (TableRowDoklad) ot.getData("doklad");
        TableData denik = (TableData) ot.getData("denik");

        TableRowCPokladna pokladna = null;
        // With an empty deník no lookup runs, isPrijaty is never called, and pokladna is passed as
        // null.
        if (denik.getRowCount() > 0) {
            // A received document takes the register from the first row's getUsm and getUam pair,
            // and any other document from getUsd and getUad; later rows are ignored.
            if (doklad.isPrijaty()) {
                pokladna = GlobalniData.getCPokladna(((TableRowDenik) denik.getTableRow(0)).getUsm(), ((TableRowDenik) denik.getTableRow(0)).getUam());
            } else {
                pokladna = GlobalniData.getCPokladna(((TableRowDenik) denik.getTableRow(0)).getUsd(), ((TableRowDenik) denik.getTableRow(0)).getUad());
            }
        }
        params.put("pokladna", pokladna);
        
        if (Ikony.I_ZNAK_UJ != null) {
            params.put("znak", Ikony.I_ZNAK_UJ_RELATIVNI_ADRESA);
        }

        params.put("doklad", doklad);
        params.put("partner", ot.getData("partner"));

        JRBeanArrayDataSource zdroj = new JRBeanArrayDataSource(denik.getArray());

        return JasperFillManager.fillReport(ReportFactory.getSoubor(ot.getNazevReportu()), params, zdroj);
    }

}
