/*
 * Turns query-by-example forms for partners, code lists, and documents with their journal lines
 * into SQL SELECT text. Each converter copies the non-null fields of a header record, and of row 0
 * of each detail table, into HledaniTabulka rows. Each value is kept as a small pattern string,
 * and the tables are grouped in a HledaniSeznam with a sort string. hledej then walks that list:
 * main-table rows become WHERE conditions and every further table becomes a correlated EXISTS
 * subquery. vytvorVysledek translates each pattern into an SQL predicate, or into null, which
 * drops it; a leading apostrophe marks text, anything else a number.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.HledaniRadek;
import cz.sysazo.okbaseone.data.HledaniSeznam;
import cz.sysazo.okbaseone.data.HledaniTabulka;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.TableRowAdresa;
import cz.sysazo.okbaseone.data.TableRowBUcet;
import cz.sysazo.okbaseone.data.TableRowCKodHla;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowDenik;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowKontakt;
import cz.sysazo.okbaseone.data.TableRowPartner;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Has only static methods and no fields, so calls share no state; every call builds its own
 * HledaniSeznam, rows and result string.
 */
public class QBEFactory {
    
    // Vytvoření hledací SQL z QBE tabulky Partnerů 
    // ===========================================================================================================
    public static String hledejPartner( Partner partner) {
        // Runs in two stages: the partner form is first turned into a HledaniSeznam, and hledej
        // then renders that list as one SELECT over Y_PARTNER with EXISTS subqueries for its
        // detail tables.
        return hledej(Partner2HledaniSeznam(partner));
        // ----------------------------------------------------------------------------------------------- end hledejPartner
    }
    
    // Vytvoření hledací SQL z QBE tabulky Číselníků 
    // ===========================================================================================================
    public static String hledejCiselnik( CiselnikOKbaseOne ciselnik) {
        // The code-list form becomes a SELECT over YCKODHLA, with an EXISTS subquery on YCKODPOL
        // when any item field was filled.
        return hledej(Ciselnik2HledaniSeznam(ciselnik));
        // ----------------------------------------------------------------------------------------------- end hledejCiselnik
    }
    
    // Vytvoření hledací SQL z QBE tabulky Dokladů a Deníku 
    // ===========================================================================================================
    public static String hledejDoklad( String[] pocRetezce, DokladDenik doklad) {
        // pocRetezce may be null, which adds no document-type restriction. When it is given,
        // Doklad2HledaniSeznam overwrites its elements in place with quoted patterns, so
        // afterwards the caller's array no longer holds the bare type values.
        return hledej(Doklad2HledaniSeznam(pocRetezce, doklad));
        // ----------------------------------------------------------------------------------------------- end hledejDoklad
    }
      
