/*
 * Checked exception with an optional message and no extra data.
 */
package cz.sysazo.lib.db.dml;

public class ExceptionDml extends Exception {

	public ExceptionDml() {
		super();
	}

	public ExceptionDml(String text) {
		super(text);
	}

}
