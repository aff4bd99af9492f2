package cz.sysazo.okbaseone;

import cz.sysazo.okbaseone.data.ObjectAkce;

import javax.swing.Icon;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import org.apache.log4j.Logger;

/**
 * dialog navratu seznamu (nahledu DB)
 * 
 * 
 */
public class OKInternalFrameLFrm extends OKInternalFrameOKbaseOne{
	private static Logger logger = Logger.getLogger("OKInternalFrameLFrm");
						
/**
 * Konstruktor
 * 
 * @param stav stav dialogu
 * @param titulek titulek okna
 * @param ikona ikona okna
 * 
 */
public OKInternalFrameLFrm(int stav, String titulek, Icon ikona){
	super(stav,ikona);
	jbInit();
	setTitle(titulek);
}
public OKInternalFrameLFrm(String titulek, Icon ikona){
	this(3,titulek,ikona);
}

/**
 * inicializuje GUI
 */
private void jbInit (){

	//listener okna, ktery pri zavirani okna posle aplikaci pozadavek na jeho zavreni
	this.addInternalFrameListener(new InternalFrameAdapter(){
		public void internalFrameClosing(InternalFrameEvent e){
			AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1004,getThis()));
		}
	});

}
public boolean isSave(){
	return false;
}
public boolean isZmeneny(){
	return true;
}

public OKInternalFrameLFrm getThis(){
	return this;
}

}
