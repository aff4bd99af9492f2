/*
 * Gathers the program's user-visible Czech texts as interface constants: window and panel titles,
 * button and menu captions, status-bar help, and error, warning and question messages. Several
 * strings carry leading or trailing spaces or a parenthesised suffix so they can be joined to
 * other texts or to field names when a message is built. Help texts are Object arrays rather than
 * Strings because they mix text with entries from Ikony; NapovedaStatusBar.setStatus lays such an
 * array out left to right, turning each String into a text label and each Icon into an icon label.
 */
package cz.sysazo.okbaseone;

public interface KonstantyTextove {
  // Konstanty
  String HESLO_PRO_KODOVANI = "heslo";
  String NESMAZATELNY_UZIVATEL = "Správce";

  // Pattern pro hrubé nalezení přiřazení do předkontací
  char PREDKONTACE_PATTERN = '?';

  // TEXTOVÉ KONSTANTY (TITULKY, TLAČÍTKA, ...)
  // 1. Aplikace
  String T_NAZEV_APLIKACE = " Ekonomický systém OKbase One ";
  String T_NAZEV_APLIKACE_KRATKY = "OKbase One";
  /**
   * Ends with a space so a name appended to it stays separated from the last word.
   */
  String T_V_EKONOMICKEM_SYSTEMU = "V ekonomickém systému ";
  /**
   * The spaces on both sides let it join two titles, for example T_FAKTURA + T_ODDELOVAC +
   * T_SEZNAM gives "Faktura - Seznam".
   */
  String T_ODDELOVAC = " - ";
  //  1.1 Stavy titulků pro panely a formy
  String T_SEZNAM = "Seznam";
  String T_DETAIL = "Detail";
  String T_OPRAVA = "Oprava";
  String T_NOVY = "Nový";
  String T_HLEDANI = "Hledání";
  String T_ZRUSENI = "Zrušení";
  String T_ZNEPLATNENI = "Zneplatnění";
  //  1.2 Stavy titulků pro dialogy
  String T_VYSLEDKY_HLEDANI = "Seznam (filtr)";
  String T_VYBER = "Výběr";
  String T_WARNING = "Upozornění";
  //  1.3 Stavy titulků tlačítek
  //  1.3.1 Obecná tlačítka
  String T_PRIDAT_POLOZKU = "Přidat položku";
  String T_SEZNAM_PRO_TISK_DOKLADU = "Seznam pro tisk dokladu";
  String T_SEZNAM_PRO_TISK_DOKLADU_FILTR = "Seznam pro tisk dokladu (filtr)";
  String T_SEZNAM_PRO_TISK_SESTAVY = "Seznam pro tisk sestavy";
  String T_SEZNAM_PRO_TISK_SESTAVY_FILTR = "Seznam pro tisk sestavy (filtr)";
  //  1.3.2 Tlačítko opravy nebo výběru z menu
  String T_PARTNER = "Partner";
  String T_CISELNIK = "Číselník";
  String T_TISK = "Tisk";
  String T_PARAM_UJ = "Parametry a konfigurace systému";
  String T_RADY_DOKLADU = "Řady dokladů";
  String T_UCETNI_ROZVRH = "Číselník účetního rozvrhu";
  String T_MENA = "Číselník cizích měn";
  String T_FAKTURA = "Faktura";
  String T_FAKTURA_V = "Faktura vydaná";
  String T_FAKTURA_P = "Faktura přijatá";
  String T_POKLADNI_DOKLAD_V = "Pokladní doklad výdajový";
  String T_POKLADNI_DOKLAD_P = "Pokladní doklad příjmový";
  String T_BANKOVNI_VYPIS = "Bankovní výpis";
  String T_BANKOVNI_VYPIS_V = "Bankovní výpis, výdej";
  String T_BANKOVNI_VYPIS_P = "Bankovní výpis, příjem";
  String T_INTERNI_DOKLAD = "Interní doklad";
  String T_FAKTURA_V_Z = "Zálohová faktura vydaná";
  String T_FAKTURA_P_Z = "Zálohová faktura přijatá";
  String T_FAKTURA_V_D = "Dobropis vydaný";
  String T_FAKTURA_P_D = "Dobropis přijatý";
  /**
   * Starts with a space and in lower case, so it reads as a suffix: T_FAKTURA_V + T_V_CIZIMENE
   * gives "Faktura vydaná v cizí měně".
   */
  String T_V_CIZIMENE = " v cizí měně";
  String T_UZIVATELE = "Uzivatelé";
  String T_PREDKONTACE = "Číselník předkontací";
  String T_OBDOBI = "Účetní období";
  String T_POKLADNA = "Číselník pokladen";
  String T_POKLADNI_DOKLAD = "Pokladní doklad";
  String T_DOKLADY_K_UHRADE = "Doklady k úhradě";
  String T_BUCTY_UJ = "Vlastní bankovní účty";
  String T_PRIMY_VSTUP = "Přímý vstup do deníku";
  String T_PV_ZMENA_AKCI = "Změna akcí";
  String T_PV_ZMENA_UCTU = "Změna účtů";
  String T_PV_ROZDELIT_DENIK = "Rozdělit deník";
  String T_BLOKACE_AUDIT = "Blokace / audit";
  String T_CLENSKE_PRISPEVKY = "Členské příspěvky";
  String T_GRANT     = "Granty, dotace, dary";
  String T_PS        = "Počáteční stavy účtů";
  String T_DOKLAD    = "Doklad";
  String T_PLATEBNI_PRIKAZ = "Platební příkaz";
  //  1.3.3 Účetní sestavy
  String T_AMERICKY_DENIK = "Americký deník";
  String T_UCETNI_DENIK = "Účetní deník";
  String T_POHYBY_NA_UCTU = "Pohyby na účtu";
  String T_POKLADNI_DENIK = "Pokladní deník";
  String T_HLAVNI_KNIHA = "Hlavní kniha";
  String T_VYHODNOCENI_AKCI = "Vyhodnocení akcí";
  String T_PREDVAHA = "Předvaha";
  String T_ROZVAHA = "Rozvaha";
  String T_VYSLEDOVKA = "Výsledovka";
  String T_SABLONY = "Číselník tiskových šablon";
  //  1.3.4 Závěrka
  String T_ZAVERKA = "Závěrka";
  String T_ZAVERKA_SEZNAM = "Závěrka - seznam období";
  String T_ZAVERKA_PREDBEZNA = "Předběžná závěrka";
  String T_ZAVERKA_KONECNA = "Konečná závěrka";
  String T_ZAVERKA_OPRAVA_KONCE_OBDOBI = "Závěrka - Oprava konce období";

