package cz.sysazo.lib.xml.dom.transport;

/**
 * Adapter k {@link TransformObject} s  null podporou čtení a zápisu metod
 */
public abstract class TransformAdapter implements TransformObject
{

    public String write(Object newObject)
    {
        if( newObject==null )
            return "";
        else
            return writeToString(newObject);
    }

    public Object read(String newObject)
    {
        if( newObject==null )
            return null;
        else
            return readFromString(newObject);
    }

    /**
     * Zapíše hodnotu do stringu
     * @param newObject
     * @return {@link String} reprezentující objekt
     */
    public abstract String writeToString(Object newObject);

    /**
     * Přečte hodnotu ze stringu
     * @param newObject řetězec reprezentující obajekt
     * @return nově vytvořený objekt
     */
    public abstract Object readFromString(String newObject );

}
