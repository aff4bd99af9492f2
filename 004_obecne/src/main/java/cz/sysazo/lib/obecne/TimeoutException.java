package cz.sysazo.lib.obecne;

/**
 * Volani neskoncilo v casovem limitu (viz Timeout).
 */
public class TimeoutException extends Exception
{
    public TimeoutException(String zprava)
    {
        super(zprava);
    }
}