  // 2. Help message - stavový řádek
  Object[] H_HLAVNI = {"Zvolte předmět nebo činnost ze stromového menu v panelu vlevo nebo z hlavního menu v horním řádku okna. Pro nápovědu stiskněte kdykoliv tlačítko ", Ikony.I_NAPOVEDA, " nebo klávesu <F1>."};
  /**
   * One text element and no icon, so the status bar shows a single label.
   */
  Object[] H_LFRM = {"Vyberte (označte) řádek v tabulce, pokud je třeba, a zvolte operaci tlačítkem z nástrojové lišty (je obvykle v horní části pod hlavním menu). Podržením myši nad tlačítkem získáte nápovědu."};
  Object[] H_DFRM_HLEDANI = {"Zadejte kritéria pro vyhledání a odešlete tlačítkem ", Ikony.I_POTVRZENI, ". Vyhledají a zobrazí se záznamy, které budou vyhovovat všem zadaným hodnotám. Pro zrušení vyhledávání stiskněte ", Ikony.I_CANCEL, "."};
  Object[] H_DFRM_NOVY_OPRAV = {"Zadejte údaje a odešlete k uložení tlačítkem ", Ikony.I_POTVRZENI, ". Pro návrat bez uložení stiskněte ", Ikony.I_CANCEL, "."};
  Object[] H_DFRM_DETAIL = {"Po ukončení prohlížení stiskněte tlačítko ", Ikony.I_ZPET, " pro zavření okna a návrat."};
  Object[] H_DFRM = {"Zadejte údaje a odešlete tlačítkem ", Ikony.I_POTVRZENI, ". Pro ukončení operace a návrat stiskněte ", Ikony.I_CANCEL, "."};
  Object[] H_DFRM_POPUP = {"Vyberte (označte) v požadovaný řádek ze seznamu a pro pokračování stiskněte tlačítko ", Ikony.I_POTVRZENI, ". Pro ukončení bez výběru a návrat stiskněte ", Ikony.I_CANCEL, "."};
  Object[] H_PLATEBNI_PRIKAZ = {"Vyberte (zaškrtněte) doklady pro úhradu platebním příkazem a stiskněte tlačítko ", Ikony.I_TISK, "."};

