package cz.sysazo.okbaseone;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Akce napovedy pro OKFrameHlavniOkno
 * 
 *
 */
class OKFrameHlavniOknoNapovedaAkce extends AbstractAction{
	
	/**
	 * hlavni okno, ke kteremu se akce vaze
	 *
	 */
	final OKFrameHlavniOkno hlavniOkno;
	
	/**
	 * Delegates to the main window's help handler; the event details are ignored, so every trigger
	 * behaves alike.
	 */
	public void actionPerformed(ActionEvent e){
		hlavniOkno.ActionHelp();
	}
	
	OKFrameHlavniOknoNapovedaAkce(OKFrameHlavniOkno hlavniOkno){
		super();
		this.hlavniOkno = hlavniOkno;
	}
}
