/*
 * Defines the tables and columns of a database schema by subclassing Databaze, and hands out one
 * shared instance. getInstance creates that instance on its first call. initTable then builds one
 * TableDB per table, each tied to a row class loaded by name. It adds the key columns and the
 * other columns, then passes the table to the inherited addTableDB. Row classes are looked up
 * through classForName and kept in static fields, so repeated calls to initTable reuse the Class
 * objects already loaded; getInstance itself never calls initTable.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.lib.db.dml.Databaze;
import cz.sysazo.lib.db.dml.table.TableDB;
import cz.sysazo.lib.db.dml.table.colum.ColumnDB;

/**
 * Extends Databaze with the table definitions built in initTable; getInstance supplies the shared
 * instance.
 */
public class DatabazeOKbaseOne extends Databaze {

    /**
     * Cached Class objects for the row types, one per table. Each starts null and is filled the
     * first time its lookup line in initTable runs; after that the stored Class is reused. Being
     * static, the cache is shared by every instance of this class.
     */
    static Class tableRowCPokladnaClass, tableRowCKurzClass, tableRowCMenaClass, tableRowCRadaVazbaClass, 
            tableRowCRadaClass, tableRowCPredkontaceClass, tableRowCRozvrhClass, tableRowDenikClass,
            tableRowDokladClass, tableRowPSClass, tableRowObdobiClass, tableRowParamUJClass, tableRowBUcetUJClass,
            tableRowUzivatelClass, tableRowCKodPolClass, tableRowCKodHlaClass, tableRowKontaktClass, tableRowBUcetClass,
            tableRowAdresaClass, tableRowPartnerClass;

