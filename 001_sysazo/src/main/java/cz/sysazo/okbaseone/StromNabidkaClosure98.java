package cz.sysazo.okbaseone;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//---------------------------------------------------------------------------------------------------------
//
// Kliknutí obalovací třída
//
//---------------------------------------------------------------------------------------------------------

class StromNabidkaClosure98 extends MouseAdapter
		{
	final StromNabidka stromNabidka;

	public void mouseClicked(MouseEvent e)
			{
		stromNabidka.jTreeNabidkaKliknuto();
	}

	StromNabidkaClosure98(StromNabidka stromNabidka)
			{
		this.stromNabidka = stromNabidka;
	}
}
