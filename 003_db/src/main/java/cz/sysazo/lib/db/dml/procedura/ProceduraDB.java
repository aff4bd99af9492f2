/*
 * Builds and runs a JDBC call to a stored procedure. Parameters are added in call order, and IN
 * values are supplied separately through setINParametry. execute binds those values, registers OUT
 * parameters, runs the statement, and then lets each OUT parameter store its value into the
 * caller's result object. getPLSqlVolani turns the procedure name and parameter count into the
 * call text, and both execute and toString use it. Struct mappings collected by addMapStrucType
 * are put into the connection's type map before the statement is prepared.
 */
package cz.sysazo.lib.db.dml.procedura;

import cz.sysazo.lib.db.dml.InterfaceExecuteQuery;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ProceduraDB implements InterfaceExecuteQuery {
    private static Log logger = LogFactory.getLog(ProceduraDB.class);

    /** název procedury s packagem */
    String volani;
    /** návratová hodnota je očekávaný parametr - první parametr*/
    boolean navratova_hodnota = false;
    /** cíl kam si volající uloží výsledek procedury*/
    Object objectVyledek;
    /** zde jsou všechny parametry procedury*/
    ParametryProcedury parametry = new ParametryProcedury();
    /** hodnoty IN parametrů procedury*/
    Object[] paramIN;
    /** Ztotožnění structů oracle s třídami*/
    ArrayList mapStruct = new ArrayList();

    public ProceduraDB ( String newVolani, boolean newNavratovaHodnota) {
        volani = newVolani;
        navratova_hodnota = newNavratovaHodnota;
    }

    public void setObjectVysledek(Object newObjectVysledek) {
        objectVyledek = newObjectVysledek;
    }

    /**
     * The order of addition fixes each parameter's placeholder position; with a return value, the
     * first parameter added is the one bound to the leading "? :=".
     */
    public void addParametr(AbstractParametr newParametr) {
        parametry.addParametr(newParametr);
    }
    /**
    * Ztotožnění structu oracle s třídou
     * @param newOracleTyp : název typu oracle
    */
    public void addMapStrucType(String newOracleTyp, Class newValueClass) {
        mapStruct.add( new MapStructDataType( newOracleTyp, newValueClass) );
    }

    public String getVolani() {
        return volani;
    }

    /**
     * vrací PLSql volání procedury s parametry
     * @return
     */
    public String getPLSqlVolani() {
        StringBuffer buffer = new StringBuffer();
        int zacatek_index_param = 0;
        buffer.append("call ");
        // With a return value the first parameter takes the ? before :=, so the loop starts at 1
        // and the argument list gets one ? fewer; e.g. three parameters give "{call ? :=
        // pkg.proc(?, ? )}", while without it two parameters give "call pkg.proc(?, ? )" with no
        // braces.
        if (navratova_hodnota) {
            buffer.append("? := ");
            zacatek_index_param = 1;
        }
        buffer.append( volani + "(");
        for (int i = zacatek_index_param; i < parametry.seznam.size(); i++) {
            buffer.append("?");
            // A comma goes after every placeholder except the last one.
            if (i < (parametry.seznam.size()-1) ) {
                buffer.append(", ");
            }
        }
        buffer.append(" )");
        if (navratova_hodnota)
            return "{"+buffer.toString()+"}";
        else
            return buffer.toString();
    }

    public Object getObjectVysledek() {
        return objectVyledek;
    }

    public ParametryProcedury getParametry() {
        return parametry;
    }

     /**
     * tato metoda musí být volána před metodou execute a slouží k nastavení IN parametrů procedury
     * @param newParam
     */
    public void setINParametry(Object newParam) {
         paramIN = new Object[] {newParam};
    }
     /**
     * tato metoda musí být volána před metodou execute a slouží k nastavení IN parametrů procedury
     * @param newParam1
     * @param newParam2
     */
    public void setINParametry(Object newParam1, Object newParam2 ) {
         paramIN = new Object[] {newParam1, newParam2};
    }

    public void setINParametry(Object newParam1, Object newParam2, Object newParam3 ) {
         paramIN = new Object[] {newParam1, newParam2, newParam3};
    }

    /**
     * The array is kept as given, not copied, so later changes to it affect the next execute; it
     * must hold one value per IN parameter, in parameter order.
     */
    public void setINParametry(Object[] newParams) {
         paramIN = newParams;
    }

    public Object[] getParamIN() {
        return paramIN;
    }

    /**
     * mapování typů oracle na java třídy
     * @param typeMap
     * @throws Exception
     */
    private void mapujStructType(java.util.Map typeMap) throws Exception {
        Iterator iter = mapStruct.iterator();
        while (iter.hasNext()) {
            MapStructDataType mapStruct = (MapStructDataType) iter.next();
            // A later entry with the same Oracle type name replaces an earlier one, as Map.put
            // does.
            typeMap.put( mapStruct.oracleTyp, mapStruct.valueClass);
        }
    }

    public void execute(Connection conn) throws Exception {
            logger.info("Databaze.executeProcedure( )"+getVolani()+" - začátek ");

            CallableStatement collStat = null;
            try {
                logger.debug("     procedura="+getPLSqlVolani());
                // Puts the struct mappings into the map returned by getTypeMap before the call is
                // prepared.
                mapujStructType( conn.getTypeMap());

                collStat = conn.prepareCall( getPLSqlVolani() );

                // nastaví parametry procedury
                int index_in = 0;
                AbstractParametr[] parametry = getParametry().getParametry();
                for (int i = 0; i < parametry.length; i++) {
                    // JDBC indexes start at 1, hence i+1; index_in counts only IN parameters, so
                    // the k-th value in paramIN goes to the k-th IN parameter whatever OUT
                    // parameters lie between. A parameter whose isIN is true is only bound here,
                    // never registered as OUT. If paramIN is unset or shorter than the IN count,
                    // this step throws.
                    if (parametry[i].isIN()) {
                        if ( paramIN[index_in] == null) {
                            // A null value is bound with setNull using the parameter's own PL/SQL
                            // type, so the driver is given an explicit SQL type.
                            collStat.setNull( (i+1) , parametry[i].getPlsql_typ() );

                        } else
                          collStat.setObject( (i+1) , paramIN[index_in] );
                        index_in++;
                    } else
                       if ( parametry[i].isOUT()) {
                        AbstractParametrOUT paramOUT = (AbstractParametrOUT) parametry[i];
                        paramOUT.registerOutParameter(collStat, i+1);
                    }
                }

                collStat.execute();

                // uloží výsledek
                for (int i = 0; i < parametry.length; i++) {
                    // Each OUT parameter reads its value from its own index and stores it into the
                    // object set by setObjectVysledek; this runs only after execute, when OUT
                    // values exist.
                    AbstractParametr paramOUT = parametry[i];
                    if (paramOUT.isOUT()) {
                        ((AbstractParametrOUT)paramOUT).ulozValue( getObjectVysledek(), collStat, i+1);
                    }
                }
                logger.info("Databaze.executeProcedure( ) - konec ");

            } finally {
                // Closing in finally releases the statement even when mapping, binding or
                // execution throws.
                if (collStat != null)
                    collStat.close();
            }
    }

    /**
     * mapuje typ oracle na java třídu
     */
    class MapStructDataType {
        /**
         * Pair of an Oracle type name and the Java class mapped to it, read by mapujStructType.
         */
        String oracleTyp;
        Class valueClass;

        public MapStructDataType(String newOracleTyp, Class newValueClass) {
            oracleTyp = newOracleTyp;
            valueClass = newValueClass;
        }
    }

    /**
     * Returns the same call text as getPLSqlVolani.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append( getPLSqlVolani() );

        return buffer.toString();
    }
}
