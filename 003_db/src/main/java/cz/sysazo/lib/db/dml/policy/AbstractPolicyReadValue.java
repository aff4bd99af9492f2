/*
 * Holds a value that is loaded lazily from the database. Once a Databaze is set, the first
 * getValue calls the subclass's nactiValueZDB and stores the result through ulozValueZQuery, which
 * marks it as loaded and unchanged. setValue marks the value as changed but does not mark it as
 * loaded. So while a database is set and nothing has been loaded, the next getValue replaces the
 * value set by hand with the loaded one.
 */
package cz.sysazo.lib.db.dml.policy;

import cz.sysazo.lib.db.dml.Databaze;

/**
 * hodnota, ktera se pri nastavene databazi nacte z databaze
 * az pri prvnim volani getValue
 *
 */
public abstract class AbstractPolicyReadValue
{
    Object parentObject;
    String fieldName;
    private Databaze databaze;
    private boolean nacteno;
    private boolean zmeneno;

    private Object value;

    public AbstractPolicyReadValue( Object parent, String fieldName)
    {
        this.parentObject = parent;
        this.fieldName = fieldName;
    }

    public void setDatabaze( Databaze newDatabaze)
    {
        this.databaze = newDatabaze;
    }
    public boolean isDatabaze()
    {
        return this.databaze != null;
    }

    public boolean isNacteno()
    {
        return this.nacteno;
    }
    
    public boolean isZmeneno()
    {
        return this.zmeneno;
    }

    public String getFieldName()
    {
        return this.fieldName;
    }
    
    public Databaze getDatabaze()
    {
        return this.databaze;
    }    
    
    /**
     * Loads only when all three conditions hold. If nactiValueZDB throws, nacteno stays false and
     * the next call tries again; without a database, the stored value is returned as is.
     */
    public Object getValue() throws Exception
    {
        // nacte se z databaze a ulozi
        if ( isDatabaze() && !isNacteno() && isNacistValueZDB())
        {
           ulozValueZQuery( nactiValueZDB( this.databaze, this.parentObject, fieldName));
        }
        return this.value;
    }
    
    /**
     * Hook that subclasses can override to skip loading. Returning false makes getValue return the
     * stored value even when a database is set.
     */
    public boolean isNacistValueZDB()
    {
        return true;
    }

    public abstract Object nactiValueZDB( Databaze databaze, Object parentObject, String fieldName) throws Exception;

    
    //uloží hodnotu a nastaví nacteno = true, zmeneno = false
    public void ulozValueZQuery( Object newValue) throws Exception
    {
        this.value = newValue;
        this.nacteno = true;
        this.zmeneno = false;
    }

    //uloží hodnotu a nastaví zmeneno = true
    public void setValue( Object newValue)
    {
        this.value = newValue;
        this.zmeneno = true;
    }
        
}
