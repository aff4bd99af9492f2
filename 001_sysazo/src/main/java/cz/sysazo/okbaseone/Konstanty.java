/*
 * Gathers the program's shared constants into one interface, so that any class implementing it can
 * use the names without qualification. The groups are window display modes, transaction classes,
 * one- to three-character status and type codes kept as strings, field background colours, numeric
 * action codes, codebook numbers and check results. Nothing here holds state or logic; callers
 * pass these values around and compare incoming data against them. The int and String fields are
 * compile-time constants, so Java copies their values into every class that reads them, and a
 * changed value takes effect only in classes compiled again afterwards. Several groups reuse the
 * same numbers or letters, so a value has meaning only within the group it is compared against.
 */
package cz.sysazo.okbaseone;

import java.awt.Color;

/**
 * As in any interface, every field is implicitly public static final, whether or not the modifiers
 * are written. A class gets the short names by implementing it or through a static import, and
 * there are no methods for an implementer to supply.
 */
public interface Konstanty  {

//typ zobrazeni okna

  public static final int NOVY    = 1;
  /**
   * Window modes run from 1 to 8 with no gap. The same numbers are also transaction classes and
   * codebook numbers, so 1 is NOVY, TX_DOKLADY and C_AKCE at once, and a mode should only be
   * compared with other mode values.
   */
  public static final int OPRAV   = 2;
  public static final int DETAIL  = 3;
  public static final int HLEDEJ  = 4;
  public static final int TISK    = 5;
  public static final int KOPIE   = 6;
  public static final int VYBER   = 7;
  public static final int MODALNI = 8;


// konstanty trid transakci
  public static final int TX_INTERNI_DOKLAD            = 0;
  /**
   * Transaction classes are numbered 0 to 10 in order. Because 0 is TX_INTERNI_DOKLAD, an int
   * field that is never assigned reads as that class rather than as no class.
   */
  public static final int TX_DOKLADY                   = 1;
  public static final int TX_FAKTURA                   = 2;
  public static final int TX_PLATEBNI_PRIKAZ           = 3;
  public static final int TX_K_UHRADE                  = 4;
  public static final int TX_SESTAVA_FAKTURA_DOKLAD    = 5;
  public static final int TX_SESTAVA_PD_DOKLAD         = 6;
  public static final int TX_SESTAVA_FAKTURA_SESTAVA   = 7;
  public static final int TX_POKLADNI_DOKLAD           = 8;
  public static final int TX_BANKOVNI_VYPIS            = 9;
  public static final int TX_BLOKACE_AUDIT             = 10;

// rady

  public static final String SDRUZENI = "S";
  /**
   * These and all later letter codes are Strings. Compare them with equals, not ==, because ==
   * matches only the same instance: a literal matches another literal, but text read from a
   * database or a field is usually a separate object.
   */
  public static final String PRISPEVKOVA_ORGANIZACE = "P";

// jednotlive rady
  public static final String PREDPLN_DATUM_NIC = "1";
  /**
   * The three codes are the strings "1" to "3", so they compare as text. For example,
   * "2".equals(PREDPLN_DATUM_31_3) is true, while the int 2 or the string " 2" with a leading
   * space does not match.
   */
  public static final String PREDPLN_DATUM_31_3 = "2";
  public static final String PREDPLN_DATUM_DNESNI = "3";

