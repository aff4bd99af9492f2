/*
 * Reads and writes small XML files in GlobalniData.DATA_ADRESAR: a calendar, report templates,
 * tips, connection data and settings. It parses them through DomUtils and writes them back through
 * XmlTransformer in windows-1250. Every method except the empty constructor is static and parses
 * its file again on each call, so the files on disk and the static Nastaveni flags are the only
 * state shared between calls. The list readers walk the root's children with a stride of two from
 * index 1, so elements must alternate with whitespace text nodes. On failure the display methods
 * show an error window, the template-editing methods return a ChybaDB object in place of their
 * result, and getConnectXML lets the exception propagate.
 */
package cz.sysazo.okbaseone.xml;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.xml.dom.DomUtils;
import cz.sysazo.lib.xml.dom.XmlTransformer;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.Nastaveni;
import cz.sysazo.okbaseone.data.ReportTableRow;
import cz.sysazo.okbaseone.data.TableRowKalendar;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.server.ChybaDB;

import java.util.Date;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class XMLReader {
    /**
     * Logger named after this class; every catch block here logs the full exception before showing
     * a window or returning an error object.
     */
    private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.xml.XMLReader");

    /**
     * An instance holds no state, since all the working methods are static.
     */
    public XMLReader() {
    }

    /**
     * Metoda načte XML soubor kalendar.xml, jehož záznamy se transformují na datové třídy TableRowKalendar.
     * @return Data
     */
    public static TableData getKalendarAkci(){
        // Rows added before an exception stay in data and are still returned after the error
        // window, so a failure partway through gives a partial list.
        TableData data = new TableData();
        String datum;
        String text;
        Date dnesniDatum = new Date();
        Date datumDate;

        try {
            Document doc = DomUtils.xmlFile2DOM(GlobalniData.DATA_ADRESAR + "/"+ "kalendar.xml");
            Node koren = doc.getDocumentElement();
            NodeList seznam = koren.getChildNodes();
            // prvky jsou na lichych pozicich, mezi nimi jsou textove uzly
            for (int i = 1; i < seznam.getLength(); i+=2) {
                datum = DomUtils.readString(seznam.item(i), "datum");
                text = DomUtils.readString(seznam.item(i), "text");
                datumDate = OKFceOKbaseOne.toDate(datum);
                // Keeps entries whose parsed date is no earlier than 86400000 ms (24 hours) before
                // now; with now at 12:00, an entry parsed as 13:00 on the previous day is kept and
                // one at 11:00 is dropped. Dates that toDate turns into null are skipped without
                // notice.
                if (datumDate != null && datumDate.getTime() >= dnesniDatum.getTime() - 86400000) data.addTableRow(new TableRowKalendar(datum, text));
            }
        }
        catch (Exception e) {
            logger.error("Chyba pri cteni souboru kalendar.xml", e);
            OKFceOKbaseOne.getChyboveOkno(AplikaceGUIOKbaseOne.getInstance().getFrame(), "Soubor kalendar.xml se nepoda\u0159ilo na\u010d\u00edst", "Chyba p\u0159i \u010dten\u00ed souboru");
        }
        return data;
    }

    /**
     * Metoda načte XML soubor sablony.xml, jehož záznamy se transformují na datové třídy ReportTableRow.
     * @return Data
     */
    public static TableData getSablony(String _reportId, String _typ){
        TableData data = new TableData();
        // A null report id returns an empty table without the file being opened.
        if (_reportId == null) {
            return data;
        }
        String reportId;
        String typ;
        int poradi;
        String soubor;
        String popis;
        String pozn;

        try {
            Document doc = DomUtils.xmlFile2DOM(GlobalniData.DATA_ADRESAR + "/"+ "sablony.xml");
            Node koren = doc.getDocumentElement();
            NodeList seznam = koren.getChildNodes();
            // Only rows whose reportId and typ both equal the arguments are added; poradi, soubor,
            // popis and pozn are read only for those rows.
            for (int i = 1; i < seznam.getLength(); i+=2) {
                reportId = DomUtils.readString(seznam.item(i), "reportId");
                typ = DomUtils.readString(seznam.item(i), "typ");
                // The arguments are the receivers of equals, so a null value read from the file
                // just fails to match; a null _typ throws here and is handled by the catch below,
                // which returns the rows collected so far.
                if (_reportId.equals(reportId) && _typ.equals(typ) ) {
                    poradi = DomUtils.readInt(seznam.item(i), "poradi");
                    soubor = DomUtils.readString(seznam.item(i), "soubor");
                    popis = DomUtils.readString(seznam.item(i), "popis");
                    pozn = DomUtils.readString(seznam.item(i), "pozn");
                    data.addTableRow(new ReportTableRow(reportId, typ, new Integer(poradi), soubor, popis, pozn));
                }
            }
        }
        catch (Exception e) {
            logger.error("Chyba pri cteni souboru sablony.xml", e);
            OKFceOKbaseOne.getChyboveOkno(AplikaceGUIOKbaseOne.getInstance().getFrame(), "Soubor sablony.xml se nepoda\u0159ilo na\u010d\u00edst", "Chyba p\u0159i \u010dten\u00ed souboru");
        }
        return data;
    }

    /**
     * Metoda načte XML soubor tipy.xml a vrátí náhodný tip.
     */
    public static String getDnesniTip(){
        String text;
        try {
            Document doc = DomUtils.xmlFile2DOM(GlobalniData.DATA_ADRESAR + "/"+ "tipy.xml");
            Node koren = doc.getDocumentElement();
            NodeList seznam = koren.getChildNodes();
            // Chooses an odd child index at random: three tips separated by whitespace give 7
            // children, (7 - 3) / 2 = 2, Math.random() * 2 rounds to 0, 1 or 2, and 2 * k + 1 then
            // gives index 1, 3 or 5.
            int poradi =(int) Math.round(Math.random() * (seznam.getLength() - 3) / 2);
            poradi=2*poradi+1;
            text = DomUtils.readString(seznam.item(poradi), "text");
            return text;
        }
        catch (Exception e) {
            logger.error("Chyba pri cteni souboru tipy.xml", e);
            OKFceOKbaseOne.getChyboveOkno(AplikaceGUIOKbaseOne.getInstance().getFrame(), "Soubor tipy.xml se nepoda\u0159ilo na\u010d\u00edst", "Chyba p\u0159i \u010dten\u00ed souboru");
            // On any failure the user sees the error window and the caller gets an empty string,
            // not null.
            return "";
        }
    }

    /**
     * Metoda načte XML soubor connect.xml a vrátí jej v DOM
     * @return DOM Document
     */
    public static Document getConnectXML() throws Exception {
            // There is no catch here, so parse and I/O errors reach the caller, which must handle
            // them.
            Document doc = DomUtils.xmlFile2DOM(GlobalniData.DATA_ADRESAR + "/"+ "connect.xml");
            return doc;
    }

    /**
     * Loads five Nastaveni flags from children of the nastaveni.xml root. If reading fails
     * partway, the flags already assigned keep their new values and the rest keep what they held
     * before. The error window opens with a null parent rather than the application frame used by
     * the other methods.
     */
    public static void nactiNastaveni(){
        try {
            Document doc = DomUtils.xmlFile2DOM(GlobalniData.DATA_ADRESAR + "/"+ "nastaveni.xml");
            Node koren = doc.getDocumentElement();
            Nastaveni.isUkladat = DomUtils.readBoolean(koren,"ukladat");
            Nastaveni.isViceOken = DomUtils.readBoolean(koren,"viceOken");
            Nastaveni.isStrom = DomUtils.readBoolean(koren,"strom");
            Nastaveni.isOblibene = DomUtils.readBoolean(koren,"oblibene");
            Nastaveni.isNapoveda= DomUtils.readBoolean(koren,"napoveda");
        }
        catch (Exception e) {
            logger.error("Chyba pri cteni souboru nastaveni.xml", e);
            OKFceOKbaseOne.getChyboveOkno(null, "Soubor nastaveni.xml se nepoda\u0159ilo na\u010d\u00edst", "Chyba p\u0159i \u010dten\u00ed souboru");
        }
    }

    /**
     * Writes the current Nastaveni flags back to nastaveni.xml. When saving is off, the flags are
     * first reloaded from the file, so unsaved in-memory changes are discarded and the file's own
     * values are written back with ukladat forced to false.
     */
    public static void ulozNastaveni(){
        if (!Nastaveni.isUkladat) {
          XMLReader.nactiNastaveni();  // nejdrive zjistit, zda ukladat a pokud ne, korektne nactu
          Nastaveni.isUkladat=false;  // pojistka, aby se nic neulozilo, kdyby se nenacetlo
        }
        try {
            // The file is parsed again here mainly to get a Document that can create the new
            // nodes.
            Document doc = DomUtils.xmlFile2DOM(GlobalniData.DATA_ADRESAR + "/"+ "nastaveni.xml");
            Node koren = doc.getDocumentElement();

            // The new element gets one child per flag, whose text is true or false, under the same
            // names nactiNastaveni reads.
            Element  newElementNastaveni = doc.createElement("nastaveni");

            Element  newElementUkladat = doc.createElement("ukladat");
            Element  newElementViceOken = doc.createElement("viceOken");
            Element  newElementStrom = doc.createElement("strom");
            Element  newElementOblibene = doc.createElement("oblibene");
            Element  newElementNapoveda = doc.createElement("napoveda");

            Text newTextUkladat = doc.createTextNode(Nastaveni.isUkladat ? "true" : "false");
            Text newTextViceOken = doc.createTextNode(Nastaveni.isViceOken? "true" : "false");
            Text newTextStrom = doc.createTextNode(Nastaveni.isStrom ? "true" : "false");
            Text newTextOblibene = doc.createTextNode(Nastaveni.isOblibene ? "true" : "false");
            Text newTextNapoveda = doc.createTextNode(Nastaveni.isNapoveda ? "true" : "false");

            newElementUkladat.appendChild(newTextUkladat);
            newElementViceOken.appendChild(newTextViceOken);
            newElementStrom.appendChild(newTextStrom);
            newElementOblibene.appendChild(newTextOblibene);
            newElementNapoveda.appendChild(newTextNapoveda);

            newElementNastaveni.appendChild(newElementUkladat);
            newElementNastaveni.appendChild(newElementViceOken);
            newElementNastaveni.appendChild(newElementStrom);
            newElementNastaveni.appendChild(newElementOblibene);
            newElementNastaveni.appendChild(newElementNapoveda);

            // The writer below receives newElementNastaveni rather than koren, so what is saved is
            // this element with its five children.
            koren.appendChild(newElementNastaveni);

            XmlTransformer.DOM2xmlFile(newElementNastaveni, GlobalniData.DATA_ADRESAR + "/"+ "nastaveni.xml", "windows-1250");
        }
        catch (Exception e) {
            logger.error("Chyba pri ukladani souboru nastaveni.xml", e);
            OKFceOKbaseOne.getChyboveOkno(AplikaceGUIOKbaseOne.getInstance().getFrame(), "Soubor nastaveni.xml se nepoda\u0159ilo ulo\u017eit", "Chyba p\u0159i ukl\u00e1d\u00e1n\u00ed souboru");
        }

    }

    /**
     * Metoda načte XML soubor sablony.xml, jehož záznamy se transformují na datové třídy ReportTableRow.
     * @return Data
     */
    public static Object getSablonySeznam(){
        // Unlike getSablony, this returns every template without filtering and shows no window on
        // failure. The result is the TableData on success or a ChybaDB on error, so callers must
        // check the type of the returned Object.
        String reportId;
        String typ;
        int poradi;
        String soubor;
        String popis;
        String pozn;
        TableData data = new TableData();

        try {
            Document doc = DomUtils.xmlFile2DOM(GlobalniData.DATA_ADRESAR + "/"+ "sablony.xml");
            Node koren = doc.getDocumentElement();
            NodeList seznam = koren.getChildNodes();
            for (int i = 1; i < seznam.getLength(); i+=2) {
                reportId = DomUtils.readString(seznam.item(i), "reportId");
                typ = DomUtils.readString(seznam.item(i), "typ");
                poradi = DomUtils.readInt(seznam.item(i), "poradi");
                soubor = DomUtils.readString(seznam.item(i), "soubor");
                popis = DomUtils.readString(seznam.item(i), "popis");
                pozn = DomUtils.readString(seznam.item(i), "pozn");
                ReportTableRow rtr = new ReportTableRow(reportId, typ, new Integer(poradi), soubor, popis, pozn);
                data.addTableRow(rtr);
            }
            return data;
        }
        catch (Exception e) {
            logger.error("Chyba pri cteni souboru sablony.xml", e);
            return new ChybaDB(new Exception("Chyba pri cteni souboru sablony.xml"));
        }
    }

    /**
     * Appends a sablona element built from novaS to the root of sablony.xml and rewrites the file,
     * returning novaS on success or a ChybaDB on failure. It does not check for an existing row
     * with the same reportId, typ and poradi.
     */
    public static Object setSablonaNovy(ReportTableRow novaS){

        try {
            Document doc = DomUtils.xmlFile2DOM(GlobalniData.DATA_ADRESAR + "/"+ "sablony.xml");
            Node koren = doc.getDocumentElement();

            Element  newElementSablona = doc.createElement("sablona");

            Element  newElementReportId = doc.createElement("reportId");
            Element  newElementTyp = doc.createElement("typ");
            Element  newElementPoradi = doc.createElement("poradi");
            Element  newElementSoubor = doc.createElement("soubor");
            Element  newElementPopis = doc.createElement("popis");
            Element  newElementPozn = doc.createElement("pozn");

            Text newTextReportId = doc.createTextNode(novaS.getReportId());
            Text newTextTyp = doc.createTextNode(novaS.getTyp());
            Text newTextPoradi = doc.createTextNode(novaS.getPoradi().toString());
            Text newTextSoubor = doc.createTextNode(novaS.getSoubor());
            Text newTextPopis = doc.createTextNode(novaS.getPopis());
            Text newTextPozn = doc.createTextNode(novaS.getPozn());

            newElementReportId.appendChild(newTextReportId);
            newElementTyp.appendChild(newTextTyp);
            newElementPoradi.appendChild(newTextPoradi);
            newElementSoubor.appendChild(newTextSoubor);
            newElementPopis.appendChild(newTextPopis);
            newElementPozn.appendChild(newTextPozn);

            // Children are attached in reverse order of creation, pozn first and reportId last;
            // setSablonaOprav builds its replacement element the same way.
            newElementSablona.appendChild(newElementPozn);
            newElementSablona.appendChild(newElementPopis);
            newElementSablona.appendChild(newElementSoubor);
            newElementSablona.appendChild(newElementPoradi);
            newElementSablona.appendChild(newElementTyp);
            newElementSablona.appendChild(newElementReportId);

            koren.appendChild(newElementSablona);  // vkladam novy element

            // The whole root is written, so existing templates are kept. The new element follows
            // the root's last child, so it lands at an odd index for the stride-2 readers only if
            // that last child is a whitespace text node.
            XmlTransformer.DOM2xmlFile(koren, GlobalniData.DATA_ADRESAR + "/"+ "sablony.xml", "windows-1250");
            return novaS;
        }
        catch (Exception e) {
            logger.error("Chyba pri zmene souboru sablony.xml", e);
            return new ChybaDB(new Exception("Chyba pri zmene souboru sablony.xml"));
        }

    }

    /**
     * Replaces the first sablona whose reportId, poradi and typ equal those of opravS with an
     * element built from opravS. Those three fields are the lookup key and are copied unchanged,
     * so only soubor, popis and pozn can really change through this method.
     */
    public static Object setSablonaOprav(ReportTableRow opravS){
        try {
            Document doc = DomUtils.xmlFile2DOM(GlobalniData.DATA_ADRESAR + "/"+ "sablony.xml");
            Node koren = doc.getDocumentElement();

            Element  newElementSablona = doc.createElement("sablona");

            Element  newElementReportId = doc.createElement("reportId");
            Element  newElementTyp = doc.createElement("typ");
            Element  newElementPoradi = doc.createElement("poradi");
            Element  newElementSoubor = doc.createElement("soubor");
            Element  newElementPopis = doc.createElement("popis");
            Element  newElementPozn = doc.createElement("pozn");

            Text newTextReportId = doc.createTextNode(opravS.getReportId());
            Text newTextTyp = doc.createTextNode(opravS.getTyp());
            Text newTextPoradi = doc.createTextNode(opravS.getPoradi().toString());
            Text newTextSoubor = doc.createTextNode(opravS.getSoubor());
            Text newTextPopis = doc.createTextNode(opravS.getPopis());
            Text newTextPozn = doc.createTextNode(opravS.getPozn());

            newElementReportId.appendChild(newTextReportId);
            newElementTyp.appendChild(newTextTyp);
            newElementPoradi.appendChild(newTextPoradi);
            newElementSoubor.appendChild(newTextSoubor);
            newElementPopis.appendChild(newTextPopis);
            newElementPozn.appendChild(newTextPozn);

            newElementSablona.appendChild(newElementPozn);
            newElementSablona.appendChild(newElementPopis);
            newElementSablona.appendChild(newElementSoubor);
            newElementSablona.appendChild(newElementPoradi);
            newElementSablona.appendChild(newElementTyp);
            newElementSablona.appendChild(newElementReportId);

          String lReportId;
          String lTyp;
          int lPoradi;

          NodeList seznam = koren.getChildNodes();
          for (int i = 1; i < seznam.getLength(); i+=2) {
             lReportId = DomUtils.readString(seznam.item(i), "reportId");
             lPoradi = DomUtils.readInt(seznam.item(i), "poradi");
             lTyp = DomUtils.readString(seznam.item(i), "typ");
             if (lReportId.equals(opravS.getReportId()) && (lPoradi == (opravS.getPoradi()).intValue()) && lTyp.equals(opravS.getTyp())) {
              koren.replaceChild(newElementSablona, seznam.item(i));
              // Stops at the first match, so later rows with the same key are left untouched.
              break;
             }
          }


            // The file is rewritten and true is returned even when no row matched, so a true
            // result does not prove that a template changed.
            XmlTransformer.DOM2xmlFile(koren, GlobalniData.DATA_ADRESAR + "/"+ "sablony.xml", "windows-1250");
            return new Boolean(true);
        }
        catch (Exception e) {
            logger.error("Chyba pri zmene souboru sablony.xml", e);
            return new ChybaDB(new Exception("Chyba pri zmene souboru sablony.xml"));
        }
    }

    /**
     * Deletes the first sablona whose reportId, poradi and typ equal the arguments and rewrites
     * the file. It returns Boolean true on success, including when nothing matched, or a ChybaDB
     * on failure. A null poradi throws once a row with an equal reportId is reached, which also
     * gives a ChybaDB.
     */
    public static Object setSablonaZrus(String reportId, Integer poradi, String typ){
        try {
            Document doc = DomUtils.xmlFile2DOM(GlobalniData.DATA_ADRESAR + "/"+ "sablony.xml");
            Node koren = doc.getDocumentElement();

          String lReportId;
          String lTyp;
          int lPoradi;

          NodeList seznam = koren.getChildNodes();
          for (int i = 1; i < seznam.getLength(); i+=2) {
             lReportId = DomUtils.readString(seznam.item(i), "reportId");
             lPoradi = DomUtils.readInt(seznam.item(i), "poradi");
             lTyp = DomUtils.readString(seznam.item(i), "typ");
             if (lReportId.equals(reportId) && (lPoradi == poradi.intValue()) && lTyp.equals(typ)) {
              koren.removeChild(seznam.item(i));
              // Leaving the loop at once matters: removeChild shifts the live NodeList, so
              // continuing the stride-2 walk would land on whitespace nodes instead of elements.
              break;
             }
          }


            XmlTransformer.DOM2xmlFile(koren, GlobalniData.DATA_ADRESAR + "/"+ "sablony.xml", "windows-1250");
            return new Boolean(true);
        }
        catch (Exception e) {
            logger.error("Chyba pri zmene souboru sablony.xml", e);
            return new ChybaDB(new Exception("Chyba pri zmene souboru sablony.xml"));
        }

    }

}
