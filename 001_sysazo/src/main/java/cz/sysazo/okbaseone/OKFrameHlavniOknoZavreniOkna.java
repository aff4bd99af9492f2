package cz.sysazo.okbaseone;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * listener stisknuti krizku pro zavreni okna na OKFrameHlavniOkno
 */
class OKFrameHlavniOknoZavreniOkna extends WindowAdapter{
	
	/**
	 * hlavni okno, ke kteremu se listener vaze
	 *
	 */
	final OKFrameHlavniOkno hlavniOkno;
	
	/**
	 * metoda spoustena pri stisku krizku pro zavreni okna
	 */
	public void windowClosing(WindowEvent e){
		// Routes the close cross to ActionClose, so closing the window takes the same path as that
		// action.
		hlavniOkno.ActionClose();
	}
	
	OKFrameHlavniOknoZavreniOkna(OKFrameHlavniOkno hlavniOkno){
		super();
		this.hlavniOkno = hlavniOkno;
	}
		
}