 //  default typ kurzu
  public static final String KURZ_ROCNI = "R";
  /**
   * The rate-type letters R, M and D appear in no other String group here, unlike most of the
   * single-letter codes that follow.
   */
  public static final String KURZ_MESICNI ="M";
  public static final String KURZ_DENNI = "D";

//System a Uzivatelske ciselniky
  public static final String SYSTEMOVY_CISELNIK = "S"; // existuje v OKbase / a nelze mazat (chybi tam flag: okbase, vypocitej,)
  /**
   * SYSTEMOVY_CISELNIK holds the same "S" as SDRUZENI. A stored "S" therefore means a system
   * codebook only when the value being tested comes from a codebook-kind column.
   */
  public static final String UZIVATELSKY_CISELNIK = "U";

//stav ano /ne  "A"/"N"
  public static final String ANO = "A";
  /**
   * "A" is also UCET_AKTIVNI, and "N" is also UCET_NEPLATNY and UCET_NAKLADOVY, so a yes/no flag
   * and an account code cannot be told apart by value alone.
   */
  public static final String NE  = "N";

//ucet
  public static final String UCET_PLATNY    = "P";
  /**
   * Writing UCET_PLATNY.equals(value) instead of value.equals(UCET_PLATNY) returns false for a
   * null value rather than throwing NullPointerException. UCET_PLATNY's "P" also appears in five
   * other groups in this file.
   */
  public static final String UCET_NEPLATNY  = "N";


// ucetni obdobi
  public static final String OTEVRENE_OBDOBI               = "O";
  /**
   * The three period states are distinct from each other. "O" equals UCET_OBOJAKY, and "P" for
   * PREDBEZNE_ZAVRENE_OBDOBI equals UCET_PASIVNI and POKLADNI.
   */
  public static final String ZAVRENE_OBDOBI                = "Z";
  public static final String PREDBEZNE_ZAVRENE_OBDOBI      = "P";




//typy uctu
  public static final String UCET_AKTIVNI = "A";
  /**
   * The six account types A, O, P, N, V and K are distinct within the group, so a switch over them
   * needs six cases, plus a default for any other letter.
   */
  public static final String UCET_OBOJAKY = "O";
  public static final String UCET_PASIVNI = "P";
  public static final String UCET_NAKLADOVY = "N";
  public static final String UCET_VYNOSOVY  = "V";
  public static final String UCET_KOREKCE = "K";


// typ uhrady => FORMA_PLATBY

  public static final String FORMA_PLATBY_PO = "PO";
  /**
   * These are static final Strings initialised from literals, which makes them constant
   * expressions. That means they can serve directly as case labels in a switch on a String.
   */
  public static final String FORMA_PLATBY_BA = "BA";
  public static final String FORMA_PLATBY_PP = "PP";

// strana
  public static final String MA_DATI = "MD";
  /**
   * The two side codes differ in length: "MD" has two characters and "DAL" has three. Any field or
   * column holding a side therefore needs room for three. MA_DATI is the same string as
   * PC_VAZBA_MD.
   */
  public static final String DAL = "DAL";



// konstanty aplikace


  public static final int DELKA_T = 254;  // defaultni delka komunikacniho radku
  public static final int DELKA_Tp = 1;   // delka typove slozky komunikacniho radku + dalsi upresujici 2 pozice ( Nove a Opravene firmy v Seznamu)

  public static final String FAKTURA = "F"; // ok_v_ucet_polozka_iw.typ_dokladu
  /**
   * Together with FAKTURA, the document types are the four distinct letters F, P, B and I.
   * POKLADNI's "P" is the same string as PRISPEVKOVA_ORGANIZACE and UCET_PLATNY.
   */
  public static final String POKLADNI = "P";
  public static final String  BANKOVNI = "B";
  public static final String INTERNI = "I";

  /**
   * The link codes are all two characters long: the default "--", then "MD" and its reverse "DM".
   */
  public static final String PC_VAZBA_IMPLICITNI = "--";
  public static final String PC_VAZBA_MD = "MD";  // vazba ok_ucet_predkontace_polozka.strana s podtypem funke u okc_akce
  public static final String PC_VAZBA_DM = "DM";



  // barvy pro okova pole

