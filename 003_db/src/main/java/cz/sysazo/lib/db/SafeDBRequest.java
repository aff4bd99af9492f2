package cz.sysazo.lib.db;

import cz.sysazo.lib.obecne.debug.Assert;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Jednoduchý wrapper, který zajistí bezpečné vyvolání metody třídy ve všech
 * případech, které mohou nastat.
 *
 */
public class SafeDBRequest {
    private static Log logger = LogFactory.getLog(SafeDBRequest.class);

    /**
     * Volá zadanou metodu třídy v rámci stromu Statement. Spojení si vyzvedne
     * z fondu spojení a po skončení ho do fondu vrátí.
     * Metoda vrací výsledek provedení volané metody (TRUE, pokud dotaz byl řádně proveden).
     * Pokud nastala výjimka, zaloguje ji a dál vyvolá.
     *
     * Podpis volané metody:
     * <pre>boolean methodName(ResultSet rs);</pre>
     *
     * Funkce vrací TRUE, pokud se všechno povedlo, v opačném případě vrací FALSE,
     * případně může vyvolat v některém z nastalých stavů nějaký Exception.
     *
     * @param connectionPool       pointer na instanci třídy ConnectionPool.
     * @param sSQLQuery            string obsahující SQL dotaz (SELECT)
     * @param oProcessResultInstance.  Instance třídy, která obsahuje metodu určenou
     * k vyvolání. Metoda je vyvolána dynamicky pomocí Reflection mechanismu.
     * @param sProcessResultMethod Název volané metody, podpis metody viz výše.
     * @return                     true, pokud se povedlo, false nebo exception v případě chyby.
     * @throws Exception           Pokud dojde k chybě, vyvolá provádění tato metoda výjimku.
     */
    public static final boolean queryDB(ConnectionPool connectionPool,
                                        String sSQLQuery,
                                        Object oProcessResultInstance,
                                        String sProcessResultMethod)
    throws Exception {
        Connection connection = null;
        try {
            connection = connectionPool.getSafeConnection();
            return queryDB(connection, sSQLQuery, oProcessResultInstance, sProcessResultMethod);
        } catch (Exception ex) {
            createStateInfo(connectionPool, connection, sSQLQuery);
            logger.fatal("Exception", ex);
            throw ex;
        } finally {
            if (connection != null)
                connectionPool.free(connection);
        }
    }

    /**
     * V tomto případě pro spojení používá objekt připojení. Zpracuje SQL dotaz.
     * V případě neúspěchu vyvolá vyjímku (<code>Exception</code>).
     *
     * Podpis volané metody:
     * <pre>boolean methodName(ResultSet rs);</pre>
     *
     * @param connection           Připojení k databázovému serveru. Nepokouší se jej otevřít, pokud problém nastane.
     * @param sSQLQuery            SQL dotaz.
     * @param oProcessResultInstance  Třída, jejíž metoda je vyvolána pro zpravování výsledku.
     * @param sProcessResultMethod Metoda volaná pro zpracování výsledku. Podpis viz výše.
     * @return                     true, pokud vše dopadlo dobře. V opačném případě iniciuje vyvolání vyjímky.
     * @throws Exception           Pokud nastala chyba, pak metoda tuto výjimku vyvolá s tím, jak ji vygenerovalo
     * SQL spojení.                            Ostatní výjimky předává útvaru, který metodu zavolal.
     */
    @SuppressWarnings({"unchecked","rawtypes"})
    public static final boolean queryDB(Connection connection,
                                        String sSQLQuery,
                                        Object oProcessResultInstance,
                                        String sProcessResultMethod)
    throws Exception {
        Statement stmt = null;
        ResultSet rs = null;
        try {
            Method method = null;
            Class myClass = oProcessResultInstance.getClass();
            try {
                method = myClass.getMethod(sProcessResultMethod, new Class[] {InterfaceResultSet.class});
            } catch (NoSuchMethodException ex) {
                method = myClass.getMethod(sProcessResultMethod, new Class[] {ResultSet.class});
            } // catch
            if (method == null)
                throw new Exception("Nepodařilo se nalézt metodu '"+sProcessResultMethod+"'");

            // -------------------------------------------------------------------------------------
            // --- získej databázový kurzor
            // -------------------------------------------------------------------------------------
            logger.info(SafeDBRequest.class.getName()+": "+sSQLQuery);
            stmt = connection.createStatement();
            rs = stmt.executeQuery(sSQLQuery);
            // -------------------------------------------------------------------------------------
            // --- zavolej metodu oProcessResultInstance.sProcessResultMethod(), která zpracuje data
            // ---
            // -------------------------------------------------------------------------------------
            boolean result = (Boolean)method.invoke(oProcessResultInstance,
                                                    new Object[] {rs});
            return result;
        } catch (InvocationTargetException ex) {
            throw (Exception)ex.getTargetException();
        } catch (Exception ex) {
            createStateInfo(null, connection, sSQLQuery);
            logger.fatal("Exception", ex);
            throw ex;
        } finally {
            // Zrus objekty vyuzite v dotazu ...
            if (rs != null) {
                rs.close();
            }
            if (stmt != null) {
                stmt.close();
            }
        }
    }

