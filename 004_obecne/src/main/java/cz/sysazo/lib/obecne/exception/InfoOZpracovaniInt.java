package cz.sysazo.lib.obecne.exception;

/**
 * Rozhráni na data o chybě pro zpracováni výjimky.
 * 
 */
public interface InfoOZpracovaniInt
{
    public String getTextProUzivatele();
    
    public String getTextHlavniProUzivatele();

    public Long getKodRegistraceChyby();
    
    public String getHlavickaProUzivatele();

    /**
     * Pro specialni pouziti pro jeden system obsluhujici vice aplikaci a chci tedy
     * rozlisit ktera aplikace chytla tuto chybu.
     */
    public String getAplikaceNazev();
 
}
