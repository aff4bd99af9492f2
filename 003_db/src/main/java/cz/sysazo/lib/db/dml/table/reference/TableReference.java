/*
 * Registry of a table's references, keyed by their Java field name. Adding a second reference with
 * the same name, or asking for a name that was never registered, logs and throws
 * IllegalArgumentException, so each name maps to exactly one reference.
 */
package cz.sysazo.lib.db.dml.table.reference;

import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TableReference {
	private static Log logger = LogFactory.getLog(TableReference.class);
	
	private HashMap seznam = new HashMap();  //seznam<AbstractTableReference>;
	
	public void addReference(AbstractTableReference reference){
		if(seznam.containsKey(reference.getJava_field())){
			IllegalArgumentException ia = new IllegalArgumentException( new StringBuffer("duplicita reference ").append(reference.getJava_field()).toString());
			logger.error(ia);
			throw ia;
		}else{
			seznam.put(reference.getJava_field(), reference);
		}
	}
	
	public AbstractTableReference getReference( String java_field){
		if(seznam.containsKey(java_field)){
			return (AbstractTableReference)seznam.get(java_field);
		}else{
			IllegalArgumentException ia = new IllegalArgumentException( new StringBuffer("reference ").append(java_field).append(" neexistuje").toString());
			logger.error(ia);
			throw ia;
		}
	}
	
	/* iterátor */
	public Iterator iterator(){
		// Values come in HashMap order, which is unspecified and need not match the order of the
		// addReference calls.
		return( seznam.values().iterator());		
	}
	
}
