package cz.sysazo.lib.obecne;

/**
 * Hodnoty prostredi, ve kterem program bezi.
 */
public class Environment
{
    /** oddelovac radku systemu */
    public static final String sNewLine = System.getProperty("line.separator");
}