  public static final Color BARVA_NEPRISTUPNY = Color.LIGHT_GRAY;
  /**
   * The colour fields are objects, not compile-time constants. They are read from this interface
   * at run time, and every user gets the same instance. java.awt.Color has no setters, so that
   * shared instance keeps its value.
   */
  public static final Color BARVA_PRISTUPNY = Color.WHITE;
  /**
   * 230,230,230 lies between Color.LIGHT_GRAY (192,192,192) and WHITE (255,255,255). A read-only
   * field therefore looks lighter than an inaccessible one yet still differs from an editable one.
   */
  public static final Color BARVA_JEN_CTENI = new Color(230, 230, 230);
  public static final Color BARVA_POVINNY = Color.YELLOW;
  /**
   * In 211,165,165 the red component is highest, giving a pale reddish tint. The next colour,
   * GRAY, is 128,128,128, darker than any other field colour here.
   */
  public static final Color BARVA_DOBROPIS = new Color(211, 165, 165);
  public static final Color BARVA_UHRADY = Color.GRAY;
  /**
   * In 228,238,220 the green component is highest, so panels get a light greenish tint instead of
   * a neutral grey.
   */
  public static final Color BARVA_PANEL = new Color(228, 238, 220);

// Akce
  public static final int ZADNA_AKCE = -1;
  /**
   * ZADNA_AKCE is -1, below every real action. The real actions come in per-screen blocks that
   * start at multiples of ten (10, 30, 40 up to 520), followed by 900, 1000, 2000, 3000 and 9000.
   * No two action codes share a value, so a new action must take a free number inside its own
   * block.
   */
  public static final int PARTNER_SEZNAM = 10;
  public static final int PARTNER_NOVY = 11;
  /**
   * In most blocks a save action comes right after the screen it saves from, as with NOVY 11 and
   * NOVY_ULOZ 12. Find the matching code by name rather than by adding 1, because some blocks
   * follow a different pattern.
   */
  public static final int PARTNER_NOVY_ULOZ = 12;
  public static final int PARTNER_OPRAVA = 13;
  public static final int PARTNER_OPRAVA_ULOZ = 14;
  public static final int PARTNER_DETAIL = 15;
  public static final int PARTNER_QBE = 16;
  public static final int PARTNER_QBE_ZOBRAZ = 17;
  public static final int PARTNER_ZRUS  = 18;
  public static final int PARTNER_KOPIE  = 19;
  public static final int PARTNER_VYBER  = 20;
  public static final int PARTNER_VYBER_NACTI  = 21;


  public static final int CISELNIK_U_SEZNAM = 30;
  /**
   * Codebook codes come in U/S pairs with U first, one higher for S: 30/31, 35/36 and 37/38.
   * OPRAVA, OPRAVA_ULOZ and DETAIL have no U/S variants.
   */
  public static final int CISELNIK_S_SEZNAM = 31;
  public static final int CISELNIK_OPRAVA = 32;
  public static final int CISELNIK_OPRAVA_ULOZ = 33;
  public static final int CISELNIK_DETAIL = 34;
  public static final int CISELNIK_U_QBE = 35;
  public static final int CISELNIK_S_QBE = 36;
  public static final int CISELNIK_U_QBE_ZOBRAZ = 37;
  public static final int CISELNIK_S_QBE_ZOBRAZ = 38;



  public static final int CISELNIK_RADA_SEZNAM = 40;
  public static final int CISELNIK_RADA_OPRAVA = 41;
  public static final int CISELNIK_RADA_OPRAVA_ULOZ = 42;
  public static final int CISELNIK_RADA_NOVY = 43;
  public static final int CISELNIK_RADA_NOVY_ULOZ = 44;
  public static final int CISELNIK_RADA_ZRUS = 45;


  public static final int CISELNIK_ROZVRH_SEZNAM = 50;
  public static final int CISELNIK_ROZVRH_OPRAVA = 51;
  public static final int CISELNIK_ROZVRH_OPRAVA_ULOZ = 52;
  public static final int CISELNIK_ROZVRH_QBE = 53;
  public static final int CISELNIK_ROZVRH_QBE_ZOBRAZ = 54;
  public static final int CISELNIK_ROZVRH_DETAIL = 55;
  public static final int CISELNIK_ROZVRH_NOVY = 56;
  public static final int CISELNIK_ROZVRH_NOVY_ULOZ = 57;
  public static final int CISELNIK_ROZVRH_KOPIE = 58;
  public static final int CISELNIK_ROZVRH_ZRUS = 59;
  public static final int CISELNIK_ROZVRH_ZNEPLATNI = 60;
  public static final int CISELNIK_ROZVRH_VYBER = 61;
  public static final int CISELNIK_ROZVRH_VYBER_NACTI = 62;
  public static final int CISELNIK_ROZVRH_VYBER_PS = 63;
  public static final int CISELNIK_ROZVRH_OBNOV_PLATNOST = 64;