  // 3. Chybové texty
  String E_CHYBA_DB = "Chyba v databázi";
  String E_CHYBA = "Chyba";
  String E_SPATNE_HESLO = "Špatné heslo";
  String E_UZIVATEL_NEEXISTUJE = "Uživatel neexistuje";
  String E_NEZNAMA_CHYBA = "Došlo k neznámé chybě";
  /**
   * A prefix ending in a space, so the name of the missing field can follow it directly.
   */
  String E_MUSITE_VYPLNIT = "Prosím zadejte ";
  /**
   * Also a prefix ending in a space; the E_FORMAT... texts below each begin with a space and add
   * the allowed format or range after the field name.
   */
  String E_SPATNY_FORMAT = "Špatný formát ";
  String E_FORMATY_DATUM = " (povolené formáty: DDMMRR, DDMMRRRR, ?D.?M.???R)";
  String E_FORMAT_CASTKA = " (povolený rozsah (-999 999 999,99 - +999 999 999,99)";
  String E_FORMAT_KURZ   = " (povolený rozsah (-999 999 999,999 999 999 - +999 999 999,999 999 999)";
  String E_FORMAT_CISLO_DOKLADU   = " (povolený rozsah -99999 - +99999)";
  /**
   * Begins and ends with a space so it fits between a field name and a maximum length, e.g. name +
   * this + 50 ends "Zadejte prosím nejvíce 50"; E_JE_MOC_DLOUHA is the feminine form.
   */
  String E_JE_MOC_DLOUHY = " je moc dlouhý. Zadejte prosím nejvíce ";
  String E_JE_MOC_DLOUHA = " je moc dlouhá. Zadejte prosím nejvíce ";
  String E_NENI_PLATNY_UCET = "Tento účet není v účetním rozvrhu nebo není platný";
  String E_NELZE_CM1_CM2 = "Nelze hradit doklad v cizí měně jinou cizí měnou";
  String E_NELZE_UHRADIT_CHYBA_DB = "Došlo k chybě v databázi. Doklady nelze uhradit";
  String E_CISLO_DOKLADU_BYLO_ZMENENO = "Číslo dokladu bylo změněno na unikátní";

  // 4. Varovná hlášení
  String W_OPRAVA_KURZU = "Opravdu si přejete změnit kurz?\nPokud ano, vezměte prosím na vědomí, že budou přepočítány kurzové rozdíly.";
  String W_OPRAVA_PARTNERA = "Opravdu si přejete změnit partnera?\nPokud ano, vezměte prosím na vědomí, že doklad je již párován s jinými doklady.";
  /**
   * Same text as W_OPRAVA_MENY_V_ROZVRHU1 except for the \n after the comma, which breaks it over
   * two lines.
   */
  String W_OPRAVA_MENY_V_ROZVRHU2 = "Na tento účet již bylo účtováno v jiné cizí měně,\npřejete si skutečně provést změnu?";
  String W_OPRAVA_MENY_V_ROZVRHU1 = "Na tento účet již bylo účtováno v jiné cizí měně, přejete si skutečně provést změnu?";
  String W_UNIKATNI_CISLO_DOKLADU = "Dané číslo dokladu už v databázi existuje, bude změněno na unikátní.";

  // 5. Dotazovací hlášení
  String D_VYMAZAT_Z_DB = "Opravdu vybraný záznam vymazat z databáze?";
  String D_ZNEPLATNIT = "Opravdu vybraný záznam označit jako neplatný?";
  String D_VYNULOVAT = "Opravdu vybraný záznam vynulovat?";
}