    // Vytvoření HledaniSeznam z partnera
    // ===========================================================================================================    
    public static HledaniSeznam Partner2HledaniSeznam(Partner partner) {
        // Textové údaje
        String _nazev; String _typ; String _aktivita; String _forma; String _ic; String _platceDph; String _dic;
        String _zeme; String _telefon; String _email; String _web; Integer _splPohl; String _pozn;

        //-------------------------------------------------- Kmenové údaje Partnera ---------
        HledaniTabulka hledaniTabulka;
        // kmU is the partner header and is dereferenced without a null check, so the partner
        // passed in must carry its kmenové údaje.
        TableRowPartner kmU = partner.getKmenoveUdaje() ;
        _nazev = kmU.getNazev(); 
        
        // Both branches create the same Y_PARTNER table with an empty link string. The name row is
        // added only when the name is neither null nor empty, whereas every field below is added
        // whenever it is non-null.
        if ( ! (_nazev == null || "".equals(_nazev)) ) {
           hledaniTabulka = new HledaniTabulka("Y_PARTNER","");
           hledaniTabulka.addRadek(new HledaniRadek("nazev", "'" + _nazev + "'"));
        } else {
           hledaniTabulka = new HledaniTabulka("Y_PARTNER","");
        }
        
        // Typ
        _typ = kmU.getTyp(); 
        if ( ! (_typ == null ) ){
            // Wrapping a value as '= plus value plus ' makes vytvorVysledek produce an exact
            // comparison, so typ X gives the predicate = 'X'. Fields wrapped only in apostrophes
            // fall through to a prefix LIKE instead, so codes like typ, aktivita and forma match
            // exactly while free text matches by its start.
            hledaniTabulka.addRadek(new HledaniRadek("typ", "'=" + _typ + "'"));            
        }
       
        // aktivita
        _aktivita = kmU.getAktivita(); 
        if ( ! (_aktivita == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("aktivita", "'=" + _aktivita + "'"));            
        }
        
        // forma
        _forma = kmU.getForma(); 
        if ( ! (_forma == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("forma", "'=" + _forma + "'"));            
        }

        // ic
        _ic = kmU.getIc(); 
        if ( ! (_ic == null ) ){
            // ic is quoted without '=', so a partial number is a prefix search: ic 123 becomes
            // LIKE '123%' and matches every value starting with those digits.
            hledaniTabulka.addRadek(new HledaniRadek("ic", "'" + _ic + "'"));            
        }       
        
        // platceDph
        _platceDph = kmU.getPlatceDph(); 
        if ( ! (_platceDph == null ) ){
            // platcedph, like typ, aktivita and forma, is an exact match because of the '='
            // prefix.
            hledaniTabulka.addRadek(new HledaniRadek("platcedph", "'=" + _platceDph + "'"));            
        }       
        
        // dic
        _dic = kmU.getDic(); 
        if ( ! (_dic == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("dic", "'" + _dic + "'"));            
        }       
        
        // zeme
        _zeme = kmU.getZeme(); 
        if ( ! (_zeme == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("zeme", "'" + _zeme + "'"));            
        }       
       
        // telefon
        _telefon = kmU.getTelefon(); 
        if ( ! (_telefon == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("telefon", "'" + _telefon + "'"));            
        }       
        
        // email
        _email = kmU.getEmail(); 
        if ( ! (_email == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("email", "'" + _email + "'"));            
        }       
        
        // web
        _web = kmU.getWeb(); 
        if ( ! (_web == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("web", "'" + _web + "'"));            
        }       
               
        // splPohl
        _splPohl = kmU.getSplPohl(); 
        if ( ! (_splPohl == null ) ){
            // splPohl is an Integer and goes in without apostrophes, so vytvorVysledek takes its
            // number branch. The value 30 becomes the row text 30 and then the predicate = 30,
            // provided it passes the numeric checks there.
            hledaniTabulka.addRadek(new HledaniRadek("splpohl", _splPohl.toString()));            
        }       

        // pozn
        _pozn = kmU.getPozn(); 
        if ( ! (_pozn == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("pozn", "'" + _pozn + "'"));            
        }       
  
        // přidání Y_PARTNERA do HledaniSeznamu
        HledaniSeznam hledaniSeznam = new HledaniSeznam(hledaniTabulka, "nazev");
        
        //-------------------------------------------------- Adresy Partnera ----------        
        hledaniTabulka = new HledaniTabulka("Y_ADRESA","y_partner.partnerid = y_adresa.partnerid");
        // From here hledaniTabulka is reused for the Y_ADRESA detail table. Its link string is
        // what hledej appends inside the EXISTS subquery, so that an address is matched only
        // against the partner row of the outer query.
        TableData td;       
        td = partner.getAdresy() ;
        Integer poradi; String r1Ulice; String r2Mesto; String r3Stat1; String r4Stat2;
 
        TableRowAdresa trA ;
        // Only row 0 of the address data is read as the example row; any further rows in the form
        // do not take part in the search. The cast requires getAdresy to hold TableRowAdresa rows.
        trA = (TableRowAdresa) td.getTableRow(0);     // Jen řádek č. 0

        poradi = trA.getPoradi(); 
        if ( ! (poradi == null ) ){
            // poradi is numeric and is left unquoted, so it is compared with =. The address text
            // fields below are quoted and become prefix LIKE searches.
            hledaniTabulka.addRadek(new HledaniRadek("poradi", poradi.toString()));
        }
 
        r1Ulice = trA.getR1Ulice(); 
        if ( ! (r1Ulice == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("r1ulice", "'" + r1Ulice + "'"));
        }

        r2Mesto = trA.getR2Mesto(); 
        if ( ! (r2Mesto == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("r2mesto", "'" + r2Mesto + "'"));
        }

        r3Stat1 = trA.getR3Stat1(); 
        if ( ! (r3Stat1 == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("r3stat1", "'" + r3Stat1 + "'"));
        }

        r4Stat2 = trA.getR4Stat2(); 
        if ( ! (r4Stat2 == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("r4stat2", "'" + r4Stat2 + "'"));
        }

        // pozn
        _pozn = trA.getPozn(); 
        if ( ! (_pozn == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("pozn", "'" + _pozn + "'"));
        }
        
        // je-li QBE adres neprázdná, tabulku přidáme
        if ( hledaniTabulka.getDelka() > 0 ) {
          // A table with no filled field is left out, so an empty address form adds no EXISTS
          // clause and partners without any address are still found.
          hledaniSeznam.addTabulka( hledaniTabulka );
        }
        
        //-------------------------------------------------- Bankovní Účty -------------------
        hledaniTabulka = new HledaniTabulka("Y_BUCET","y_partner.partnerid = y_bucet.partnerid");
        // The same hledaniTabulka variable is now reused for bank accounts; the address table
        // built above is already held by hledaniSeznam.
        td = partner.getBUcty() ;
        String predcisli;
        String cislo;
        String kodban;
        String nazban;
        String swift;
        String iban;

        TableRowBUcet trB ;
        // As with addresses, only the first bank-account row serves as the example row.
        trB = (TableRowBUcet) td.getTableRow(0);            // jen řádek č. 0

        poradi = trB.getPoradi(); 
        if ( ! (poradi == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("poradi", poradi.toString()));
        }
 
        predcisli = trB.getPredcisli(); 
        if ( ! (predcisli == null ) ){
            // Account number parts and bank identifiers are quoted without '=', so each matches by
            // prefix, e.g. cislo 12 matches every account number starting with 12.
            hledaniTabulka.addRadek(new HledaniRadek("predcisli", "'" + predcisli + "'"));
        }

        cislo = trB.getCislo(); 
        if ( ! (cislo == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("cislo", "'" + cislo + "'"));
        }

        kodban = trB.getKodBan(); 
        if ( ! (kodban == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("kodban", "'" + kodban + "'"));
        }

        nazban = trB.getNazBan(); 
        if ( ! (nazban == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("nazban", "'" + nazban + "'"));
        }

        swift = trB.getSwift(); 
        if ( ! (swift == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("swift", "'" + swift + "'"));
        }

        iban = trB.getIban(); 
        if ( ! (iban == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("iban", "'" + iban + "'"));
        }

        // pozn
        _pozn = trB.getPozn(); 
        if ( ! (_pozn == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("pozn", "'" + _pozn + "'"));
        }
         
        // je-li QBE B. účtů neprázdná, tabulku přidáme
        if ( hledaniTabulka.getDelka() > 0 ) {
          // As with addresses, a bank-account table is added only when at least one of its fields
          // was filled.
          hledaniSeznam.addTabulka( hledaniTabulka );
        }
        
        //-------------------------------------------------- Kontakty -------------------
        hledaniTabulka = new HledaniTabulka("Y_KONTAKT","y_partner.partnerid = y_kontakt.partnerid");
        // Contacts form the third detail table, linked through partnerid like the others.
        td = partner.getKontakty() ;
        String osloveni  ;  
        String titulPred ;
        String jmeno     ;
        String prijmeni  ;
        String titulZa   ;
        String pohlavi   ;
        String jazyk     ;
        String utvar     ;
        String pozice    ; 

        TableRowKontakt trK ;
        trK = (TableRowKontakt) td.getTableRow(0);            // jen řádek č. 0

        poradi = trK.getPoradi(); 
        if ( ! (poradi == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("poradi", poradi.toString()));
        }
 
        osloveni = trK.getOsloveni(); 
        if ( ! (osloveni == null ) ){
            // Salutation, titles, gender and language carry the '=' prefix and match exactly.
            // Names, position, department, phone, e-mail and note match by prefix.
            hledaniTabulka.addRadek(new HledaniRadek("osloveni", "'=" + osloveni + "'"));
        }

        titulPred = trK.getTitulPred(); 
        if ( ! (titulPred == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("titulpred", "'=" + titulPred + "'"));
        }

        jmeno = trK.getJmeno(); 
        if ( ! (jmeno == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("jmeno", "'" + jmeno + "'"));
        }

        prijmeni = trK.getPrijmeni(); 
        if ( ! (prijmeni == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("prijmeni", "'" + prijmeni + "'"));
        }

        titulZa = trK.getTitulZa(); 
        if ( ! (titulZa == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("titulza", "'=" + titulZa + "'"));
        }

        pohlavi = trK.getPohlavi(); 
        if ( ! (pohlavi == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("pohlavi", "'=" + pohlavi + "'"));
        }

        jazyk = trK.getJazyk(); 
        if ( ! (jazyk == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("jazyk", "'=" + jazyk + "'"));
        }

        pozice = trK.getPozice(); 
        if ( ! (pozice == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("pozice", "'" + pozice + "'"));
        }

        utvar = trK.getUtvar();
        if ( ! (utvar == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("utvar", "'" + utvar + "'"));
        }

        // _telefon and _email are reused from the header. Overwriting them does not change the
        // Y_PARTNER rows, because those rows already hold their own concatenated strings.
        _telefon = trK.getTelefon(); 
        if ( ! (_telefon == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("telefon", "'" + _telefon + "'"));
        }

        _email = trK.getEmail(); 
        if ( ! (_email == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("email", "'" + _email + "'"));
        }

        // pozn
        _pozn = trK.getPozn(); 
        if ( ! (_pozn == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("pozn", "'" + _pozn + "'"));
        }
         
        // je-li QBE kontaktů neprázdná, tabulku přidáme
        if ( hledaniTabulka.getDelka() > 0 ) {
          // Only a contact form with at least one filled field becomes an EXISTS subquery.
          hledaniSeznam.addTabulka( hledaniTabulka );
        }
        
        // a máme hledaní celého partnera připravené v  hledaniSeznam  
        return hledaniSeznam;        
     
        // ----------------------------------------------------------------------------------------------- end Partner2HledaniSeznam
    }

