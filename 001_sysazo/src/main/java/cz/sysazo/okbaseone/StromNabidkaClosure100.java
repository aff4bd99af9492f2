package cz.sysazo.okbaseone;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

//---------------------------------------------------------------------------------------------------------
//
// Rozbalit obalovací třída
//
//---------------------------------------------------------------------------------------------------------

class StromNabidkaClosure100 extends AbstractAction
		{
	final StromNabidka stromNabidka;

	public void actionPerformed(ActionEvent e)
			{
		stromNabidka.rozbalit();
	}

	StromNabidkaClosure100(StromNabidka stromNabidka)
			{
		this.stromNabidka = stromNabidka;
	}
}
