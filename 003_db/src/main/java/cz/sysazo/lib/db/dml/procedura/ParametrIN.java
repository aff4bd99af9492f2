/*
 * An IN parameter that carries only its SQL type.
 */
package cz.sysazo.lib.db.dml.procedura;

/**
 * IN parametr procedury
 */
public class ParametrIN extends AbstractParametr
{
    public ParametrIN( int newSqlTyp)
    {
        super( AbstractParametr.IN, newSqlTyp);
    }
}