    // Vytvoření HledaniSeznam z Číselníku OKbaseOne
    // ===========================================================================================================    
    public static HledaniSeznam Ciselnik2HledaniSeznam(CiselnikOKbaseOne ciselnik) {
        // Textové údaje
        String _nazev; String _typ; Integer _znaku; String _tabulka; String _sloupec; String _pozn;

        //-------------------------------------------------- Hlavička Číselníku ---------
        HledaniTabulka hledaniTabulka;
        // The code-list header becomes the YCKODHLA main table. nazev and typ are skipped when
        // empty as well as when null; tabulka, sloupec and pozn are skipped only when null.
        TableRowCKodHla hla = ciselnik.getHlavicka() ;
        _nazev = hla.getNazev(); 
        if ( ! (_nazev == null || "".equals(_nazev)) ) {
           hledaniTabulka = new HledaniTabulka("YCKODHLA","");
           hledaniTabulka.addRadek(new HledaniRadek("nazev", "'" + _nazev + "'"));
        } else {
           hledaniTabulka = new HledaniTabulka("YCKODHLA","");
        }
        
        _znaku = hla.getZnaku();
        if ( ! (_znaku == null ) ){
            // znaku is numeric and unquoted, so it becomes = n when it passes the number checks in
            // vytvorVysledek.
            hledaniTabulka.addRadek(new HledaniRadek("znaku", _znaku.toString()));
        }  
        
        _typ = hla.getTyp(); 
        if ( ! (_typ == null || "".equals(_typ) ) ) { 
            // typ here has no '=' prefix, unlike the partner type, so it is a prefix LIKE match.
            hledaniTabulka.addRadek(new HledaniRadek("typ", "'" + _typ + "'"));
        }
        
        _tabulka = hla.getTabulka(); 
        if ( ! (_tabulka == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("tabulka", "'" + _tabulka + "'"));
        }
        
        _sloupec = hla.getSloupec(); 
        if ( ! (_sloupec == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("sloupec", "'" + _sloupec + "'"));
        }
        
        _pozn = hla.getPozn(); 
        if ( ! (_pozn == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("pozn", "'" + _pozn + "'"));
        }
        
        // nazev is passed as the sort string, which hledej appends as ORDER BY nazev.
        HledaniSeznam hledaniSeznam = new HledaniSeznam(hledaniTabulka, "nazev") ;
        
        // ------------------------------------------------- Položky Číselníku ----------
        hledaniTabulka = new HledaniTabulka("YCKODPOL","yckodhla.prgid = yckodpol.prgid");
        // Items are tied to their header through prgid in the link string. Only item row 0 is
        // read, and it must be a TableRowCKodPol.
        TableData td = ciselnik.getPolozky();
        TableRowCKodPol trPol = (TableRowCKodPol) td.getTableRow(0);
        String _uzivkod; Integer _poradi; String _text;           
        
         _uzivkod = trPol.getUzivKod(); 
        // uzivkod and text are skipped when empty as well as when null, so clearing those cells in
        // the form removes their condition.
        if ( ! (_uzivkod == null || "".equals(_uzivkod)) ) { 
            hledaniTabulka.addRadek(new HledaniRadek("uzivkod", "'" + _uzivkod + "'"));
        }
        
        _poradi = trPol.getPoradi();
        if ( ! (_poradi == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("poradi", _poradi.toString()));
        }  
        
        _text = trPol.getText(); 
        if ( ! (_text == null || "".equals(_text)) ) { 
            hledaniTabulka.addRadek(new HledaniRadek("text", "'" + _text + "'"));
        }
        
        _pozn = trPol.getPozn(); 
        if ( ! (_pozn == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("pozn", "'" + _pozn + "'"));
        }

        // Only an item row with at least one usable field adds an EXISTS subquery on YCKODPOL.
        if ( hledaniTabulka.getDelka() > 0 ) {
          hledaniSeznam.addTabulka( hledaniTabulka );
        }
        
        return hledaniSeznam;    
     
        // ----------------------------------------------------------------------------------------------- end Ciselnik2HledaniSeznam
    }

