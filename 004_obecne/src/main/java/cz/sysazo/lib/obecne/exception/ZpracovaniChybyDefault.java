package cz.sysazo.lib.obecne.exception;

/**
 * Defaultni implemantace, jestli se tato třída neinicializuje tak běží tato verze.
 * 
 */
public class ZpracovaniChybyDefault implements ZpracovaniChybyInt
{
            public InfoOZpracovaniInt zpracujException(Class trida, Throwable e,
                            String poznamka)
            {
            	e.printStackTrace();

                InfoOZpracovaniInt info = new InfoOZpracovaniDefault();

                return info;
            }
    }
