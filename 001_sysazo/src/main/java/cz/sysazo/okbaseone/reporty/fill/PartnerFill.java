/*
 * Fills partner reports. naplnSestava prints the partner list with one bean per row. naplnDoklad
 * prints one partner's detail, whose master record and three nested lists travel as parameters
 * alongside the compiled subreports that render them. Both methods use the same column labels from
 * the text bundle; only the title key differs. The detail report is filled with
 * ReportFactory.prazdnyZdroj instead of a row source, so all of its content comes through the
 * parameter map.
 */
package cz.sysazo.okbaseone.reporty.fill;

import cz.sysazo.lib.obecne.data.TableData;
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

public class PartnerFill {
    
    public static JasperPrint naplnSestava(ObjektTisk ot, ResourceBundle texty, HashMap params) throws JRException {
        params.put("NazevReportu", texty.getString("SeznamPartneru"));
        params.put("SNazev", texty.getString("NazevPartnera"));
        params.put("STyp", texty.getString("Typ"));
        params.put("SAktivita", texty.getString("Aktivita"));
        params.put("SForma", texty.getString("PravniForma"));
        params.put("SIc", texty.getString("IC"));
        params.put("STelefon", texty.getString("Telefon"));
        params.put("SEmail", texty.getString("Email"));
        params.put("SWeb", texty.getString("Web"));
        params.put("SPlatceDph", texty.getString("PlatceDPH"));
        params.put("SSplPohl", texty.getString("SplatnostPohledavek"));
        params.put("SPozn", texty.getString("Poznamka"));

        // Rows come from PartnerSeznam, and each element is read as a bean by the report's fields.
        JRBeanArrayDataSource zdroj = new JRBeanArrayDataSource(((TableData)ot.getData("PartnerSeznam")).getArray());

        return JasperFillManager.fillReport(ReportFactory.getSoubor(ot.getNazevReportu()), params, zdroj);
    }

    public static JasperPrint naplnDoklad(ObjektTisk ot, ResourceBundle texty, HashMap params) throws JRException {
        params.put("NazevReportu", texty.getString("DetailPartnera"));
        params.put("SNazev", texty.getString("NazevPartnera"));
        params.put("STyp", texty.getString("Typ"));
        params.put("SAktivita", texty.getString("Aktivita"));
        params.put("SForma", texty.getString("PravniForma"));
        params.put("SIc", texty.getString("IC"));
        params.put("STelefon", texty.getString("Telefon"));
        params.put("SEmail", texty.getString("Email"));
        params.put("SWeb", texty.getString("Web"));
        params.put("SPlatceDph", texty.getString("PlatceDPH"));
        params.put("SSplPohl", texty.getString("SplatnostPohledavek"));
        params.put("SPozn", texty.getString("Poznamka"));

        // The partner's master record is passed whole, and the report reads its properties from
        // this parameter.
        params.put("partnerKmen", ot.getData("partnerKmen"));
        
        // Each nested list gets its own JRBeanArrayDataSource and is paired with a subreport
        // deserialized by JRLoader: kontakty with KontaktySubreport, adresy with AdresySubreport,
        // and bUcty with BUctySubreport.
        params.put("kontakty", new JRBeanArrayDataSource(((TableData)ot.getData("kontaktySeznam")).getArray()));
        // If a compiled subreport cannot be loaded, JRException is thrown before the main fill
        // starts.
        JasperReport kontaktySubreport = (JasperReport) JRLoader.loadObject(ReportFactory.getSoubor("PartnerSubKontakt"));
        params.put("KontaktySubreport", kontaktySubreport);

        params.put("adresy", new JRBeanArrayDataSource(((TableData)ot.getData("adresySeznam")).getArray()));
        JasperReport adresySubreport = (JasperReport) JRLoader.loadObject(ReportFactory.getSoubor("PartnerSubAdr"));
        params.put("AdresySubreport", adresySubreport);

        params.put("bUcty", new JRBeanArrayDataSource(((TableData)ot.getData("bUctySeznam")).getArray()));
        JasperReport bUctySubreport = (JasperReport) JRLoader.loadObject(ReportFactory.getSoubor("PartnerSubBU"));
        params.put("BUctySubreport", bUctySubreport);

        return JasperFillManager.fillReport(ReportFactory.getSoubor(ot.getNazevReportu()), params, ReportFactory.prazdnyZdroj);
    }

}
