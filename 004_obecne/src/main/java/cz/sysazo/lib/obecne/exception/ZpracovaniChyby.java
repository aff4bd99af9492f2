package cz.sysazo.lib.obecne.exception;

/**
 * Zpracování chyby a nahrání dat pro uzivatele.
 *
 */
public class ZpracovaniChyby
{
    private static ZpracovaniChybyInt vlastniTrida;

    /**
     * Nastavi vlastni implementaci zpracovani chyb.
     *
     * @param trida
     */
    public static void init(ZpracovaniChybyInt trida)
    { 
        vlastniTrida = trida;
    }

    /**
     * @param trida je pozivatelova trida kvuli vyberu loggeru.
     * @param e je vyjimka
     * @param sBusinessPoznamka je poznamka z volane funkci.
     * @return data o chybe pro uzivatele.
     */
    public static InfoOZpracovaniInt zpracujException(Class trida, Throwable e, String sBusinessPoznamka)
    {
        if (vlastniTrida == null) {
            System.out.print("Nebyla incializovana trida "+ZpracovaniChyby.class.getSimpleName()+" a proto je pouzit default logging chyby!\n");
            e.printStackTrace();
            vlastniTrida = new ZpracovaniChybyDefault();
        }
        return vlastniTrida.zpracujException(trida, e, sBusinessPoznamka);
    }
}