  public static final int CISELNIK_MENA_SEZNAM = 70;
  public static final int CISELNIK_MENA_OPRAVA = 71;
  public static final int CISELNIK_MENA_OPRAVA_ULOZ = 72;
  public static final int CISELNIK_MENA_DETAIL = 73;
  public static final int CISELNIK_MENA_NOVY = 74;
  public static final int CISELNIK_MENA_NOVY_ULOZ = 75;
  public static final int CISELNIK_MENA_ZRUS = 76;
  /**
   * The two currency download actions, 77 and 78, are separate from the global STAHNI_KURZ 2000,
   * so each of the three needs its own handling.
   */
  public static final int CISELNIK_MENA_STAHNI_ROCNI_KURZ = 77;
  public static final int CISELNIK_MENA_STAHNI_KURZOVNI_LISTEK = 78;






  /**
   * The invoice block runs from 90 to 106, seventeen codes. Blocks are not of a fixed width, and
   * the next one begins at 130.
   */
  public static final int FAKTURA_SEZNAM = 90;
  public static final int FAKTURA_QBE = 91;
  public static final int FAKTURA_QBE_ZOBRAZ = 92;
  public static final int FAKTURA_DETAIL = 93;
  public static final int FAKTURA_NOVY = 94;
  public static final int FAKTURA_NOVY_ULOZ = 95;
  public static final int FAKTURA_KOPIE = 96;
  public static final int FAKTURA_OPRAVA = 97;
  public static final int FAKTURA_OPRAVA_ULOZ = 98;
  public static final int FAKTURA_NOVY_NULOVY = 99;
  public static final int FAKTURA_ZRUS_VYNULOVANIM = 100;
  public static final int FAKTURA_ZRUS_POSLEDNI = 101;
  public static final int FAKTURA_UZAMCENI_SCHVALENI = 102;
  public static final int FAKTURA_ODEMKNUTI = 103;
  public static final int FAKTURA_UHRADY = 104;
  public static final int FAKTURA_NOVY_DIALOG = 105;
  public static final int FAKTURA_NOVY_NULOVY_DIALOG = 106;



  public static final int PARAMETRY_UJ = 130;
  public static final int PARAMETRY_UJ_OPRAVA_ULOZ = 131;


  public static final int CISELNIK_PREDKONTACE_SEZNAM = 150;
  public static final int CISELNIK_PREDKONTACE_DETAIL = 151;
  public static final int CISELNIK_PREDKONTACE_NOVY = 152;
  public static final int CISELNIK_PREDKONTACE_NOVY_ULOZ = 153;
  public static final int CISELNIK_PREDKONTACE_KOPIE = 154;
  public static final int CISELNIK_PREDKONTACE_OPRAVA = 155;
  public static final int CISELNIK_PREDKONTACE_OPRAVA_ULOZ = 156;
  public static final int CISELNIK_PREDKONTACE_ZRUS = 157;
  public static final int CISELNIK_PREDKONTACE_VYBER = 158;
  public static final int CISELNIK_PREDKONTACE_VYBER_NACTI = 159;


  public static final int UZIVATELE_SEZNAM = 170;
  public static final int UZIVATELE_NOVY = 171;
  public static final int UZIVATELE_NOVY_ULOZ = 172;
  public static final int UZIVATELE_KOPIE = 173;
  public static final int UZIVATELE_OPRAVA = 174;
  public static final int UZIVATELE_OPRAVA_ULOZ = 175;
  public static final int UZIVATELE_ZRUS = 176;

  public static final int OBDOBI_NOVY = 190;
  public static final int OBDOBI_NOVY_ULOZ = 191;
  /**
   * OBDOBI_OPRAVA_ULOZ 192 is the only OPRAVA entry in this block; there is no matching
   * OBDOBI_OPRAVA screen code.
   */
  public static final int OBDOBI_OPRAVA_ULOZ = 192;
  public static final int OBDOBI_ZRUS = 193;


