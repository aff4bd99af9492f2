/*
 * Shows the startup splash window owned by the given frame. A bevel-bordered panel holds the logo,
 * the version text, a "loading data" label and a progress bar in one grid column. The constructor
 * builds the window and makes it visible, so creating it is enough to display it. Callers move the
 * bar with setProgres and close the window with zrus, and a mouse press on it closes it too.
 */
package cz.sysazo.okbaseone;

import cz.sysazo.lib.gui.OKFce;
import cz.sysazo.lib.gui.OKPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.border.BevelBorder;

//---------------------------------------------------------------------------------------------------------
//
// Splash okno
//
//---------------------------------------------------------------------------------------------------------

public class SplashOkno extends JWindow
		{
	private OKPanel oKPanel1 = new OKPanel();
	private JLabel jLabelVerze = new JLabel();
	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	private JLabel jLabelLogo = new JLabel();
	private BorderLayout borderLayout1 = new BorderLayout();
	private JProgressBar progressBar = new JProgressBar();
	private JLabel progresLabel = new JLabel();
	
	public SplashOkno(Frame f)
			{
		super(f);
		jbInit();
		setVisible(true);
	}

	private void jbInit()
			{
		oKPanel1.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		getContentPane().setLayout(borderLayout1);
		oKPanel1.setLayout(gridBagLayout1);
		jLabelLogo.setIcon(Ikony.I_OK_BASE_ONE);
		// JProgressBar uses the range 0 to 100 by default, and this code does not change that
		// range.
		progressBar.setValue(0);
		progressBar.setForeground(new Color(0,149,78));
		progresLabel.setText("Načítám data...");
		jLabelVerze.setText(new StringBuffer("verze ").append(GlobalniData.getVerze()).toString());
		jLabelVerze.setFont(new Font("Dialog", 1, 15));
		jLabelVerze.setForeground(new Color(0,149,78));
		// Grid rows are logo 0, version 2, label 3 and bar 4; row 1 holds nothing, so
		// GridBagLayout gives it no height.
		oKPanel1.add(jLabelVerze,new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		oKPanel1.add(jLabelLogo,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// HORIZONTAL fill stretches the bar to the width of the single column, which the widest
		// component sets.
		oKPanel1.add(progressBar,new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		// The 20-pixel top inset puts a gap between the version text and the label.
		oKPanel1.add(progresLabel,new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 0, 0, 0), 0, 0));
		getContentPane().add(oKPanel1, BorderLayout.CENTER);
		// pack first sizes the window to its content, then setSize replaces that with a fixed 340
		// by 220. Centering comes last so that it uses the final size.
		pack();
		this.setSize(new Dimension(340, 220));
		OKFce.setCenterLocation(this);
		// kliknutím se splash okno zavře
		addMouseListener(new MouseAdapter() 
				{
			// Hides and disposes the window on the first mouse press, the same steps zrus
			// performs.
			public synchronized void mousePressed(MouseEvent e)
					{
    	  	SplashOkno.this.setVisible(false);
    	  	SplashOkno.this.dispose();
			}
    });
	}

	/**
	 * The bar model clamps values outside its range, so with the default range 150 shows as 100.
	 */
	public void setProgres(int prg)
			{
		progressBar.setValue(prg);
	}

	public void zrus()
			{
		this.setVisible(false);
		this.dispose();
	}
}
