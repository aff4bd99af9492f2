package cz.sysazo.lib.db.dml.table.reference;

import cz.sysazo.lib.obecne.ObecneUtils;

import java.util.ArrayList;

/**
 * Ordered list of a reference's field pairs; getVazby copies them into a new array on each call.
 */
public class VazbyReference {

	private ArrayList seznam = new ArrayList();  //seznam=vazbaReference;
	
	public VazbyReference(){
		super();
	}
	
	public void addVazba(Vazba newVazba) {
		seznam.add(newVazba);
	}

	public Vazba[] getVazby(){
		return (Vazba[])seznam.toArray(new Vazba[seznam.size()]);
	}

	public String toString() {
		StringBuffer strBuffer = new StringBuffer();
		Vazba[] vazby= getVazby(); 
		// Each pair goes on its own line, in the order the pairs were added; with no pairs the
		// result is an empty string.
		for(int i=0;i<vazby.length;i++){
			ObecneUtils.appendLineStringBuffer(strBuffer, vazby[i].toString() );			
		}
		return strBuffer.toString();
	}
	
	
}