    // Vytvoření HledaniSeznam z QBE tabulky Dokladů a Deníku
    // ===========================================================================================================    
    public static HledaniSeznam Doklad2HledaniSeznam(String[] pocRetezce, DokladDenik doklad) {
        // Textové údaje
        String obdobi;
        String typ; 
        String rada; 
        Integer cislo; 
        Date dVystav; Date dUskut; Date dSplat;
        Double castka; Double castkaCM; 
        String kodCM; 
        Double kurz; 
        Long partnerId; 
        Integer adresaId; Integer bUcetId; 
        Integer kodDPH; Double castkaDPH; 
        String vs; String ks; 
        String formaPlat; String text; String hrazeno; 
        String usm; String uam; String usd; String uad; String akce; String akcePom;

        // QBE pro A_DOKLAD
        HledaniTabulka hledaniTabulka = new HledaniTabulka("A_DOKLAD","");

        // _dokl is the document header. Its fields feed the A_DOKLAD main table, and row 0 of the
        // journal feeds the A_DENIK subquery.
        TableRowDoklad _dokl = doklad.getDoklad();
        
        // výčet prohledávaných typů dokladů  
        if ( pocRetezce != null ) {
          // poleHodnot is the same array object as pocRetezce, not a copy, so this loop rewrites
          // the caller's elements. Each type becomes an exact-match pattern, e.g. {X, Y} turns
          // into {'=X', '=Y'}, which hledej renders as (A_DOKLAD.typ = 'X' OR A_DOKLAD.typ = 'Y').
          String[]  poleHodnot = pocRetezce ;
          for ( int i = 0 ;  i < pocRetezce.length; i++ ) {
            poleHodnot[i] = "'=" + pocRetezce[i] + "'" ;
          }
          // An empty pocRetezce still adds the array row, but hledej writes nothing for an array
          // in which no element yields a condition.
          hledaniTabulka.addRadek(new HledaniRadek("typ", poleHodnot));
        }        
 
        // obdobi
         obdobi = _dokl.getObdobi(); 
        if ( ! (obdobi == null || "".equals(obdobi)) ) {
            // obdobi is skipped when empty as well as when null, and is otherwise a prefix match.
            hledaniTabulka.addRadek(new HledaniRadek("obdobi", "'" + obdobi + "'"));
        }
 
        // typ
        typ = _dokl.getTyp(); 
        if ( ! (typ == null ) ){
            // The form's own typ is a second, separate row with a prefix match. It is therefore
            // ANDed with the OR group built from pocRetezce rather than replacing it.
            hledaniTabulka.addRadek(new HledaniRadek("typ", "'" + typ + "'"));
        }  
      
        // rada
        rada = _dokl.getRada(); 
        if ( ! (rada == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("rada", "'" + rada + "'"));
        }  
        
         // cislo
        cislo = _dokl.getCislo(); 
        if ( ! (cislo == null ) ){
            // cislo is an Integer and is compared as an unquoted number.
            hledaniTabulka.addRadek(new HledaniRadek("cislo", cislo.toString()));
        }

        // dVystav
        dVystav = _dokl.getDVystav(); 
        if ( ! (dVystav == null ) ){
            // Dates are formatted as yyyy-MM-dd in the default time zone and prefixed with '=', so
            // the column is compared with that exact text. A new SimpleDateFormat is created for
            // each date.
            hledaniTabulka.addRadek(new HledaniRadek("dvystav", "'=" + new SimpleDateFormat("yyyy-MM-dd").format(dVystav) + "'"));
        }
        
        // dUskut
        dUskut = _dokl.getDUskut(); 
        if ( ! (dUskut == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("duskut", "'=" + new SimpleDateFormat("yyyy-MM-dd").format(dUskut) + "'"));
        }

        // dSplat
        dSplat = _dokl.getDSplat(); 
        if ( ! (dSplat == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("dsplat", "'=" + new SimpleDateFormat("yyyy-MM-dd").format(dSplat) + "'"));
        }

        // castka
        castka = _dokl.getCastka(); 
        if ( ! (castka == null ) ){
            // Double.toString gives text such as 150.0, or 1.0E7 from ten million upward. That
            // text must pass the numeric checks in vytvorVysledek, or the condition is dropped.
            hledaniTabulka.addRadek(new HledaniRadek("castka", castka.toString()));
        }

        // castkaCM
        castkaCM = _dokl.getCastkaCM(); 
        if ( ! (castkaCM == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("castkacm", castkaCM.toString()));
        }

        // kodCM
        kodCM = _dokl.getKodCM(); 
        if ( ! (kodCM == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("kodcm", "'" + kodCM + "'"));
        }

        // kurz
        kurz = _dokl.getKurz(); 
        if ( ! (kurz == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("kurz", kurz.toString()));
        } 
        
        // partnerId
        partnerId = _dokl.getPartnerId(); 
        if ( ! (partnerId == null ) ){
            // The ids and the VAT code are integral values, written unquoted and compared with =.
            hledaniTabulka.addRadek(new HledaniRadek("partnerid", partnerId.toString()));
        }

        // adresaId
        adresaId = _dokl.getAdresaId(); 
        if ( ! (adresaId == null ) ){
           hledaniTabulka.addRadek(new HledaniRadek("adresaid", adresaId.toString()));
        }
        
        // bUcetId
        bUcetId = _dokl.getBUcetId(); 
        if ( ! (bUcetId == null ) ){
           hledaniTabulka.addRadek(new HledaniRadek("bucetid", bUcetId.toString()));
        }

        // kodDPH
        kodDPH = _dokl.getKodDPH(); 
        if ( ! (kodDPH == null ) ){
           hledaniTabulka.addRadek(new HledaniRadek("koddph", kodDPH.toString()));
        }

        // castkaDPH
        castkaDPH = _dokl.getCastkaDPH(); 
        if ( ! (castkaDPH == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("castkadph", castkaDPH.toString()));
        }

        // vs
        vs = _dokl.getVS(); 
        if ( ! (vs == null ) ){
            // vs and ks are quoted without '=', so a partial symbol finds every document whose
            // symbol starts with it.
            hledaniTabulka.addRadek(new HledaniRadek("vs", "'" + vs + "'"));
        }   
        
        // ks
        ks = _dokl.getKS(); 
        if ( ! (ks == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("ks", "'" + ks + "'"));
        }  
        
        // formaPlat
        formaPlat = _dokl.getFormaPlat(); 
        if ( ! (formaPlat == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("formaplat", "'" + formaPlat + "'"));
        }  
        
        // text
        text = _dokl.getText(); 
        if ( ! (text == null || "".equals(text)) ) { 
            // text is skipped when empty as well as when null, like obdobi.
            hledaniTabulka.addRadek(new HledaniRadek("text", "'" + text + "'"));
        }
        
        // hrazeno
        hrazeno = _dokl.getHrazeno(); 
        if ( ! (hrazeno == null ) ){
            // hrazeno is the last header field and is matched by prefix. After it, the header
            // table is placed first in the list together with its sort columns.
            hledaniTabulka.addRadek(new HledaniRadek("hrazeno", "'" + hrazeno + "'"));
        }        
  
        // přidání A_DOKLAD do HledaniSeznamu    i s patřičným setříděním
        HledaniSeznam hledaniSeznam = new HledaniSeznam(hledaniTabulka, "dvystav,rada,cislo,obdobi");
 
        // QBE pro A_DENIK
        hledaniTabulka = new HledaniTabulka("A_DENIK","a_doklad.dokladid = a_denik.dokladid");
        // The journal table A_DENIK is linked to the document through dokladid. Only journal row 0
        // is read as the example row.
        TableData td = doklad.getDenik();
        TableRowDenik trDen = (TableRowDenik) td.getTableRow(0);
        
        // castka
        castka = trDen.getCastka(); 
        // castka, castkaCM and text are reassigned from the journal row only after the header rows
        // were built, so the header conditions keep their own values.
        if ( ! (castka == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("castka", castka.toString()));
        }

        // castkaCM
        castkaCM = trDen.getCastkaCM(); 
        if ( ! (castkaCM == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("castkacm", castkaCM.toString()));
        }

        // text
        text = trDen.getText(); 
        if ( ! (text == null || "".equals(text)) ) { 
            hledaniTabulka.addRadek(new HledaniRadek("text", "'" + text + "'"));
        }

        // usm
        usm = trDen.getUsm(); 
        if ( ! (usm == null ) ){
            // The usm, uam, usd and uad codes and both action fields are quoted without '=', so
            // each is a prefix LIKE search.
            hledaniTabulka.addRadek(new HledaniRadek("usm", "'" + usm + "'"));
        }
 
        // uam
        uam = trDen.getUam(); 
        if ( ! (uam == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("uam", "'" + uam + "'"));
        }
        
        // usd
        usd = trDen.getUsd(); 
        if ( ! (usd == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("usd", "'" + usd + "'"));
        }
  
        // uad
        uad = trDen.getUad(); 
        if ( ! (uad == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("uad", "'" + uad + "'"));
        }

        // akce
        akce = trDen.getAkce(); 
        if ( ! (akce == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("akce", "'" + akce + "'"));
        }
  
        // akcePom
        akcePom = trDen.getAkcePom(); 
        if ( ! (akcePom == null ) ){
            hledaniTabulka.addRadek(new HledaniRadek("akcepom", "'" + akcePom + "'"));
        }

        // Dokončení A_denik
        if ( hledaniTabulka.getDelka() > 0 ) {   // a_denik není prázdný
          // The journal subquery is added only when at least one journal field was filled.
          // Otherwise documents are found regardless of their lines.
          hledaniSeznam.addTabulka( hledaniTabulka );
        }
        
        // The returned list always contains the A_DOKLAD table, and A_DENIK only when its example
        // row had data.
        return hledaniSeznam;
     
        // ----------------------------------------------------------------------------------------------- end Doklad2HledaniSeznam
    }
    
