package cz.sysazo.lib.obecne;

/**
 * Obecne pomocne funkce pro retezce.
 */
public class ObecneUtils
{
    /**
     * true - retezec je null nebo obsahuje jen mezery
     */
    public static boolean isEmpty(String s)
    {
        return s == null || s.trim().length() == 0;
    }

    /**
     * Prida retezec do bufferu, pokud buffer neni prazdny, vlozi pred nej oddelovac.
     * Prazdny retezec se nepridava.
     */
    public static void appendStringBuffer(StringBuffer sb, String s, String oddelovac)
    {
        if (s == null || s.length() == 0)
        {
            return;
        }
        if (sb.length() > 0)
        {
            sb.append(oddelovac);
        }
        sb.append(s);
    }

    /**
     * Prida do bufferu radek ukonceny oddelovacem radku.
     */
    public static void appendLineStringBuffer(StringBuffer sb, String radek)
    {
        sb.append(radek).append(Environment.sNewLine);
    }
}
