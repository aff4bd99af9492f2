/*
 * Base for anything bound to a named field of a Java object: it reads that field's value by
 * reflection and leaves loading from a query row to subclasses through nactiZDB.
 */
package cz.sysazo.lib.db.dml.table.colum;

import cz.sysazo.lib.db.dml.ReadSafeResultSet;
import cz.sysazo.lib.obecne.ClassHelper;
import cz.sysazo.lib.obecne.ObecneUtils;

import java.lang.reflect.Field;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AbstractPoleDB {
	private static Log logger = LogFactory.getLog(AbstractPoleDB.class);

	protected String java_field = "";

	public AbstractPoleDB(String newJava_field) {
		java_field = newJava_field;
	}

	public String getJava_field() {
		return java_field;
	}


	/**
	 * The field is looked up on the runtime class of parentObject, so a null parentObject throws
	 * before ClassHelper is reached.
	 */
	protected Field getField(Object parentObject) throws Exception {
		return ClassHelper.getField(parentObject.getClass(), getJava_field());
	}

	public Object getHodnota(Object parentObject) throws Exception {
		Field field = getField(parentObject);
        try {
            // setAccessible lets private fields be read; any failure here is logged and then
            // rethrown unchanged.
            field.setAccessible(true);
    		return field.get(parentObject);
        } catch (Exception e) {logger.error(e);throw e;}
	}


	public String toString() {
		StringBuffer result = new StringBuffer();
		ObecneUtils.appendStringBuffer(result, new StringBuffer().append("java_field:").append(java_field).toString(), ", ");
		return result.toString();
	}

	public abstract void nactiZDB(ReadSafeResultSet query, Object parentObject)
			throws Exception;
}