    /**
     * Metoda otevře dotaz reflection metodou.
     *
     * @param connection              do databáze
     * @param pStmt                   předpřipravený statement vazbou
     * @param oProcessResultInstance  reference instance volané metody
     * @param sProcessResultMethod    jméno volané metody pro zpracování
     * @return                        true - ok, false - chyba
     * @throws Exception              vyjímka v případě chyby. Obsah vyjímky odpovídá
     * chybovému hlášení vznesenému podřízenou metodou.
     */
    @SuppressWarnings({"unchecked","rawtypes"})
    public static final boolean queryDBPreparedStmt(Connection    connection,
    												PreparedStatement pStmt,
    												Object        oProcessResultInstance,
    												String        sProcessResultMethod)
    throws Exception {
        ResultSet rs = null;
        try {
            Method method = null;
            Class myClass = oProcessResultInstance.getClass();
            try {
                method = myClass.getMethod(sProcessResultMethod, new Class[] {InterfaceResultSet.class});
            } catch (NoSuchMethodException ex) {
                method = myClass.getMethod(sProcessResultMethod, new Class[] {ResultSet.class});
            } // catch

            if (method == null)
                throw new Exception("Nepodařilo se nalézt metodu '"+sProcessResultMethod+"'");

            // -------------------------------------------------------------------------------------
            // --- získej databázový kurzor
            // -------------------------------------------------------------------------------------
            rs = pStmt.executeQuery();
            // -------------------------------------------------------------------------------------
            // --- zavolej metodu oProcessResultInstance.sProcessResultMethod(), která zpracuje data
            // ---
            // -------------------------------------------------------------------------------------
            boolean result = (Boolean)method.invoke(oProcessResultInstance,
                                                    new Object[] {rs});
            return result;
        } catch (InvocationTargetException ex) {
            throw (Exception)ex.getTargetException();
        } catch (Exception ex) {
            createStateInfo(null, connection, pStmt);
            logger.fatal("Exception", ex);
            throw ex;
        } finally {
            // Zrus objekty vyuzite v dotazu ...
            if (rs != null) {
                rs.close();
            }
        }
    }