    // Převod samotného prvku ze zadání do výsledku
    // ===========================================================================================================    
    public static String vytvorVysledek(String hodnota) {
        // Returns the SQL fragment that follows a column name, always beginning with a space, or
        // null when the pattern yields no usable condition; hledej skips null results. hodnota
        // must not be empty, since its first character is read straight away.
        String vysledek = "";
        boolean retezec = false;  // prozatím předpokládejme že to nebude string
        
        // prověření zda to nebude string
        if (hodnota.charAt(0) == '\'') {
                // A leading apostrophe selects text mode, in which operands are quoted; any other
                // value is handled in number mode.
                retezec = true;
                // The first and last characters are removed without checking that the last one is
                // an apostrophe, so 'Nov*' becomes Nov*. Trimming comes afterwards, so spaces just
                // inside the quotes are also removed.
                hodnota = hodnota.substring(1, hodnota.length() -1);
        }
        
        // očišťovaní mezer před i za textem
        hodnota = hodnota.trim();
        
        // konverze * na % a ? na _
        hodnota = hodnota.replace('*', '%');
        // Wildcards are converted before either mode runs, so * becomes % and ? becomes _; Ab?c*
        // ends up as Ab_c%. Number mode gets the same conversion.
        hodnota = hodnota.replace('?', '_');
        
        // Varianta kdy se bude jednat o text
        if( retezec )
        {   
            // zdvojení apostrofů, aby text nemohl ukončit SQL literál
            hodnota = hodnota.replace("'", "''");
            // Pro výčet IN ( 'Abc', 'Def', 'Ghi')
            if ( hodnota.indexOf("|") != -1) {
                // A vertical bar marks a list, and a leading <> negates it. The <> is cut off, the
                // rest is split on the bar and each part is quoted, so <>A|B gives NOT IN ( 'A',
                // 'B'). split drops trailing empty parts, and parts are not trimmed, so spaces
                // around a bar stay inside the quotes.
                if (hodnota.startsWith("<>")) {  // Pro výčet NOT IN ( 'Abc', 'Def', 'Ghi')
                    hodnota = hodnota.substring(2, hodnota.length());
                    // ošetřuji okolní mezery
                    hodnota = hodnota.trim();
                    String[] sPole = hodnota.split("\\|");
                    if (sPole.length == 0) {
                        // A lone bar splits into zero elements and returns null, which removes the
                        // condition from the query.
                        return null;
                    }
                    vysledek = " NOT IN ( ";
                    for (int i = 0; i < sPole.length; i++) {
                        if (i == 0) {
                            // nic
                        } else {
                            vysledek += ", ";
                        }
                        vysledek += "'" + sPole[i] + "'";
                    }
                    vysledek += ")";
                } else {
                    // ošetřuji okolní mezery
                    hodnota = hodnota.trim();
                    String[] sPole = hodnota.split("\\|");
                    if (sPole.length == 0) {
                        return null;
                    }
                    // Without <>, A|B|C gives IN ( 'A', 'B', 'C'); the first element is written
                    // without a leading comma.
                    vysledek = " IN ( ";
                    for (int i = 0; i < sPole.length; i++) {
                        if (i == 0) {
                            // nic
                        } else {
                            vysledek += ", ";
                        }
                        vysledek += "'" + sPole[i] + "'";
                    }
                    vysledek += ")";
                }
            } else 
            // Pro BETWEEN 'Abc' AND 'Def'
            if ( hodnota.indexOf(":") != -1 ) {
                 // A colon, checked only when there is no bar, marks a range. <>A:M gives NOT
                 // BETWEEN 'A' AND 'M', with a doubled space after BETWEEN that SQL ignores.
                 if (hodnota.startsWith("<>")) {  // Pro NOT BETWEEN 'Abc' AND 'Def'
                    hodnota = hodnota.substring(2, hodnota.length());
                    // ošetřuji okolní mezery
                    hodnota = hodnota.trim();
                    String[] sPole = hodnota.split("\\:");
                    // A: splits into a single part and returns null. :M gives the parts empty and
                    // M, so it ranges from the empty string. A:M:Z uses only A and M.
                    if (sPole.length < 2) {
                        return null;
                    }
                    vysledek = " NOT BETWEEN ";
                    vysledek += " '" + sPole[0] + "'";     // od 
                    vysledek += " AND '" + sPole[1] + "'"; // do
                } else {
                    // ošetřuji okolní mezery
                    hodnota = hodnota.trim();
                    String[] sPole = hodnota.split("\\:");
                    if (sPole.length < 2) {
                        return null;
                    }
                    // Without <>, A:M gives BETWEEN 'A' AND 'M'.
                    vysledek = " BETWEEN ";
                    vysledek += " '" + sPole[0] + "'";     // od 
                    vysledek += " AND '" + sPole[1] + "'"; // do
                }
            } else {
                // With neither list nor range, the first character picks the operator, and any
                // other first character leads to a LIKE.
                switch (hodnota.charAt(0)) {
                    case '<':
                        if (hodnota.length() == 1) {
                            // A lone < compares with the empty string, giving < ''.
                            vysledek = " < ''";
                        } else {
                            switch (hodnota.charAt(1)) {
                                case '=':
                                    // The operand after <= is not trimmed again, so <= x gives <=
                                    // ' x' with the space kept.
                                    vysledek = " <= '" + hodnota.substring(2, hodnota.length()) + "'";
                                    break;
                                case '>':
                                    // A lone <> means IS NOT NULL. <> followed by a % or _ (also
                                    // produced from * or ?) becomes NOT LIKE, so <>Nov* gives NOT
                                    // LIKE 'Nov%'; without wildcards <>Nov gives <> 'Nov'.
                                    if (hodnota.length() == 2) {   // NOT IS NULL
                                        vysledek = " IS NOT NULL";
                                    } else {
                                        if (hodnota.indexOf("%") == -1 && hodnota.indexOf("_") == -1) {
                                            vysledek = " <> '" + hodnota.substring(2, hodnota.length()) + "'";
                                        } else {   // máme jokery --> bude to LIKE
                                            vysledek = " NOT LIKE '" + hodnota.substring(2, hodnota.length())+ "'";
                                        }
                                    }
                                    break;
                                default:
                                    // < followed by any other character compares with the rest, so
                                    // <M gives < 'M'.
                                    vysledek = " < '" + hodnota.substring(1, hodnota.length()) + "'";
                                    break;
                            }
                        }
                        break;
                    case '=':
                        if (hodnota.length() == 1) {
                            // A lone = means IS NULL. =ABC gives = 'ABC', where a % would be a
                            // literal character, because = does no pattern matching.
                            vysledek = " IS NULL";
                        } else {
                            vysledek = " = '" + hodnota.substring(1, hodnota.length())+ "'";
                        }
                        break;
                    case '>':
                        if (hodnota.length() == 1) {
                            // A lone > gives > ''. >=M gives >= 'M', and >M gives > 'M'.
                            vysledek = " > ''";
                        } else {
                            if (hodnota.charAt(1) == '=') {
                                vysledek = " >= '" + hodnota.substring(2, hodnota.length()) + "'";
                            } else {
                                vysledek = " > '" + hodnota.substring(1, hodnota.length()) + "'";
                            }
                        }
                        break;
                    default:
                        // Plain text is a prefix search, so Abc gives LIKE 'Abc%'. Text that
                        // already ends in %, e.g. from a trailing *, is used as it is, so Nov*
                        // gives LIKE 'Nov%'.
                        if (hodnota.charAt(hodnota.length() - 1) == '%') {
                            vysledek = " LIKE '" + hodnota.substring(0, hodnota.length()) + "'";
                        } else {
                            vysledek = " LIKE '" + hodnota.substring(0, hodnota.length()) + "%'";
                        }
                        break;
                }
            }
        }  // string
        else 
        { // Varianta kdy se bude jednat o číslo
            // Number mode never quotes values. In a list every part is tested with isInteger,
            // isFloat and isDouble, and parts that pass none of them are left out; <>1|2 gives NOT
            // IN ( 1, 2) when both parts pass.
            if (hodnota.indexOf("|") != -1) {
                if (hodnota.startsWith("<>")) {  // Pro výčet NOT IN ( 1, 2, 3 )
                    hodnota = hodnota.substring(2, hodnota.length());
                    // ošetřuji okolní mezery
                    hodnota = hodnota.trim();
                    String[] sPole = hodnota.split("\\|");
                    if (sPole.length == 0) {
                        return null;
                    }
                    // platnyPrvek is set by the first part that passes, so only the parts after it
                    // get a leading comma and skipped parts leave no stray separators.
                    boolean platnyPrvek = false;  // tímto udržím si první platný prvek napsán bez čárky
                    vysledek = " NOT IN ( ";
                    for (int i = 0; i < sPole.length; i++) {
                        if(OKFceOKbaseOne.isInteger(sPole[i]) || OKFceOKbaseOne.isFloat(sPole[i]) || OKFceOKbaseOne.isDouble(sPole[i]) ) {
                           if (platnyPrvek) {
                              vysledek += ", ";
                           } else {
                              platnyPrvek = true;
                           }
                           vysledek += sPole[i];
                        }
                    }
                    vysledek += ")";
                    if ( ! platnyPrvek ) {
                       // When no part passed, the partly built text is discarded by returning
                       // null, so the query never gets an empty NOT IN ( ).
                       return null;
                    } 
                } else {
                    // ošetřuji okolní mezery
                    hodnota = hodnota.trim();
                    String[] sPole = hodnota.split("\\|");
                    if (sPole.length == 0) {
                        return null;
                    }
                    // The IN variant works the same way: 1|2 gives IN ( 1, 2), and null when no
                    // part passes.
                    boolean platnyPrvek = false;  // tímto udržím si první platný prvek napsán bez čárky
                    vysledek = " IN ( ";
                    for (int i = 0; i < sPole.length; i++) {
                        if(OKFceOKbaseOne.isInteger(sPole[i]) || OKFceOKbaseOne.isFloat(sPole[i]) || OKFceOKbaseOne.isDouble(sPole[i]) ) {
                           if (platnyPrvek) {
                              vysledek += ", ";
                           } else {
                              platnyPrvek = true;
                           }
                           vysledek += sPole[i];
                        }
                    }
                    vysledek += ")";
                    if ( ! platnyPrvek ) {
                       return null;
                    } 
                }
            } else if ( hodnota.indexOf(":") != -1 ) {
                 // Both bounds of a number range must pass the checks, or the whole condition is
                 // null. 1:10 gives BETWEEN 1 AND 10, and <>1:10 gives NOT BETWEEN 1 AND 10.
                 if (hodnota.startsWith("<>")) {  // Pro NOT BETWEEN 1 AND 2
                    hodnota = hodnota.substring(2, hodnota.length());
                    // ošetřuji okolní mezery
                    hodnota = hodnota.trim();
                    String[] sPole = hodnota.split("\\:");
                    if (sPole.length < 2) {
                        return null;
                    }
                    vysledek = " NOT BETWEEN ";
                    // Od
                    if(OKFceOKbaseOne.isInteger(sPole[0]) || OKFceOKbaseOne.isFloat(sPole[0]) || OKFceOKbaseOne.isDouble(sPole[0]) ) {
                       vysledek += sPole[0];
                    } else {
                       return null;
                    } 
                    // Do
                    if(OKFceOKbaseOne.isInteger(sPole[1]) || OKFceOKbaseOne.isFloat(sPole[1]) || OKFceOKbaseOne.isDouble(sPole[1]) ) {
                       vysledek += " AND ";
                       vysledek += sPole[1];
                    } else {
                       return null;
                    } 
                } else {
                    // ošetřuji okolní mezery
                    hodnota = hodnota.trim();
                    String[] sPole = hodnota.split("\\:");
                    if (sPole.length < 2) {
                        return null;
                    }                   
                    vysledek = " BETWEEN ";
                    // Od
                    if(OKFceOKbaseOne.isInteger(sPole[0]) || OKFceOKbaseOne.isFloat(sPole[0]) || OKFceOKbaseOne.isDouble(sPole[0]) ) {
                       vysledek += sPole[0];
                    } else {
                       return null;
                    } 
                    // Do
                    if(OKFceOKbaseOne.isInteger(sPole[1]) || OKFceOKbaseOne.isFloat(sPole[1]) || OKFceOKbaseOne.isDouble(sPole[1]) ) {
                       vysledek += " AND ";
                       vysledek += sPole[1];
                    } else {
                       return null;
                    } 
                }
            } else {   // Klasická konstrukce
               // For single comparisons the operator is cut off and the rest is trimmed before the
               // number check, so >= 5 gives >= 5. A remainder that fails every check returns
               // null.
               switch (hodnota.charAt(0))
               {
                 case '<' :
                      // A lone < or > returns null here, whereas text mode compares with the empty
                      // string in that case.
                      if (hodnota.length() > 1) {
                          switch (hodnota.charAt(1))
                          {              
                            case '=' :
                                 hodnota = hodnota.substring(2, hodnota.length());
                                 hodnota = hodnota.trim();
                                 if (hodnota.length() == 0 ) {
                                     return null;
                                 } else {
                                     if(OKFceOKbaseOne.isInteger(hodnota) || OKFceOKbaseOne.isFloat(hodnota) || OKFceOKbaseOne.isDouble(hodnota) ) {
                                        vysledek = " <= " + hodnota;
                                     } else {
                                        return null;
                                     }
                                 }
                                 break;
                            case '>' :
                                 hodnota = hodnota.substring(2, hodnota.length());
                                 hodnota = hodnota.trim();
                                 // <> with nothing after it is IS NOT NULL, and <>5 gives <> 5.
                                 if (hodnota.length() == 0 ) {   // NOT IS NULL
                                     vysledek = " IS NOT NULL";
                                 } else {
                                     if(OKFceOKbaseOne.isInteger(hodnota) || OKFceOKbaseOne.isFloat(hodnota) || OKFceOKbaseOne.isDouble(hodnota) ) {
                                        vysledek = " <> " + hodnota;
                                     } else { 
                                        return null;
                                     }
                                 }
                                 break;
                            default:
                                 hodnota = hodnota.substring(1, hodnota.length());
                                 hodnota = hodnota.trim();
                                 if (hodnota.length() == 0 ) {
                                     return null;
                                 } else {
                                     if(OKFceOKbaseOne.isInteger(hodnota) || OKFceOKbaseOne.isFloat(hodnota) || OKFceOKbaseOne.isDouble(hodnota) ) {
                                        vysledek = " < " + hodnota;
                                     } else {
                                        return null;
                                     }
                                 }
                                 break;
                            }
                      } else {
                          return null;   // jen '<' tedy Zadáno NULL
                      }
                      break;
                 case '=' :
                       hodnota = hodnota.substring(1, hodnota.length());
                       hodnota = hodnota.trim();
                       // A lone = is IS NULL, and =5 gives = 5.
                       if (hodnota.length() == 0 ) {
                           vysledek = " IS NULL";
                       } else {
                           if(OKFceOKbaseOne.isInteger(hodnota) || OKFceOKbaseOne.isFloat(hodnota) || OKFceOKbaseOne.isDouble(hodnota) ) {
                              vysledek = " = " + hodnota;
                           } else {
                              return null;
                           }
                       }
                       break;
                 case '>' :
                      if (hodnota.length() > 1) {
                          if (hodnota.charAt(1) == '=') {
                              hodnota = hodnota.substring(2, hodnota.length());
                              hodnota = hodnota.trim();
                              if (hodnota.length() == 0 ) {
                                  return null; 
                              } else {
                                  if(OKFceOKbaseOne.isInteger(hodnota) || OKFceOKbaseOne.isFloat(hodnota) || OKFceOKbaseOne.isDouble(hodnota)) {
                                     vysledek = " >= " + hodnota;
                                  } else {
                                     return null;
                                  }
                              }
                          } else {
                              hodnota = hodnota.substring(1, hodnota.length());
                              hodnota = hodnota.trim();
                              if (hodnota.length() == 0 ) {
                                  return null;
                              } else {
                                  if(OKFceOKbaseOne.isInteger(hodnota) || OKFceOKbaseOne.isFloat(hodnota) || OKFceOKbaseOne.isDouble(hodnota) ) {
                                     vysledek = " > " + hodnota;
                                  } else {
                                     return null;
                                  }
                              }
                          }
                      } else {
                          return null;   // jen '>' tedy Zadáno NULL
                      }
                      break;
                 default: 
                      // A bare number is an equality test, so 30 gives = 30. A value that fails
                      // all three checks, such as text typed into a numeric field, returns null
                      // and is ignored.
                      hodnota = hodnota.trim();
                      if (hodnota.length() == 0 ) {
                          return null;
                      } else {
                          if(OKFceOKbaseOne.isInteger(hodnota) || OKFceOKbaseOne.isFloat(hodnota) || OKFceOKbaseOne.isDouble(hodnota) ) {
                             vysledek = " = " + hodnota;
                          } else {
                             return null;
                          }
                      }
                      break;
               } 
            }
        }    // číslo        
      // Every path that does not return null has assigned vysledek, so the caller always gets
      // either null or a predicate fragment.
      return vysledek;
    }  // vytvorVysledek
     