  public static final int CISELNIK_POKLADNA_SEZNAM = 210;
  public static final int CISELNIK_POKLADNA_DETAIL = 211;
  public static final int CISELNIK_POKLADNA_NOVY = 212;
  public static final int CISELNIK_POKLADNA_NOVY_ULOZ = 213;
  public static final int CISELNIK_POKLADNA_KOPIE = 214;
  public static final int CISELNIK_POKLADNA_OPRAVA = 215;
  public static final int CISELNIK_POKLADNA_OPRAVA_ULOZ = 216;
  public static final int CISELNIK_POKLADNA_ZRUS = 217;

  /**
   * Cash documents use 230 to 243. The same offsets recur for bank statements, so the order of the
   * first twelve entries should stay aligned between the two blocks.
   */
  public static final int POKLADNI_DOKLAD_SEZNAM = 230;
  public static final int POKLADNI_DOKLAD_QBE = 231;
  public static final int POKLADNI_DOKLAD_QBE_ZOBRAZ = 232;
  public static final int POKLADNI_DOKLAD_NOVY_DIALOG = 233;
  public static final int POKLADNI_DOKLAD_UHRADA_DIALOG = 234;
  public static final int POKLADNI_DOKLAD_DETAIL = 235;
  public static final int POKLADNI_DOKLAD_NOVY = 236;
  public static final int POKLADNI_DOKLAD_NOVY_ULOZ = 237;
  public static final int POKLADNI_DOKLAD_KOPIE = 238;
  public static final int POKLADNI_DOKLAD_OPRAVA = 239;
  public static final int POKLADNI_DOKLAD_OPRAVA_ULOZ = 240;
  public static final int POKLADNI_DOKLAD_UHRADA_NOVY = 241;
  public static final int POKLADNI_DOKLAD_NOVY_NULOVY_DIALOG = 242;
  public static final int POKLADNI_DOKLAD_NOVY_NULOVY = 243;


  public static final int BUCET_UJ_SEZNAM = 250;
  public static final int BUCET_UJ_NOVY = 251;
  public static final int BUCET_UJ_NOVY_ULOZ = 252;
  public static final int BUCET_UJ_KOPIE = 253;
  public static final int BUCET_UJ_OPRAVA = 254;
  public static final int BUCET_UJ_OPRAVA_ULOZ = 255;
  public static final int BUCET_UJ_ZRUS = 256;



  public static final int PRIMY_VSTUP_SEZNAM = 270;
  public static final int PRIMY_VSTUP_ZMENIT_AKCE = 271;
  public static final int PRIMY_VSTUP_ZMENIT_UCET_SA = 272;
  public static final int PRIMY_VSTUP_ROZDELIT_DENIK = 273;
  public static final int PRIMY_VSTUP_SLOUCIT_DENIK = 274;
  public static final int PRIMY_VSTUP_ZRUSIT_POLOZKU = 275;
  /**
   * The PRIMY_VSTUP save codes sit five above their screens rather than one: ZMENIT_AKCE 271 saves
   * through 276, ZMENIT_UCET_SA 272 through 277 and ROZDELIT_DENIK 273 through 278.
   */
  public static final int PRIMY_VSTUP_ZMENIT_AKCE_ULOZ = 276;
  public static final int PRIMY_VSTUP_ZMENIT_UCET_SA_ULOZ = 277;
  public static final int PRIMY_VSTUP_ROZDELIT_DENIK_ULOZ = 278;

  public static final int BLOKACE_AUDIT_SEZNAM = 290;
  public static final int BLOKACE_AUDIT_QBE = 291;
  public static final int BLOKACE_AUDIT_DETAIL = 292;
  public static final int BLOKACE_AUDIT_UZAMCENI = 293;
  public static final int BLOKACE_AUDIT_UZAMCENI_VSECH = 294;
  public static final int BLOKACE_AUDIT_ODEMKNUTI = 295;
  public static final int BLOKACE_AUDIT_ODEMKNUTI_VSECH = 296;
  /**
   * BLOKACE_AUDIT_QBE_ZOBRAZ is 297, at the end of its block and not next to BLOKACE_AUDIT_QBE
   * 291.
   */
  public static final int BLOKACE_AUDIT_QBE_ZOBRAZ = 297;



