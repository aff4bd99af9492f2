package cz.sysazo.okbaseone;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

//---------------------------------------------------------------------------------------------------------
//
// Sbalit obalovací třída
//
//---------------------------------------------------------------------------------------------------------

class StromNabidkaClosure101 extends AbstractAction
		{
	final StromNabidka stromNabidka;

	public void actionPerformed(ActionEvent e)
			{
		stromNabidka.sbalit();
	}

	StromNabidkaClosure101(StromNabidka stromNabidka)
			{
		this.stromNabidka = stromNabidka;
	}
}
