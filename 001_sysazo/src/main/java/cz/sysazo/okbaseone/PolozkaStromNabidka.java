/*
 * Holds one item of a menu tree: its text, numeric id, tooltip, an optional icon or colour, and at
 * most one action listener. toString returns the text, so a component that renders items through
 * toString shows that text. Each constructor sets either the colour or the icon, never both, and
 * leaves the other null.
 */
package cz.sysazo.okbaseone;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

//---------------------------------------------------------------------------------------------------------------
//
// Položka stromu nabídky
//
//---------------------------------------------------------------------------------------------------------------

public class PolozkaStromNabidka
		{
	private String text;
	private int id;
	private String toolTipText;
	private ImageIcon ikona = null;
	private ActionListener listener;
	private Color barva = null;

	public PolozkaStromNabidka(String _text, int _id, String _toolTipText)
			{
		text = _text;
		id = _id;
		toolTipText = _toolTipText;
	}
	
	public PolozkaStromNabidka(String _text, int _id, String _toolTipText, Color _barva)
			{
		text = _text;
		id = _id;
		toolTipText = _toolTipText;
		barva = _barva;
	}
	
	public PolozkaStromNabidka(String _text, int _id, String _toolTipText, ImageIcon _ikona)
			{
		text = _text;
		id = _id;
		toolTipText = _toolTipText;
		ikona = _ikona;
	}

	public String toString()
			{
		return text;
	}
	
	public String getToolTipText()
			{
		return toolTipText;
	}
	
	public int getId() 
			{
		return id;
	}
	
	public ImageIcon getIkona()
			{
		return ikona;
	}
	
	/**
	 * Replaces any listener set before, since only one is kept.
	 */
	public void setActionListener(ActionListener _listener)
			{
		listener = _listener;
	}
	
	/**
	 * Does nothing when no listener is set. Otherwise it calls the listener directly on the
	 * current thread, with this item as the source, id 0 and an empty command string.
	 */
	public void fireAkce()
			{
		if (listener != null)
				{
			listener.actionPerformed(new ActionEvent(this, 0, ""));
		}
	}
	
	/**
	 * Lets the colour be set after construction, including on items built with an icon.
	 */
	public void setBarva(Color novaBarva)
			{
		barva = novaBarva;
	}
	
	public Color getBarva()
			{
		return barva;
	}

}