  /**
   * Offsets 0 to 11 here match the cash document block one for one. For example, 310 + 7 = 317 is
   * NOVY_ULOZ, just as 230 + 7 = 237. The NULOVY pair sits at +16/+17 here but at +12/+13 in cash
   * documents, because the four NOVA_POLOZKA codes, 322 to 325, come first.
   */
  public static final int BANKOVNI_VYPIS_SEZNAM = 310;
  public static final int BANKOVNI_VYPIS_QBE = 311;
  public static final int BANKOVNI_VYPIS_QBE_ZOBRAZ = 312;
  public static final int BANKOVNI_VYPIS_NOVY_DIALOG = 313;
  public static final int BANKOVNI_VYPIS_UHRADA_DIALOG = 314;
  public static final int BANKOVNI_VYPIS_DETAIL = 315;
  public static final int BANKOVNI_VYPIS_NOVY = 316;
  public static final int BANKOVNI_VYPIS_NOVY_ULOZ = 317;
  public static final int BANKOVNI_VYPIS_KOPIE = 318;
  public static final int BANKOVNI_VYPIS_OPRAVA = 319;
  public static final int BANKOVNI_VYPIS_OPRAVA_ULOZ = 320;
  public static final int BANKOVNI_VYPIS_UHRADA_NOVY = 321;
  public static final int BANKOVNI_VYPIS_NOVA_POLOZKA_DIALOG = 322;
  public static final int BANKOVNI_VYPIS_NOVA_POLOZKA = 323;
  public static final int BANKOVNI_VYPIS_NOVA_POLOZKA_UHRADA_DIALOG = 324;
  public static final int BANKOVNI_VYPIS_NOVA_POLOZKA_UHRADA = 325;
  public static final int BANKOVNI_VYPIS_NOVY_NULOVY_DIALOG = 326;
  public static final int BANKOVNI_VYPIS_NOVY_NULOVY = 327;


  public static final int CLENSKE_PRISPEVKY_SEZNAM = 340;
  public static final int CLENSKE_PRISPEVKY_NOVY_DIALOG = 341;
  public static final int CLENSKE_PRISPEVKY_NOVY_POKLADNOU = 342;
  public static final int CLENSKE_PRISPEVKY_NOVY_BANKOU = 343;

  public static final int GRANT_SEZNAM = 360;
  public static final int GRANT_NOVY_DIALOG = 361;
  public static final int GRANT_NOVY = 362;
  public static final int GRANT_OPRAVA = 363;
  public static final int GRANT_DETAIL = 364;
  public static final int GRANT_NOVY_ULOZ = 365;
  public static final int GRANT_OPRAVA_ULOZ = 366;

  public static final int PS_ZOBRAZ = 380;
  public static final int PS_OPRAVA_ULOZ = 381;
  public static final int PS_NOVY_ULOZ = 382;
  public static final int PS_POTVRD = 383;
  public static final int PS_ZRUS = 384;

  public static final int INTERNI_DOKLAD_SEZNAM = 400;
  public static final int INTERNI_DOKLAD_NOVY_DIALOG = 401;
  public static final int INTERNI_DOKLAD_NOVY = 402;
  public static final int INTERNI_DOKLAD_OPRAVA = 403;
  public static final int INTERNI_DOKLAD_DETAIL = 404;
  public static final int INTERNI_DOKLAD_NOVY_ULOZ = 405;
  public static final int INTERNI_DOKLAD_OPRAVA_ULOZ = 406;
  public static final int INTERNI_DOKLAD_QBE = 407;
  public static final int INTERNI_DOKLAD_QBE_ZOBRAZ = 408;
  public static final int INTERNI_DOKLAD_KOPIE = 409;
  public static final int INTERNI_DOKLAD_NOVY_NULOVY_DIALOG = 410;
  public static final int INTERNI_DOKLAD_NOVY_NULOVY = 411;

  public static final int PLATEBNI_PRIKAZ_SEZNAM = 420;
  public static final int PLATEBNI_PRIKAZ_QBE = 421;
  public static final int PLATEBNI_PRIKAZ_QBE_ZOBRAZ = 422;
  public static final int PLATEBNI_PRIKAZ_TISK = 423;

