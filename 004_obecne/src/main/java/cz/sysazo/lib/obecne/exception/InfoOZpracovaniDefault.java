/*
 * Supplies fixed Czech error texts for the user plus a registration code taken from the current
 * clock in milliseconds, from which getTextProUzivatele builds its message.
 */
package cz.sysazo.lib.obecne.exception;

/**
 * Defaultni implementace, jestli se tato třída neinicializuje tak běží tato verze.
 * 
 */
public class InfoOZpracovaniDefault implements InfoOZpracovaniInt
{
    public Long getKodRegistraceChyby()
    {
        // Each call reads the clock again, so two calls can return different codes.
        return new Long(System.currentTimeMillis());
    }
    
    public String getHlavickaProUzivatele()
    {
        return "Chyba aplikace";
    }
    
    public String getTextHlavniProUzivatele()
    {
        return "Na stránce došlo k chybě. Omlouváme se za způsobené problémy.";
    }
    
    public String getTextProUzivatele()
    {
        // The code is fetched twice, so the number shown comes from the second call; it is never
        // null here, so the first branch is used only by an override returning null.
        return (getKodRegistraceChyby() == null  ? "Chyba byla zaregistrována." 
           : "Chyba byla evidována pod registračním číslem "+getKodRegistraceChyby().toString()+".");
    }

    public String getAplikaceNazev()
    {
        return "";
    }
}
