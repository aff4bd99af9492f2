package cz.sysazo.lib.obecne;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Zavola metodu objektu v samostatnem vlakne a ceka na vysledek nejdele dany cas.
 */
public class Timeout
{
    private static Log logger = LogFactory.getLog(Timeout.class);

    private Object vysledek;
    private Throwable vyjimka;

    /**
     * Zavola metodu jmenoMetody rozhrani trida na objektu a ceka nejdele timeoutMs (0 = bez limitu).
     * Vyjimka volane metody se vyhodi dal tak, jak ji metoda vyhodila.
     *
     * @throws TimeoutException metoda neskoncila v limitu
     */
    public Object proved(final Object objekt, Class trida, String jmenoMetody, Class[] typyParametru,
                         final Object[] parametry, long timeoutMs) throws TimeoutException, Throwable
    {
        final Method metoda = trida.getMethod(jmenoMetody, typyParametru);
        Thread vlakno = new Thread("Timeout " + jmenoMetody)
        {
            public void run()
            {
                try
                {
                    vysledek = metoda.invoke(objekt, parametry);
                } catch (InvocationTargetException ex)
                {
                    vyjimka = ex.getTargetException();
                } catch (Throwable ex)
                {
                    vyjimka = ex;
                }
            }
        };
        vlakno.setDaemon(true);
        vlakno.start();
        vlakno.join(timeoutMs);
        // po skonceni vlakna (isAlive() == false) jsou jeho zapisy viditelne
        if (vlakno.isAlive())
        {
            logger.error("metoda " + jmenoMetody + " neskoncila do " + timeoutMs + " ms");
            throw new TimeoutException("metoda " + jmenoMetody + " neskoncila do " + timeoutMs + " ms");
        }
        if (vyjimka != null)
        {
            throw vyjimka;
        }
        return vysledek;
    }
}
