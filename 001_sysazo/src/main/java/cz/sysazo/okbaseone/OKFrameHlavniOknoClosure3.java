package cz.sysazo.okbaseone;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Akce napovedy pro OKFrameHlavniOkno
 * 
 *
 */
class OKFrameHlavniOknoClosure3 extends AbstractAction{
	
	/**
	 * hlavni okno, ke kteremu se akce vaze
	 *
	 */
	final OKFrameHlavniOkno hlavniOkno;
	
	public void actionPerformed(ActionEvent e){
		hlavniOkno.ActionHelp();
	}
	
	OKFrameHlavniOknoClosure3(OKFrameHlavniOkno hlavniOkno){
		super();
		this.hlavniOkno = hlavniOkno;
	}
}
