package cz.sysazo.lib.xml.dom.transport;

/**
 * Rozhraní umožňující přenášet libovolné hodnoty do a ze stringu
 */

public interface TransformObject
{
    /**
     * Zapíše hodnotu do stringu
     * @param newObject
     * @return {@link String} reprezentující objekt
     */
    public String writeToString(Object newObject);

    /**
     * Přečte hodnotu ze stringu
     * @param newObject řetězec reprezentující obajekt
     * @return nově vytvořený objekt
     */
    public Object readFromString(String newObject);

}
