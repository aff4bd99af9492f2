package cz.sysazo.lib.obecne.exception;

/**
 * Rozhrání zpracováni výjimky.
 *
 */
public interface ZpracovaniChybyInt
{

    /**
     * @param trida je pozivatelova trida kvuli vyberu loggeru.
     * @param e je vyjimka
     * @param sBusinessPoznamka je poznamka z volane funkci.
     * @return data o chybe pro uzivatele.
     */
    public InfoOZpracovaniInt zpracujException(Class trida, Throwable e, String sBusinessPoznamka);

}
