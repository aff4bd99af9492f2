/*
 * Swing action that calls the same jTreeNabidkaKliknuto on its StromNabidka that
 * StromNabidkaKliknuti calls on a mouse click, so firing this action and clicking the tree end in
 * one method.
 */
package cz.sysazo.okbaseone;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

//---------------------------------------------------------------------------------------------------------
//
// Kliknutí akce přechod
//
//---------------------------------------------------------------------------------------------------------

class StromNabidkaKliknutiAkce extends AbstractAction
		{
	final StromNabidka stromNabidka;

	public void actionPerformed(ActionEvent e)
			{
		stromNabidka.jTreeNabidkaKliknuto();
	}

	StromNabidkaKliknutiAkce(StromNabidka stromNabidka)
			{
		this.stromNabidka = stromNabidka;
	}
}
