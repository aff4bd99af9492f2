/*
 * Holds one join request: the name of a reference field on the parent table, the alias for the
 * joined table, and a flag that is passed on when the join condition is built.
 */
package cz.sysazo.lib.db.dml.table.query.call;

public class JoinAtribut {

	String java_field;
	String alias;
	boolean auther_join;
	
	public JoinAtribut(String java_field, String alias) {
		super();
		this.java_field = java_field;
		this.alias = alias;
	}

	public JoinAtribut(String java_field, String alias, boolean auther_join) {
		super();
		this.java_field = java_field;
		this.alias = alias;
		this.auther_join = auther_join;
	}

	public String getAlias() {
		return alias;
	}
	
	public String getJava_field() {
		return java_field;
	}
	
	public boolean isAuther_join() {
		return auther_join;
	}

	public void setAuther_join(boolean auther_join) {
		this.auther_join = auther_join;
	}
	
}