  /**
   * Each report block, at 440, 460 and 480, uses the same three offsets: the base, QBE at base+1
   * and QBE_ZOBRAZ at base+2.
   */
  public static final int SESTAVA_FAKTURA_DOKLAD = 440;
  public static final int SESTAVA_FAKTURA_DOKLAD_QBE = 441;
  public static final int SESTAVA_FAKTURA_DOKLAD_QBE_ZOBRAZ = 442;
  public static final int SESTAVA_PD_DOKLAD = 460;
  public static final int SESTAVA_PD_DOKLAD_QBE = 461;
  public static final int SESTAVA_PD_DOKLAD_QBE_ZOBRAZ = 462;

  public static final int SESTAVA_FAKTURA_SESTAVA = 480;
  public static final int SESTAVA_FAKTURA_SESTAVA_QBE = 481;
  public static final int SESTAVA_FAKTURA_SESTAVA_QBE_ZOBRAZ = 482;

  public static final int SABLONY_SEZNAM = 500;
  public static final int SABLONY_NOVY = 501;
  public static final int SABLONY_NOVY_ULOZ = 502;
  public static final int SABLONY_KOPIE = 503;
  public static final int SABLONY_OPRAVA = 504;
  public static final int SABLONY_OPRAVA_ULOZ = 505;
  public static final int SABLONY_ZRUS = 506;
  public static final int SABLONY_DETAIL = 507;


  public static final int ZAVERKA_SEZNAM = 520;
  public static final int ZAVERKA_PREDBEZNA = 521;
  public static final int ZAVERKA_PREDBEZNA_ULOZ = 522;
  public static final int ZAVERKA_KONECNA = 523;
  public static final int ZAVERKA_KONECNA_ULOZ = 524;
  public static final int ZAVERKA_OTEVRENI_OBDOBI = 525;
  public static final int ZAVERKA_OPRAVA_KONCE_OBDOBI = 526;
  public static final int ZAVERKA_OPRAVA_KONCE_OBDOBI_ULOZ = 527;
  public static final int ZAVERKA_TISK_OBDOBI = 528;
  public static final int ZAVERKA_ZRUS_OBDOBI = 529;


  /**
   * The document-journal codes 900 to 907 stand apart from the per-screen blocks, well above the
   * last of them at 529.
   */
  public static final int DOKLAD_DENIK_NOVY_ULOZ = 900;
  public static final int DOKLAD_DENIK_OPRAVA_ULOZ = 901;
  public static final int DOKLAD_DENIK_ZRUS = 902;
  public static final int DOKLAD_UZAMCEN = 903;
  public static final int DOKLAD_DENIK_ZRUS_VYNULOVANIM = 904;
  public static final int DOKLADY_SEZNAM = 905;
  public static final int DOKLADY_QBE = 906;
  public static final int DOKLADY_QBE_ZOBRAZ = 907;

  // globalni
  public static final int CHYBA = 1000;
  /**
   * The global codes run from 1000 to 1008 with no gap. They are lower than STAHNI_KURZ 2000 and
   * VOLBA_UZEL 3000, which have no neighbours.
   */
  public static final int KONEC_PROGRAMU = 1001;
  public static final int NAPOVEDNI_RADEK = 1002;
  public static final int STROMOVE_MENU = 1003;
  public static final int ZRUS_IFRAME = 1004;
  public static final int UVOD = 1005;
  public static final int SHOW_OBLIBENE = 1006;
  public static final int DEMO = 1007;
  public static final int NASTAVENI_ULOZ = 1008;

  public static final int STAHNI_KURZ = 2000;

  public static final int VOLBA_UZEL = 3000;

  public static final int DOTAZ_TISK  = 9000;
  public static final int OBECNY_TISK  = 9001;