    /**
     * Spustí metodu, která vytvoří spojení s databází a připraví statement
     * pro spuštění uložené procedury. Pak zavolá metodu, která zpracuje výsledek po
     * proběhnutí procedury.
     *
     * Podpis metody, která vytvoří spojení s databází a připraví statement:
     * <pre>CallableStatement createStoredProcedureMethod(Connection connection);
     * </pre>
     *
     * Podpis metody, která zpracuje výsledek, provedení procedury:
     * <pre>    boolean processResultMethod(CallableStatement rs);</pre>
     *
     * @param connectionPool                 Pool spojení s databází, metoda si
     * vyzvedne z fondu volné spojení, kterému předá první metodě.
     * @param oProcessResultInstance         Instance třídy, pomocí jejiž metody
     * je zpracován výsledek.
     * @param sCreateStoredProcedureMethod   Název metody createStoredProcedureMethod
     * (viz její podpis výše).
     * @param sProcessResultMethod           Název metody processResultMethod.
     * (viz její podpis výše).
     * @return                               true, pokud se vše podaří a metoda
     * vrátí true. Jinak metoda vrací výjimku nebo návratovou hodnotu false
     * z metody processResultMethod.
     * @throws Exception                     Pokud metoda zachytí jakoukoliv výjimku,
     * zaloguje ji a dál vyvolá.
     */
    @SuppressWarnings({"unchecked","rawtypes"})
    public static final boolean executeDBStoredProcedure(ConnectionPool  connectionPool,
                                                         Object          oProcessResultInstance,
                                                         String          sCreateStoredProcedureMethod,
                                                         String          sProcessResultMethod)
    throws Exception {
        Connection connection = null;
        CallableStatement stmt = null;
        try {
            Class myClass = oProcessResultInstance.getClass();

            Class[] createStoredProcedureTypes = {Connection.class};
            Method createStoredProcedureMethod = myClass.getMethod(sCreateStoredProcedureMethod,
                                                                   createStoredProcedureTypes);
            if (createStoredProcedureMethod == null)
                throw new Exception("Nepodařilo se nalézt metodu '"+sCreateStoredProcedureMethod+"'");

            Class[] processResultParameterTypes = {CallableStatement.class};
            Method processResultMethod = myClass.getMethod(sProcessResultMethod, processResultParameterTypes);
            if (processResultMethod == null)
                throw new Exception("Nepodařilo se nalézt metodu '"+sProcessResultMethod+"'");

            // -------------------------------------------------------------------------------------
            // --- Otevři databázové spojení
            // ---
            // -------------------------------------------------------------------------------------
            connection = connectionPool.getSafeConnection();
            // -------------------------------------------------------------------------------------
            // --- získej připravený databázový statement
            // -------------------------------------------------------------------------------------
            logger.info(SafeDBRequest.class.getName()+": "+sCreateStoredProcedureMethod);
            stmt = (CallableStatement)createStoredProcedureMethod.invoke(oProcessResultInstance,
                                                                         new Object[] {connection});
            Assert.Assert(stmt != null);

            // spusť proceduru
            stmt.execute();
            // -------------------------------------------------------------------------------------
            // --- zavolej metodu oProcessResultInstance.sProcessResultMethod(), která zpracuje data
            // ---
            // -------------------------------------------------------------------------------------
            boolean result = (Boolean)processResultMethod.invoke(oProcessResultInstance,
                                                                 new Object[] {stmt});
            return result;
        } catch (InvocationTargetException ex) {
            throw (Exception)ex.getTargetException();
        } catch (Exception ex) {
            createStateInfo(connectionPool, connection, sCreateStoredProcedureMethod);
            logger.fatal("Exception", ex);
            throw ex;
        } finally {
            // Zrus objekty vyuzite v dotazu ...
            if (stmt != null) {
                stmt.close();
            }
            if (connection != null) {
                connectionPool.free(connection);
            }
        }
    }


    /**
     * Tato metoda provede pouze spuštění SQL=příkazu, nepředpokládá, že dojde k načtení dat,
     * pouze k provedení příkazu. Využito metody executeUpdate().
     *
     * @param connection   připojení k databázi. Toto připojení musí existovat.
     * @param sSQLExecute  SQL dotaz
     * @param bCommit      metoda po provedení SQL příkazu udělá COMMIT (true) nebo ne (false)
     * @return Počet řádků, kterých se dotaz týkal.
     * @exception Exception V případě, že se spojení nepodaří (neplatné spojení),
     * nebo provedení dotazu vyvolá tato metoda výjimku (<code>Exception</code>).
     */
    public static final int executeDB(Connection connection, String sSQLExecute, boolean bCommit)
    throws Exception {
        try {
            Assert.Assert(connection != null);
            return executeDBPrim(connection, sSQLExecute, bCommit);
        } catch (Exception ex) {
            createStateInfo(null, connection, sSQLExecute);
            logger.fatal("Exception", ex);
            throw ex;
        }
    }

