package cz.sysazo.okbaseone;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

//---------------------------------------------------------------------------------------------------------
//
// Kliknutí akce přechod
//
//---------------------------------------------------------------------------------------------------------

class StromNabidkaClosure102 extends AbstractAction
		{
	final StromNabidka stromNabidka;

	public void actionPerformed(ActionEvent e)
			{
		stromNabidka.jTreeNabidkaKliknuto();
	}

	StromNabidkaClosure102(StromNabidka stromNabidka)
			{
		this.stromNabidka = stromNabidka;
	}
}
