package cz.sysazo.lib.obecne.util;

/**
 * poznamky:
 * 
 * pro jednodussi osetreni toho ze se jeden objekt muze nachazet jen v jednom baliku, muzeme to 
 * osetrit i ve Vectoru (nemuze dvakrat obsahovat jeden objekt - equals i compare
 */
class Balik
{
	private Object objekt;
	private long casPosledniAktivity;  

    Balik(Object objekt)
    {
        if (objekt == null) {
            throw new IllegalArgumentException("parametr nesmi byt null");
        }
        this.objekt = objekt;
        this.casPosledniAktivity = 0L;
    }

    public void setCasPosledniAktivity(long casPosledniAktivity)
    {
        this.casPosledniAktivity = casPosledniAktivity;
    }

    public long getCasPosledniAktivity()
    {
        return casPosledniAktivity;
    }

    public Object getObjekt()
    {
        return objekt;
    }
}
