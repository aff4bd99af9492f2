/*
 * Mouse listener that calls jTreeNabidkaKliknuto on its StromNabidka for every click; neither the
 * button nor the click count is checked, and the other mouse events keep MouseAdapter's empty
 * handlers.
 */
package cz.sysazo.okbaseone;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//---------------------------------------------------------------------------------------------------------
//
// Kliknutí obalovací třída
//
//---------------------------------------------------------------------------------------------------------

class StromNabidkaKliknuti extends MouseAdapter
		{
	final StromNabidka stromNabidka;

	public void mouseClicked(MouseEvent e)
			{
		stromNabidka.jTreeNabidkaKliknuto();
	}

	StromNabidkaKliknuti(StromNabidka stromNabidka)
			{
		this.stromNabidka = stromNabidka;
	}
}
