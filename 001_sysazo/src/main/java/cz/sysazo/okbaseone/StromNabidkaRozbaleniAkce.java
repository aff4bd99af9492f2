/*
 * Swing action that ignores its event and calls rozbalit on the StromNabidka given to its
 * constructor; that final reference is its only state, so one instance always acts on the same
 * tree.
 */
package cz.sysazo.okbaseone;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

//---------------------------------------------------------------------------------------------------------
//
// Rozbalit obalovací třída
//
//---------------------------------------------------------------------------------------------------------

class StromNabidkaRozbaleniAkce extends AbstractAction
		{
	final StromNabidka stromNabidka;

	public void actionPerformed(ActionEvent e)
			{
		stromNabidka.rozbalit();
	}

	StromNabidkaRozbaleniAkce(StromNabidka stromNabidka)
			{
		this.stromNabidka = stromNabidka;
	}
}
