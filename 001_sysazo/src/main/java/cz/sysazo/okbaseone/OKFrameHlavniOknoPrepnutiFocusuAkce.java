/*
 * Swing action that ignores its event and calls prepniFocus on the OKFrameHlavniOkno given to its
 * constructor; that final reference is its only state.
 */
package cz.sysazo.okbaseone;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * akce pro prepnuti focusu v hlavnim okne
 * 
 *
 */
class OKFrameHlavniOknoPrepnutiFocusuAkce extends AbstractAction{
	final OKFrameHlavniOkno hlavniOkno;
	
	public void actionPerformed(ActionEvent e){
		hlavniOkno.prepniFocus();
	}
	
	OKFrameHlavniOknoPrepnutiFocusuAkce(OKFrameHlavniOkno hlavniOkno){
		super();
		this.hlavniOkno = hlavniOkno;
	}
}