  public static final int TISK_AKCE = 9004;
  public static final int TISK_PREDKONTACE = 9005;
  public static final int TISK_UCETNI_ROZVRH = 9006;
  /**
   * From here on, a report code is usually followed by a _NACTI code one higher, as in 9007/9008
   * and 9028/9029. The exceptions are FAKTURA_DOKLAD 9011, PD_DOKLAD 9012, POHLEDAVKY 9025 and
   * ZAVAZKY 9026, which have no _NACTI code. VYHODNOCENI_AKCI_S_NAHRADNI_NACTI 9027 has no report
   * code of its own.
   */
  public static final int TISK_POHYBY_NA_UCTU = 9007;
  public static final int TISK_POHYBY_NA_UCTU_NACTI = 9008;
  public static final int TISK_UCETNI_DENIK = 9009;
  public static final int TISK_UCETNI_DENIK_NACTI = 9010;
  public static final int TISK_FAKTURA_DOKLAD = 9011;
  public static final int TISK_PD_DOKLAD = 9012;
  public static final int TISK_POKLADNI_DENIK = 9013;
  public static final int TISK_POKLADNI_DENIK_NACTI = 9014;
  public static final int TISK_AMERICKY_DENIK = 9015;
  public static final int TISK_AMERICKY_DENIK_NACTI = 9016;
  public static final int TISK_HLAVNI_KNIHA = 9017;
  public static final int TISK_HLAVNI_KNIHA_NACTI = 9018;
  public static final int TISK_PREDVAHA = 9019;
  public static final int TISK_PREDVAHA_NACTI = 9020;
  public static final int TISK_VYHODNOCENI_AKCI = 9021;
  public static final int TISK_VYHODNOCENI_AKCI_NACTI = 9022;
  public static final int TISK_ROZVAHA = 9023;
  public static final int TISK_ROZVAHA_NACTI = 9024;
  public static final int TISK_POHLEDAVKY = 9025;
  public static final int TISK_ZAVAZKY = 9026;
  public static final int TISK_VYHODNOCENI_AKCI_S_NAHRADNI_NACTI = 9027;
  public static final int TISK_VYSLEDOVKA = 9028;
  public static final int TISK_VYSLEDOVKA_NACTI = 9029;



  //  Ciselniky
  public static final int C_MENA                 = -100;
  /**
   * Codebook numbers split by sign: these seven are negative, from -100 to -106, and the rest are
   * positive. A test such as value < 0 separates the two sets.
   */
  public static final int C_RADA                 = -101;
  public static final int C_ROZVRH               = -102;
  public static final int C_PREDKONTACE          = -103;
  public static final int C_OBDOBI               = -104;
  public static final int C_POKLADNA             = -105;
  public static final int C_BUCTY_UJ             = -106;

  /**
   * The positive codebook numbers range from 1 to 30 with gaps. They overlap window modes,
   * transaction classes and the first action block; for example, C_DPH 10 equals PARTNER_SEZNAM.
   */
  public static final int C_AKCE                        = 1;
  public static final int C_TYP_PARTNERA                = 2;
  public static final int C_PRAVNI_FORMA                = 3;
  public static final int C_ZEME                        = 4;
  public static final int C_OSLOVENI                    = 5;
  public static final int C_TITUL_PRED                  = 6;
  public static final int C_TITUL_ZA                    = 7;
  public static final int C_JAZYK_KOMUNIKACE_KONTAKTU   = 8;
  public static final int C_DPH                         = 10;
  public static final int C_KONSTANTNI_SYMBOL           = 11;
  public static final int C_FORMA_PLATBY                = 12;
  public static final int C_UMISTENI_MAJETKU            = 14;
  public static final int C_TYP_DOKLADU                 = 20;
  public static final int C_PODTYP_DOKLADU_FUNKCE       = 21;
  public static final int C_STAV_UCETNIHO_OBDOBI        = 22;
  public static final int C_TYP_UCTU                    = 23;
  public static final int C_KOD_TISKOVA_SABLONA         = 25;
  public static final int C_TYP_MAJETKU                 = 30;


// typy kontroly
  public static final int K_LZE_UCTOVAT = 10000;
  /**
   * The check results 10000 to 10003 lie above every action code, so an int holding either kind
   * cannot be misread. K_LZE_UCTOVAT is the only result that allows posting; the three that follow
   * each refuse it.
   */
  public static final int K_NELZE_UCTOVAT_CZK_CZK = 10001;
  public static final int K_NELZE_UCTOVAT_CM2_MD = 10002;
  public static final int K_NELZE_UCTOVAT_CM2_DAL = 10003;





}