    /**
     * Kompletní řízení operace s databází, získání spojení z ConnectionPool.
     *
     * @param connectionPool  pool, ze kterého musí být spojení získáno.
     * @param sSQLExecute     pracovní SQL dotaz
     * @return                velikost výsledné množiny, tj. počet řádků,
     * kterých požadavek změnil.
     * @exception Exception V případě výskytu jakékoliv chyby vyvolá tato
     * metoda výjimku.
     */
    public static final int executeDB(ConnectionPool connectionPool, String sSQLExecute)
    throws Exception {
        Connection connection = null;
        try {
            connection = connectionPool.getSafeConnection();
            return executeDBPrim(connection, sSQLExecute, true);
        } catch (Exception ex) {
            createStateInfo(null, connection, sSQLExecute);
            logger.fatal("Exception", ex);
            throw ex;
        } finally {
            if (connection != null) {
                connectionPool.free(connection);
            }
        }
    }

    
    /**
     * Metoda najde daný vstupní parametr bindující data k danému SQL dotazu.
     * V tomto dotazu se předpokládá, že změní data. Týká se to např. dotazů
     * typu INSERT, UPDATE nebo DELETE.
     *
     * Metoda spustí metodu takto definovanou <ul>
     * <li> boolean sBindParamMethod(PreparedStatement pStmt, Object bindData)<br>
     * </ul>
     * Struktura bindData zde není jasná, proto parametr bindData je typu "Object"<br>
     *
     * Metoda, která je tímto volána, musí být z nadřízené metody, ze které je volána, dostupná
     * pro "call back".
     *
     * Metoda vrací velikost výsledné množiny, tj. počet řádků, kterých se změna týkala,
     * nebo -1 v případě, že metoda pro navázání parametrů vrátí false.
     * Pokud nastala výjimka, zaloguje ji a dál vyvolá.
     *
     * @param connection         Databázové spojení.
     * @param sSQLExecute        Řetězec s dotazem.
     * @param bCommit            Provést commit (true), nebo ne (false)
     * @param oBindParamInstance Instance volané metody
     * @param sBindParamMethod   Metoda volaná v rámci této metody
     * @param oBindData          Data, jejichž úkolem je "vázat" sobě navzájem parametry ;)
     * @return                   velikost výsledné množiny, tj. počet řádků,
     * kterých požadavek změnil, -1 pokud se nepodařilo navázat parametry.
     * Jiné chyby vyvolají výjimku.
     * @exception Exception V případě jakékoliv chyby vyvolá metoda výjimku.
     */
    @SuppressWarnings({"unchecked","rawtypes"})
    public static final int executeDBStatement(Connection connection,
                                               String     sSQLExecute,
                                               boolean    bCommit,
                                               Object     oBindParamInstance,
                                               String     sBindParamMethod,
                                               Object     oBindData)
    throws Exception {
        PreparedStatement pStmt = null;
        try {
            Class myClass = oBindParamInstance.getClass();
            Class[] bindParamTypes = {PreparedStatement.class, Object.class};
            Method bindParamMethod = myClass.getMethod(sBindParamMethod, bindParamTypes);
            if (bindParamMethod == null)
                throw new Exception("Nepodařilo se nalézt metodu '"+sBindParamMethod+"'");

            // Vytvor připravený statement ...
            logger.info(SafeDBRequest.class.getName()+".executeDBStatement: "+sSQLExecute);
            pStmt = connection.prepareStatement(sSQLExecute);
            // Nabinduj parametr(y) ...
            boolean isBindOK = (Boolean)bindParamMethod.invoke(oBindParamInstance,
                                                               new Object[] {pStmt, oBindData});
            int nRows = -1;
            if (isBindOK) {
                nRows = pStmt.executeUpdate();
                if (nRows > 0) {
			        if (bCommit) connection.commit();
		        }
            }
            return nRows;
        } catch (InvocationTargetException ex) {
            throw (Exception)ex.getTargetException();
        } catch (Exception ex) {
            createStateInfo(null, connection, sSQLExecute);
            logger.fatal("Exception", ex);
            throw ex;
        } finally {
            // Zrus objekty vyuzite v dotazu ...
            if (pStmt != null) {
                pStmt.close();
            }
        }
    }

