/*
 * Holds one column of a table: its name, a list of its values and a type code reduced from the
 * JDBC type passed in. The constructor groups related types under one code, so later code has
 * fewer cases to check.
 */
package cz.sysazo.lib.obecne.data.ctabulka;

import java.io.Serializable;
import java.util.ArrayList;

class CSloupec implements Serializable
{
	ArrayList stlpec = new ArrayList();
	/**
	 * Stays 0 when the constructor meets a type it does not map (DATE, TIME, STRUCT, BLOB, REF or
	 * unknown); those cases only print a message.
	 */
	int nTypSloupce = 0;
	String sNazevSloupce = "";

	CSloupec(String sParNazov, int nParTyp, int nParPocetPoloziek)
	{
		sNazevSloupce = sParNazov;
		// Pre-sizes the list to the expected row count; the list still starts empty.
		stlpec.ensureCapacity(nParPocetPoloziek);
		
		switch (nParTyp) {

			// All four numeric codes fall through, so a NUMERIC column is stored as INTEGER.
			case oracle.jdbc.OracleTypes.TINYINT:
			case oracle.jdbc.OracleTypes.BIGINT:
			case oracle.jdbc.OracleTypes.NUMERIC:
			case oracle.jdbc.OracleTypes.INTEGER:
								
				nTypSloupce = oracle.jdbc.OracleTypes.INTEGER;
				break;

			// CHAR and VARCHAR both become VARCHAR.
			case oracle.jdbc.OracleTypes.CHAR:
			case oracle.jdbc.OracleTypes.VARCHAR:

				nTypSloupce = oracle.jdbc.OracleTypes.VARCHAR;
				break;

			case oracle.jdbc.OracleTypes.DATE:
				
				System.out.println("(CSloupec)objavil sa typ DATE");
				break;

			case oracle.jdbc.OracleTypes.TIME:
	
				System.out.println("(CSloupec)objavil sa typ TIME");
				break;

			case oracle.jdbc.OracleTypes.TIMESTAMP:
				
				nTypSloupce = oracle.jdbc.OracleTypes.TIMESTAMP;
				break;

			case oracle.jdbc.OracleTypes.OTHER:
				
				nTypSloupce = oracle.jdbc.OracleTypes.OTHER;
				break;

			case oracle.jdbc.OracleTypes.STRUCT:
				
				System.out.println("(CSloupec)objavil sa typ STRUCT");
				break;
				
			case oracle.jdbc.OracleTypes.BLOB:
				
				System.out.println("(CSloupec)objavil sa typ BLOB");
				break;
		
			case oracle.jdbc.OracleTypes.REF:
				
				System.out.println("(CSloupec)objavil sa typ REF");				
				break;
		
			default:
	
				System.out.println("(CSloupec)objavil sa neznamy typ");				
		};				
		
	}	
}
