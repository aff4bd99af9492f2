/*
 * Swing action that ignores its event and calls sbalit on the StromNabidka given to its
 * constructor; that final reference is its only state, so one instance always acts on the same
 * tree.
 */
package cz.sysazo.okbaseone;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

//---------------------------------------------------------------------------------------------------------
//
// Sbalit obalovací třída
//
//---------------------------------------------------------------------------------------------------------

class StromNabidkaSbaleniAkce extends AbstractAction
		{
	final StromNabidka stromNabidka;

	public void actionPerformed(ActionEvent e)
			{
		stromNabidka.sbalit();
	}

	StromNabidkaSbaleniAkce(StromNabidka stromNabidka)
			{
		this.stromNabidka = stromNabidka;
	}
}