    /**
     * Metoda najde daný vstupní parametr bindující data k danému SQL dotazu.
     * V tomto dotazu se předpokládá, že změní data. Týká se to např. dotazů
     * typu INSERT, UPDATE nebo DELETE. Pokud byla změněna nějaká data, provede COMMIT.
     *
     * Metoda spustí metodu takto definovanou <ul>
     * <li> boolean sBindParamMethod(PreparedStatement pStmt, Object bindData)<br>
     * </ul>
     * Struktura bindData zde není jasná, proto parametr bindData je typu "Object"<br>
     *
     * <i> Metoda, která je tímto volána, musí být z nadřízené metody, ze které je volána, dostupná
     * pro "call back".</i>
     *
     * Metoda vrací velikost výsledné množiny, tj. počet řádků, kterých se změna týkala,
     * nebo -1 v případě, že metoda pro navázání parametrů vrátí false.
     * Pokud nastala výjimka, zaloguje ji a dál vyvolá.
     *
     * @param connectionPool     pointer na instanci třídy ConnectionPool.
     * @param sSQLExecute        SQL text s dotazem. Ten musí být upraven tak, aby
     * POPISOVALY HODNOTY (PARAMETRY), které budou k tomuto dotazu přidruženy.<br>
     * <b>Např.:</b> <br>
     * <pre>
     *     String sQuery = "INSERT INTO ACCEPTED_TISSUE_TYPE (TT_ID) VALUES (?)";
     *     nExecutedRows = SafeDBRequest.executeDBStatement(tissueTypePool,
     *                                                      sQuery,
     *                                                      bindInstance,
     *                                                      "bindData",
     *                                                      ... DATA ...);
     * </pre>
     * @param oBindParamInstance Instance volané metody
     * @param sBindParamMethod   Metoda volaná v rámci této metody
     * @param oBindData          Data, jejichž úkolem je "vázat" sobě navzájem parametry ;)
     * @return                   velikost výsledné množiny, tj. počet řádků,
     * kterých požadavek změnil, -1 pokud se nepodařilo navázat parametry.
     * Jiné chyby vyvolají výjimku.
     *
     * @exception Exception V případě jakékoliv chyby vyvolá metoda výjimku.
     */
    @SuppressWarnings({"unchecked","rawtypes"})
    public static final int executeDBStatement(ConnectionPool    connectionPool,
                                               String            sSQLExecute,
                                               Object            oBindParamInstance,
                                               String            sBindParamMethod,
                                               Object            oBindData)
    throws Exception {
        Connection connection = null;
        PreparedStatement pStmt = null;
        try {
            Class myClass = oBindParamInstance.getClass();
            Class[] bindParamTypes = {PreparedStatement.class, Object.class};
            Method bindParamMethod = myClass.getMethod(sBindParamMethod, bindParamTypes);
            if (bindParamMethod == null)
                throw new Exception("Nepodařilo se nalézt metodu '"+sBindParamMethod+"'");

            // -------------------------------------------------------------------------------------
            // --- Otevři databázové spojení
            // ---
            // -------------------------------------------------------------------------------------
            connection = connectionPool.getSafeConnection();
            // -------------------------------------------------------------------------------------
            // --- získej připravený databázový statement
            // -------------------------------------------------------------------------------------
            // Vytvor připravený statement ...
            logger.info(SafeDBRequest.class.getName()+".executeDBStatement: "+sSQLExecute);
            pStmt = connection.prepareStatement(sSQLExecute);

            // -------------------------------------------------------------------------------------
            // --- Nabinduj parametr(y) ...
            // -------------------------------------------------------------------------------------
            boolean isBindOK = (Boolean)bindParamMethod.invoke(oBindParamInstance,
                                                               new Object[] {pStmt, oBindData});
            int nRows = -1;
            if (isBindOK) {
                nRows = pStmt.executeUpdate();
                if (nRows > 0) {
			        connection.commit();
		        }
            }
            return nRows;
        } catch (InvocationTargetException ex) {
            throw (Exception)ex.getTargetException();
        } catch (Exception ex) {
            createStateInfo(connectionPool, connection, sSQLExecute);
            logger.fatal("Exception", ex);
            throw ex;
        } finally {
            // Zrus objekty vyuzite v dotazu ...
            if (pStmt != null) {
                pStmt.close();
            }
            if (connection != null) {
                connectionPool.free(connection);
            }
        }
    }

    /**
     * Provede SQL-příkaz. Ten nemusí vracet výsledek.
     *
     * @param connection    Otevřené spojení s databází
     * @param sSQLExecute   SQL příkaz.
     * @param bCommit       Metoda po provedení SQL příkazu udělá COMMIT (true) nebo ne (false)
     * @return              Počet řádků, kterých se příkaz týkal.
     * @exception Exception V případě problémů vyvolá výjimku (při neplatném
     * spojení nebo neplatném SQL dotazu).
     */
    private static final int executeDBPrim(Connection connection, String sSQLExecute, boolean bCommit)
    throws Exception {
        Statement stmt = null;
        try {
            int nRows = -1;
            logger.info(SafeDBRequest.class.getName()+".executeDBPrim: "+sSQLExecute);
            stmt = connection.createStatement();
            nRows = stmt.executeUpdate(sSQLExecute);
            if (nRows > 0) {
		        if (bCommit) connection.commit();
	        }

            // Vraceji pocet vlozenych (zmenenych) radek
            return nRows;
        } finally {
            // Uvolni statement
            if (stmt != null) {
                stmt.close();
            }
        }
    }
    

    protected static String createStateInfo(ConnectionPool connectionPool, Connection connection, String sInfo) {
        StringBuffer result = new StringBuffer();
        if (connectionPool != null) {
            result.append(connectionPool.toString());
        }
		if (connection != null) {
            result.append(connection.toString());
        }
        if (sInfo != null) {
            result.append(sInfo);
        }
        return result.toString();
    }

    protected static String createStateInfo(ConnectionPool connectionPool, Connection connection, PreparedStatement stmt) {
        return createStateInfo(connectionPool, connection, (stmt == null ? null : stmt.toString()));
    }

}
