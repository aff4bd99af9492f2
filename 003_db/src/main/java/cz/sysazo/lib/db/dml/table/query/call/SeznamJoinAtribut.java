/*
 * Keeps join requests in insertion order; getJoinAtribut fills a new array on each call, so
 * editing that array leaves the list unchanged.
 */
package cz.sysazo.lib.db.dml.table.query.call;

import java.util.ArrayList;

public class SeznamJoinAtribut {

	private ArrayList seznam = new ArrayList();
	
	public SeznamJoinAtribut() {
		super();
	}
	
	public void add(JoinAtribut newJoin) {
		seznam.add(newJoin);
	}

	public JoinAtribut[] getJoinAtribut() {
		return (JoinAtribut[]) seznam.toArray( new JoinAtribut[seznam.size()]);		
	}

	public int size() {
		return seznam.size();
	}

		
}