    // Vytvoření konečné SQL
    // ===========================================================================================================    
  public static String hledej(HledaniSeznam hledaniSeznam) {
    // První tabulka 
    String prikaz = "SELECT * FROM " + hledaniSeznam.getKmenoveUdaje().getTabulkaDB() + " " ;
    // prikaz starts as SELECT * FROM the main table. Main-table columns are written as
    // TABLE.column, while subquery columns stay unqualified, so inside an EXISTS they refer to the
    // subquery's own table.
    String vysledek;
    String v[] ;
    boolean prvniPrvek;
    
    // První tabulka
    prvniPrvek = true;   // hlídám si první prvek v SQL, zda od něj je zahájen WHERE nebo je za ním AND
    // prvniPrvek ensures that the first condition written opens WHERE and every later one is
    // joined with AND.
    for (int i = 0; i < hledaniSeznam.getKmenoveUdaje().getDelka(); i++) {
        // An array row, such as the document types, is rendered as one parenthesised OR group that
        // counts as a single AND term.
        if ( hledaniSeznam.getKmenoveUdaje().getRadek(i).getPole() ) {  // Jedná se o pole
           v = hledaniSeznam.getKmenoveUdaje().getRadek(i).getHodnotaPole();
           // prvniVPoli holds back WHERE or AND and the opening parenthesis until the first
           // element that yields a condition. An array whose elements all return null therefore
           // leaves no empty () in the SQL.
           boolean prvniVPoli = true;   // hlídám si první platný prvek pole, od něj je zahájena závorka
           for( int ii = 0 ; ii < v.length; ii++ ) {
              vysledek = vytvorVysledek( v[ii] );
              if (vysledek != null) {
                 if (prvniVPoli) {
                    prvniVPoli = false;
                    if (prvniPrvek) {
                        prvniPrvek = false;  // jen jednou aby tam nebylo WHERE na začátku a potom AND
                        prikaz += "WHERE ";
                    } else {
                       prikaz += " AND ";                     
                    }
                    prikaz += "(";
                 } else {
                     // Later elements of the same array are joined with OR, each repeating the
                     // qualified column name.
                     prikaz += " OR ";
                 }
                 prikaz += hledaniSeznam.getKmenoveUdaje().getTabulkaDB() + ".";
                 prikaz += hledaniSeznam.getKmenoveUdaje().getRadek(i).getSloupec();
                 prikaz += vysledek;
              }
           }
           // The group is closed only if it was opened, i.e. if at least one element produced a
           // condition.
           if ( ! prvniVPoli ) {
              prikaz += ") ";
           }
           
        } else {                        // Jedná se o samotnou hodnotu    
           // A single-value row produces one AND term, or nothing when vytvorVysledek returns
           // null.
           vysledek = vytvorVysledek( hledaniSeznam.getKmenoveUdaje().getRadek(i).getHodnota() );
           if (vysledek != null) {
                if (prvniPrvek) {
                    prvniPrvek = false;  // jen jednou aby tam nebylo WHERE na začátku a potom AND
                    prikaz += "WHERE ";
                } else {
                   prikaz += " AND ";                     
                }   
                prikaz += hledaniSeznam.getKmenoveUdaje().getTabulkaDB() + ".";
                prikaz += hledaniSeznam.getKmenoveUdaje().getRadek(i).getSloupec();
                prikaz += vysledek;
           }  
        }
    }
    // Ostatní tabulky
    for( int i = 0; i < hledaniSeznam.getDelka(); i++) {
      // Here prvniPrvek still reflects the main table: if it added no condition, the first
      // subquery opens the WHERE clause, otherwise AND is used. For a partner name Nov, an address
      // r2mesto Abc and sort string nazev, the result is SELECT * FROM Y_PARTNER WHERE
      // Y_PARTNER.nazev LIKE 'Nov%' AND EXISTS ( SELECT * FROM Y_ADRESA WHERE r2mesto LIKE 'Abc%'
      // AND y_partner.partnerid = y_adresa.partnerid) ORDER BY nazev.
      if (i == 0 && prvniPrvek) {
        prikaz += " WHERE EXISTS ";   
      } else {
        prikaz += " AND EXISTS ";   
      }
      prikaz += "( SELECT * FROM " + hledaniSeznam.getTabulka(i).getTabulkaDB() + " " ;
      // Resetting the flag starts a fresh WHERE inside each subquery. It must come after the WHERE
      // EXISTS choice above, which reads the main table's value.
      prvniPrvek = true;   // hlídám si první prvek v SQL, zda od něj je zahájen WHERE nebo je za ním AND
      for( int ii = 0; ii < hledaniSeznam.getTabulka(i).getDelka(); ii++  ) {
        // Subquery rows are read only through getHodnota; array rows are expanded only for the
        // main table.
        vysledek = vytvorVysledek( hledaniSeznam.getTabulka(i).getRadek(ii).getHodnota() );
        if (vysledek != null) {
            if (prvniPrvek) {
                prvniPrvek = false;  // jen jednou aby tam nebylo WHERE na začátku a potom AND
                prikaz += "WHERE ";
            } else {
               prikaz += " AND ";                     
            }   
            // The column is left unqualified, so it refers to the subquery table rather than to
            // the outer one.
            prikaz += hledaniSeznam.getTabulka(i).getRadek(ii).getSloupec(); 
            prikaz += vysledek;
        }  
      }
      if ( ! "".equals(hledaniSeznam.getTabulka(i).getVazba()) ) {
          // The link condition is appended last, after WHERE when no row condition was written,
          // which ties the subquery to the current outer row. An empty link string adds nothing.
          prikaz += (prvniPrvek ? "WHERE " : " AND ") + hledaniSeznam.getTabulka(i).getVazba();
      }
      prikaz += ")";   // uzavření závorky s EXISTS  
    }
    // řazení
    if ( ! "".equals(hledaniSeznam.getOrderBy()) ) {
        // The sort string is appended unchanged, e.g. dvystav,rada,cislo,obdobi for documents; an
        // empty string leaves the order unspecified.
        prikaz += " ORDER BY " + hledaniSeznam.getOrderBy();
    }

    // The returned text is one complete SELECT statement with no trailing semicolon.
    return prikaz;
    // ----------------------------------------------------------------------------------------------- end hledej 
  }
    
}