    /**
     * Loads a class by its fully qualified name and turns the checked ClassNotFoundException into
     * NoClassDefFoundError. Because that is an Error, initTable can call this without a throws
     * clause or a try block. Only the exception message is carried over; the original exception is
     * not passed on as a cause.
     */
    static Class classForName(String className) {
        try {
            // Class.forName with a single argument also initializes the class, so the row class's
            // static initializers run on its first lookup.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Holds the shared instance; stays null until the first getInstance call.
     */
    private static DatabazeOKbaseOne instance;

    /**
     * Creates the instance only when none exists yet and returns that same object afterwards, so
     * two calls give references that compare equal with ==.
     */
    public static DatabazeOKbaseOne getInstance() {
        if (null == instance) {
            instance = new DatabazeOKbaseOne();
        }
        return instance;
    }

    /**
     * Builds every table definition in a fixed sequence. For each table it creates a TableDB with
     * a table name and a row class, adds key columns with addColumnPK and the others with
     * addColumn, and hands the table to addTableDB before the local variable is reused. Each
     * table's columns are therefore complete when addTableDB receives it. If a row class cannot be
     * loaded, the NoClassDefFoundError from classForName stops the method at that table; tables
     * handed to addTableDB before it have already been passed on.
     */
    public void initTable() {
        TableDB table;

        // The conditional loads the row class only while its cached field is still null, and
        // stores the result in the same expression. On the first call tableRowPartnerClass is
        // null, so classForName runs and its result is both assigned and passed to TableDB; on a
        // later call the stored Class is passed directly. Every table below repeats this pattern.
        table = new TableDB("Y_PARTNER", null != tableRowPartnerClass ? tableRowPartnerClass : (tableRowPartnerClass = DatabazeOKbaseOne.classForName("cz.sysazo.okbaseone.data.TableRowPartner")));
        // Each column factory takes the uppercase column name first and a mixed-case name second;
        // the Number, String and Timestamp variants differ by column type. PARTNERID is the only
        // key column of Y_PARTNER.
        table.addColumnPK(ColumnDB.ColumnDBNumber("PARTNERID", "partnerId"));
        table.addColumn(ColumnDB.ColumnDBString("TYP", "typ"));
        table.addColumn(ColumnDB.ColumnDBString("AKTIVITA", "aktivita"));
        table.addColumn(ColumnDB.ColumnDBString("NAZEV", "nazev"));
        table.addColumn(ColumnDB.ColumnDBString("FORMA", "forma"));
        table.addColumn(ColumnDB.ColumnDBString("IC", "ic"));
        table.addColumn(ColumnDB.ColumnDBString("PLATCEDPH", "platceDph"));
        table.addColumn(ColumnDB.ColumnDBString("DIC", "dic"));
        table.addColumn(ColumnDB.ColumnDBString("ZEME", "zeme"));
        table.addColumn(ColumnDB.ColumnDBString("TELEFON", "telefon"));
        table.addColumn(ColumnDB.ColumnDBString("EMAIL", "email"));
        table.addColumn(ColumnDB.ColumnDBString("WEB", "web"));
        table.addColumn(ColumnDB.ColumnDBNumber("SPLPOHL", "splPohl"));
        table.addColumn(ColumnDB.ColumnDBString("POZN", "pozn"));
        addTableDB(table);

        // Y_ADRESA has a two-column key, added as PARTNERID then ADRESAID, so one PARTNERID value
        // can appear with several ADRESAID values. PARTNERID has the same column name as
        // Y_PARTNER's key, though nothing in this method links the two tables.
        table = new TableDB("Y_ADRESA", null != tableRowAdresaClass ? tableRowAdresaClass : (tableRowAdresaClass = DatabazeOKbaseOne.classForName("cz.sysazo.okbaseone.data.TableRowAdresa")));
        table.addColumnPK(ColumnDB.ColumnDBNumber("PARTNERID", "partnerId"));
        table.addColumnPK(ColumnDB.ColumnDBNumber("ADRESAID", "adresaId"));
        table.addColumn(ColumnDB.ColumnDBNumber("PORADI", "poradi"));
        table.addColumn(ColumnDB.ColumnDBString("R1ULICE", "r1Ulice"));
        table.addColumn(ColumnDB.ColumnDBString("R2MESTO", "r2Mesto"));
        table.addColumn(ColumnDB.ColumnDBString("R3STAT1", "r3Stat1"));
        table.addColumn(ColumnDB.ColumnDBString("R4STAT2", "r4Stat2"));
        table.addColumn(ColumnDB.ColumnDBString("POZN", "pozn"));
        addTableDB(table);

        // Y_BUCET follows the same two-part key shape as Y_ADRESA, pairing PARTNERID with BUCETID.
        // All its non-key columns except PORADI are strings, SWIFT and IBAN included.
        table = new TableDB("Y_BUCET", null != tableRowBUcetClass ? tableRowBUcetClass : (tableRowBUcetClass = DatabazeOKbaseOne.classForName("cz.sysazo.okbaseone.data.TableRowBUcet")));
        table.addColumnPK(ColumnDB.ColumnDBNumber("PARTNERID", "partnerId"));
        table.addColumnPK(ColumnDB.ColumnDBNumber("BUCETID", "bUcetId"));
        table.addColumn(ColumnDB.ColumnDBNumber("PORADI", "poradi"));
        table.addColumn(ColumnDB.ColumnDBString("PREDCISLI", "predcisli"));
        table.addColumn(ColumnDB.ColumnDBString("CISLO", "cislo"));
        table.addColumn(ColumnDB.ColumnDBString("KODBAN", "kodBan"));
        table.addColumn(ColumnDB.ColumnDBString("NAZBAN", "nazBan"));
        table.addColumn(ColumnDB.ColumnDBString("SWIFT", "swift"));
        table.addColumn(ColumnDB.ColumnDBString("IBAN", "iban"));
        table.addColumn(ColumnDB.ColumnDBString("POZN", "pozn"));
        addTableDB(table);

        // Y_KONTAKT again keys on PARTNERID plus its own KONTAKTID. Like the address and account
        // tables, it carries a numeric PORADI column next to the key.
        table = new TableDB("Y_KONTAKT", null != tableRowKontaktClass ? tableRowKontaktClass : (tableRowKontaktClass = DatabazeOKbaseOne.classForName("cz.sysazo.okbaseone.data.TableRowKontakt")));
        table.addColumnPK(ColumnDB.ColumnDBNumber("PARTNERID", "partnerId"));
        table.addColumnPK(ColumnDB.ColumnDBNumber("KONTAKTID", "kontaktId"));
        table.addColumn(ColumnDB.ColumnDBNumber("PORADI", "poradi"));
        table.addColumn(ColumnDB.ColumnDBString("OSLOVENI", "osloveni"));
        table.addColumn(ColumnDB.ColumnDBString("TITULPRED", "titulPred"));
        table.addColumn(ColumnDB.ColumnDBString("JMENO", "jmeno"));
        table.addColumn(ColumnDB.ColumnDBString("PRIJMENI", "prijmeni"));
        table.addColumn(ColumnDB.ColumnDBString("TITULZA", "titulZa"));
        table.addColumn(ColumnDB.ColumnDBString("POHLAVI", "pohlavi"));
        table.addColumn(ColumnDB.ColumnDBString("JAZYK", "jazyk"));
        table.addColumn(ColumnDB.ColumnDBString("POZICE", "pozice"));
        table.addColumn(ColumnDB.ColumnDBString("UTVAR", "utvar"));
        table.addColumn(ColumnDB.ColumnDBString("TELEFON", "telefon"));
        table.addColumn(ColumnDB.ColumnDBString("EMAIL", "email"));
        table.addColumn(ColumnDB.ColumnDBString("POZN", "pozn"));
        addTableDB(table);

        // YCKODHLA is keyed by the numeric PRGID alone, while YCKODPOL below keys on PRGID
        // together with the string UZIVKOD. One PRGID value can thus head several YCKODPOL rows,
        // differing by UZIVKOD, but has only one YCKODHLA row.
        table = new TableDB("YCKODHLA", null != tableRowCKodHlaClass ? tableRowCKodHlaClass : (tableRowCKodHlaClass = DatabazeOKbaseOne.classForName("cz.sysazo.okbaseone.data.TableRowCKodHla")));
        table.addColumnPK(ColumnDB.ColumnDBNumber("PRGID", "prgId"));
        table.addColumn(ColumnDB.ColumnDBString("NAZEV", "nazev"));
        table.addColumn(ColumnDB.ColumnDBNumber("ZNAKU", "znaku"));
        table.addColumn(ColumnDB.ColumnDBString("TYP", "typ"));
        table.addColumn(ColumnDB.ColumnDBString("TABULKA", "tabulka"));
        table.addColumn(ColumnDB.ColumnDBString("SLOUPEC", "sloupec"));
        table.addColumn(ColumnDB.ColumnDBString("POZN", "pozn"));
        addTableDB(table);

        table = new TableDB("YCKODPOL", null != tableRowCKodPolClass ? tableRowCKodPolClass : (tableRowCKodPolClass = DatabazeOKbaseOne.classForName("cz.sysazo.okbaseone.data.TableRowCKodPol")));
        table.addColumnPK(ColumnDB.ColumnDBNumber("PRGID", "prgId"));
        table.addColumnPK(ColumnDB.ColumnDBString("UZIVKOD", "uzivKod"));
        table.addColumn(ColumnDB.ColumnDBNumber("PORADI", "poradi"));
        table.addColumn(ColumnDB.ColumnDBString("TEXT", "text"));
        table.addColumn(ColumnDB.ColumnDBString("POZN", "pozn"));
        addTableDB(table);

        // Y_UZIVATEL uses the string NAZEV as its only key column; PRAVA is its only numeric
        // column.
        table = new TableDB("Y_UZIVATEL", null != tableRowUzivatelClass ? tableRowUzivatelClass : (tableRowUzivatelClass = DatabazeOKbaseOne.classForName("cz.sysazo.okbaseone.data.TableRowUzivatel")));
        table.addColumnPK(ColumnDB.ColumnDBString("NAZEV", "nazev"));
        table.addColumn(ColumnDB.ColumnDBString("HESLO", "heslo"));
        table.addColumn(ColumnDB.ColumnDBNumber("PRAVA", "prava"));
        table.addColumn(ColumnDB.ColumnDBString("JMENO", "jmeno"));
        addTableDB(table);

        // Y_BUCETUJ repeats the account columns of Y_BUCET but is keyed by BUCETUJID alone, with
        // no PARTNERID column. It adds US, UA and RADA as string columns.
        table = new TableDB("Y_BUCETUJ", null != tableRowBUcetUJClass ? tableRowBUcetUJClass : (tableRowBUcetUJClass = DatabazeOKbaseOne.classForName("cz.sysazo.okbaseone.data.TableRowBUcetUJ")));
        table.addColumnPK(ColumnDB.ColumnDBNumber("BUCETUJID", "bUcetUJId"));
        table.addColumn(ColumnDB.ColumnDBNumber("PORADI", "poradi"));
        table.addColumn(ColumnDB.ColumnDBString("PREDCISLI", "predcisli"));
        table.addColumn(ColumnDB.ColumnDBString("CISLO", "cislo"));
        table.addColumn(ColumnDB.ColumnDBString("KODBAN", "kodBan"));
        table.addColumn(ColumnDB.ColumnDBString("NAZBAN", "nazBan"));
        table.addColumn(ColumnDB.ColumnDBString("SWIFT", "swift"));
        table.addColumn(ColumnDB.ColumnDBString("IBAN", "iban"));
        table.addColumn(ColumnDB.ColumnDBString("US", "us"));
        table.addColumn(ColumnDB.ColumnDBString("UA", "ua"));
        table.addColumn(ColumnDB.ColumnDBString("POZN", "pozn"));
        table.addColumn(ColumnDB.ColumnDBString("RADA", "rada"));
        addTableDB(table);

        // Y_PARAMUJ is keyed by PARAMUJID alone. SPLATNOST and UPOZNAZAL are declared with
        // ColumnDBNumber; every other column is a string.
        table = new TableDB("Y_PARAMUJ", null != tableRowParamUJClass ? tableRowParamUJClass : (tableRowParamUJClass = DatabazeOKbaseOne.classForName("cz.sysazo.okbaseone.data.TableRowParamUJ")));
        table.addColumnPK(ColumnDB.ColumnDBNumber("PARAMUJID", "paramUJId"));
        table.addColumn(ColumnDB.ColumnDBString("NAZEVUJ", "nazevUJ"));
        table.addColumn(ColumnDB.ColumnDBString("ICUJ", "icUJ"));
        table.addColumn(ColumnDB.ColumnDBString("ADRESAUJ", "adresaUJ"));
        table.addColumn(ColumnDB.ColumnDBString("TYPUJ", "typUJ"));
        table.addColumn(ColumnDB.ColumnDBString("MENAUJ", "menaUJ"));
        table.addColumn(ColumnDB.ColumnDBString("PRDVYSD", "prDVysD"));
        table.addColumn(ColumnDB.ColumnDBString("POUZKURZU", "pouzKurzu"));
        table.addColumn(ColumnDB.ColumnDBString("POUZITZKRROZ", "pouzitZkrRoz"));
        table.addColumn(ColumnDB.ColumnDBNumber("SPLATNOST", "splatnost"));
        table.addColumn(ColumnDB.ColumnDBString("SLEDUJDPH", "sledujDPH"));
        table.addColumn(ColumnDB.ColumnDBString("OSOIDDAN", "osoIdDan"));
        table.addColumn(ColumnDB.ColumnDBString("USDCLPR", "usDClPr"));
        table.addColumn(ColumnDB.ColumnDBString("UADCLPR", "uaDClPr"));
        table.addColumn(ColumnDB.ColumnDBString("USKRNR", "usKRNR"));
        table.addColumn(ColumnDB.ColumnDBString("UAKRNR", "uaKRNR"));
        table.addColumn(ColumnDB.ColumnDBString("USKRVR", "usKRVR"));
        table.addColumn(ColumnDB.ColumnDBString("UAKRVR", "uaKRVR"));
        table.addColumn(ColumnDB.ColumnDBString("USKRNZ", "usKRNZ"));
        table.addColumn(ColumnDB.ColumnDBString("UAKRNZ", "uaKRNZ"));
        table.addColumn(ColumnDB.ColumnDBString("USKRVZ", "usKRVZ"));
        table.addColumn(ColumnDB.ColumnDBString("UAKRVZ", "uaKRVZ"));
        table.addColumn(ColumnDB.ColumnDBString("USPS", "usPS"));
        table.addColumn(ColumnDB.ColumnDBString("UAPS", "uaPS"));
        table.addColumn(ColumnDB.ColumnDBString("POUZITPREKN", "pouzitPrekn"));
        table.addColumn(ColumnDB.ColumnDBString("KONTRSML", "kontrSml"));
        table.addColumn(ColumnDB.ColumnDBNumber("UPOZNAZAL", "upozNaZal"));
        table.addColumn(ColumnDB.ColumnDBString("ADRZAL", "adrZal"));
        table.addColumn(ColumnDB.ColumnDBString("USDPS", "usDPS"));
        table.addColumn(ColumnDB.ColumnDBString("UADPS", "uaDPS"));
        addTableDB(table);

        // A_OBDOBI is keyed by the string OBDOBI and is the first table here with Timestamp
        // columns, POCATEK and KONEC.
        table = new TableDB("A_OBDOBI", null != tableRowObdobiClass ? tableRowObdobiClass : (tableRowObdobiClass = DatabazeOKbaseOne.classForName("cz.sysazo.okbaseone.data.TableRowObdobi")));
        table.addColumnPK(ColumnDB.ColumnDBString("OBDOBI", "obdobi"));
        table.addColumn(ColumnDB.ColumnDBTimestamp("POCATEK", "pocatek"));
        table.addColumn(ColumnDB.ColumnDBTimestamp("KONEC", "konec"));
        table.addColumn(ColumnDB.ColumnDBString("STAV", "stav"));
        table.addColumn(ColumnDB.ColumnDBString("POZN", "pozn"));
        addTableDB(table);

        // A_PS has a four-column string key made of OBDOBI, US, UA and AKCE. The numeric columns
        // PS and PSCM are therefore held once per combination of those four values.
        table = new TableDB("A_PS", null != tableRowPSClass ? tableRowPSClass : (tableRowPSClass = DatabazeOKbaseOne.classForName("cz.sysazo.okbaseone.data.TableRowPS")));
        table.addColumnPK(ColumnDB.ColumnDBString("OBDOBI", "obdobi"));
        table.addColumnPK(ColumnDB.ColumnDBString("US", "us"));
        table.addColumnPK(ColumnDB.ColumnDBString("UA", "ua"));
        table.addColumnPK(ColumnDB.ColumnDBString("AKCE", "akce"));
        table.addColumn(ColumnDB.ColumnDBNumber("PS", "ps"));
        table.addColumn(ColumnDB.ColumnDBNumber("PSCM", "pscm"));
        addTableDB(table);

        // A_DOKLAD is keyed by DOKLADID alone. OBDOBI, PARTNERID, ADRESAID and BUCETID appear here
        // as ordinary columns, so unlike in Y_ADRESA or Y_BUCET they are not part of this table's
        // key.
        table = new TableDB("A_DOKLAD", null != tableRowDokladClass ? tableRowDokladClass : (tableRowDokladClass = DatabazeOKbaseOne.classForName("cz.sysazo.okbaseone.data.TableRowDoklad")));
        table.addColumnPK(ColumnDB.ColumnDBNumber("DOKLADID", "dokladId"));
        table.addColumn(ColumnDB.ColumnDBString("OBDOBI", "obdobi"));
        table.addColumn(ColumnDB.ColumnDBString("TYP", "typ"));
        table.addColumn(ColumnDB.ColumnDBString("RADA", "rada"));
        table.addColumn(ColumnDB.ColumnDBNumber("CISLO", "cislo"));
        table.addColumn(ColumnDB.ColumnDBTimestamp("DVYSTAV", "dVystav"));
        table.addColumn(ColumnDB.ColumnDBTimestamp("DUSKUT", "dUskut"));
        table.addColumn(ColumnDB.ColumnDBTimestamp("DSPLAT", "dSplat"));
        table.addColumn(ColumnDB.ColumnDBNumber("CASTKA", "castka"));
        table.addColumn(ColumnDB.ColumnDBNumber("CASTKACM", "castkaCM"));
        table.addColumn(ColumnDB.ColumnDBString("KODCM", "kodCM"));
        table.addColumn(ColumnDB.ColumnDBNumber("KURZ", "kurz"));
        table.addColumn(ColumnDB.ColumnDBNumber("PARTNERID", "partnerId"));
        table.addColumn(ColumnDB.ColumnDBNumber("ADRESAID", "adresaId"));
        table.addColumn(ColumnDB.ColumnDBNumber("BUCETID", "bUcetId"));
        table.addColumn(ColumnDB.ColumnDBTimestamp("DPP", "dPP"));
        table.addColumn(ColumnDB.ColumnDBNumber("PREDPP", "predPP"));
        table.addColumn(ColumnDB.ColumnDBNumber("PREDPPCM", "predPPCM"));
        table.addColumn(ColumnDB.ColumnDBNumber("ZAPL", "zapl"));
        table.addColumn(ColumnDB.ColumnDBNumber("ZAPLCM", "zaplCM"));
        table.addColumn(ColumnDB.ColumnDBNumber("KODDPH", "kodDPH"));
        table.addColumn(ColumnDB.ColumnDBNumber("CASTKADPH", "castkaDPH"));
        table.addColumn(ColumnDB.ColumnDBString("VS", "vs"));
        table.addColumn(ColumnDB.ColumnDBString("KS", "ks"));
        table.addColumn(ColumnDB.ColumnDBString("FORMAPLAT", "formaPlat"));
        table.addColumn(ColumnDB.ColumnDBNumber("PCMD", "pcmd"));
        table.addColumn(ColumnDB.ColumnDBNumber("PCDAL", "pcdal"));
        table.addColumn(ColumnDB.ColumnDBString("PCVAZBA", "pcVazba"));
        table.addColumn(ColumnDB.ColumnDBString("TEXT", "text"));
        table.addColumn(ColumnDB.ColumnDBString("UZAMCENO", "uzamceno"));
        table.addColumn(ColumnDB.ColumnDBString("HRAZENO", "hrazeno"));
        table.addColumn(ColumnDB.ColumnDBTimestamp("CASZN", "casZn"));
        table.addColumn(ColumnDB.ColumnDBNumber("VAZBA", "vazba"));
        addTableDB(table);

        // A_DENIK keys on DOKLADID, the same column name as A_DOKLAD's key, plus PORADI. Several
        // rows can share one DOKLADID as long as their PORADI values differ.
        table = new TableDB("A_DENIK", null != tableRowDenikClass ? tableRowDenikClass : (tableRowDenikClass = DatabazeOKbaseOne.classForName("cz.sysazo.okbaseone.data.TableRowDenik")));
        table.addColumnPK(ColumnDB.ColumnDBNumber("DOKLADID", "dokladId"));
        table.addColumnPK(ColumnDB.ColumnDBNumber("PORADI", "poradi"));
        table.addColumn(ColumnDB.ColumnDBNumber("CASTKA", "castka"));
        table.addColumn(ColumnDB.ColumnDBNumber("CASTKACM", "castkaCM"));
        table.addColumn(ColumnDB.ColumnDBString("TEXT", "text"));
        table.addColumn(ColumnDB.ColumnDBString("USM", "usm"));
        table.addColumn(ColumnDB.ColumnDBString("UAM", "uam"));
        table.addColumn(ColumnDB.ColumnDBString("USD", "usd"));
        table.addColumn(ColumnDB.ColumnDBString("UAD", "uad"));
        table.addColumn(ColumnDB.ColumnDBString("AKCE", "akce"));
        table.addColumn(ColumnDB.ColumnDBString("AKCEPOM", "akcePom"));
        addTableDB(table);

        // ACROZVRH uses the string pair US and UA as its key, the same two column names that sit
        // inside A_PS's four-column key.
        table = new TableDB("ACROZVRH", null != tableRowCRozvrhClass ? tableRowCRozvrhClass : (tableRowCRozvrhClass = DatabazeOKbaseOne.classForName("cz.sysazo.okbaseone.data.TableRowCRozvrh")));
        table.addColumnPK(ColumnDB.ColumnDBString("US", "us"));
        table.addColumnPK(ColumnDB.ColumnDBString("UA", "ua"));
        table.addColumn(ColumnDB.ColumnDBString("NAZEV", "nazev"));
        table.addColumn(ColumnDB.ColumnDBString("TYP", "typ"));
        table.addColumn(ColumnDB.ColumnDBString("PODROZVAH", "podRozvah"));
        table.addColumn(ColumnDB.ColumnDBString("KODCM", "kodCM"));
        table.addColumn(ColumnDB.ColumnDBString("PLATNY", "platny"));
        addTableDB(table);

        // ACPREDKONTACE has the same TEXT, USM, UAM, USD, UAD, AKCE and AKCEPOM string columns as
        // A_DENIK, but is keyed by the string KOD instead of DOKLADID and PORADI.
        table = new TableDB("ACPREDKONTACE", null != tableRowCPredkontaceClass ? tableRowCPredkontaceClass : (tableRowCPredkontaceClass = DatabazeOKbaseOne.classForName("cz.sysazo.okbaseone.data.TableRowCPredkontace")));
        table.addColumnPK(ColumnDB.ColumnDBString("KOD", "kod"));
        table.addColumn(ColumnDB.ColumnDBString("TYPDOK", "typDok"));
        table.addColumn(ColumnDB.ColumnDBString("FUNKCE", "funkce"));
        table.addColumn(ColumnDB.ColumnDBString("TEXT", "text"));
        table.addColumn(ColumnDB.ColumnDBString("USM", "usm"));
        table.addColumn(ColumnDB.ColumnDBString("UAM", "uam"));
        table.addColumn(ColumnDB.ColumnDBString("USD", "usd"));
        table.addColumn(ColumnDB.ColumnDBString("UAD", "uad"));
        table.addColumn(ColumnDB.ColumnDBString("AKCE", "akce"));
        table.addColumn(ColumnDB.ColumnDBString("AKCEPOM", "akcePom"));
        addTableDB(table);

        table = new TableDB("ACRADA", null != tableRowCRadaClass ? tableRowCRadaClass : (tableRowCRadaClass = DatabazeOKbaseOne.classForName("cz.sysazo.okbaseone.data.TableRowCRada")));
        table.addColumnPK(ColumnDB.ColumnDBString("KOD", "kod"));
        table.addColumn(ColumnDB.ColumnDBString("NAZEV", "nazev"));
        table.addColumn(ColumnDB.ColumnDBString("POZNAMKA", "poznamka"));
        addTableDB(table);

        // ACRADAVAZBA consists only of its two key columns, KOD and TYPDOK, so each row is just a
        // distinct pair of those values.
        table = new TableDB("ACRADAVAZBA", null != tableRowCRadaVazbaClass ? tableRowCRadaVazbaClass : (tableRowCRadaVazbaClass = DatabazeOKbaseOne.classForName("cz.sysazo.okbaseone.data.TableRowCRadaVazba")));
        table.addColumnPK(ColumnDB.ColumnDBString("KOD", "kod"));
        table.addColumnPK(ColumnDB.ColumnDBString("TYPDOK", "typDok"));
        addTableDB(table);

        table = new TableDB("ACMENA", null != tableRowCMenaClass ? tableRowCMenaClass : (tableRowCMenaClass = DatabazeOKbaseOne.classForName("cz.sysazo.okbaseone.data.TableRowCMena")));
        table.addColumnPK(ColumnDB.ColumnDBString("KOD", "kod"));
        table.addColumn(ColumnDB.ColumnDBString("NAZEV", "nazev"));
        table.addColumn(ColumnDB.ColumnDBString("ZEME", "zeme"));
        table.addColumn(ColumnDB.ColumnDBString("POZN", "pozn"));
        addTableDB(table);

        // ACKURZ includes a Timestamp column, DPLAT, in its key next to KOD, so one KOD can have
        // many rows that differ by DPLAT. MNOZSTVI and KURZ are its two numeric columns outside
        // the key.
        table = new TableDB("ACKURZ", null != tableRowCKurzClass ? tableRowCKurzClass : (tableRowCKurzClass = DatabazeOKbaseOne.classForName("cz.sysazo.okbaseone.data.TableRowCKurz")));
        table.addColumnPK(ColumnDB.ColumnDBString("KOD", "kod"));
        table.addColumnPK(ColumnDB.ColumnDBTimestamp("DPLAT", "dPlat"));
        table.addColumn(ColumnDB.ColumnDBNumber("MNOZSTVI", "mnozstvi"));
        table.addColumn(ColumnDB.ColumnDBNumber("KURZ", "kurz"));
        addTableDB(table);

        // ACPOKLADNA is the last table handed to addTableDB. It is keyed by KOD alone, and every
        // other column, including US, UA, RADAPRIJEM and RADAVYDEJ, is declared as a string.
        table = new TableDB("ACPOKLADNA", null != tableRowCPokladnaClass ? tableRowCPokladnaClass : (tableRowCPokladnaClass = DatabazeOKbaseOne.classForName("cz.sysazo.okbaseone.data.TableRowCPokladna")));
        table.addColumnPK(ColumnDB.ColumnDBString("KOD", "kod"));
        table.addColumn(ColumnDB.ColumnDBString("NAZEV", "nazev"));
        table.addColumn(ColumnDB.ColumnDBString("US", "us"));
        table.addColumn(ColumnDB.ColumnDBString("UA", "ua"));
        table.addColumn(ColumnDB.ColumnDBString("RADAPRIJEM", "radaPrijem"));
        table.addColumn(ColumnDB.ColumnDBString("RADAVYDEJ", "radaVydej"));
        addTableDB(table);
    }

}
