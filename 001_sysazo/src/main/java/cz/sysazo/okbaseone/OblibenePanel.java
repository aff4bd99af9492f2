/*
 * Shows a panel of favourite shortcuts as two buttons stacked vertically in an inner panel. Each
 * button builds an ObjectAkce and passes it to akce on the object returned by
 * AplikaceGUIOKbaseOne.getInstanceAplikace(). The first button sends action 94 with a new document
 * row of type "FP". The second sends action 313 with no data. The constructor builds the layout
 * once, and the panel keeps no state between clicks.
 */
package cz.sysazo.okbaseone;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowDoklad;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import oracle.jdeveloper.layout.VerticalFlowLayout;

//---------------------------------------------------------------------------------------------------------
//
// Panel oblíbených nabídek
//
//---------------------------------------------------------------------------------------------------------
public class OblibenePanel extends OKPanel implements Konstanty
		{
  private OKPanel hlavniPanel = new OKPanel();
  private VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  private JButton prvniButton = new JButton();
  private JButton druhyButton = new JButton();

  public OblibenePanel()
		{
    jbInit();
  }

  /**
   * The buttons go into hlavniPanel with its vertical flow layout, and only hlavniPanel is added
   * to this panel, so the order of the add calls is the top-to-bottom order on screen.
   */
  private void jbInit()
		{
    hlavniPanel.setLayout(verticalFlowLayout1);
    prvniButton.setText("Faktura přijatá - Nová");
    prvniButton.setIcon(Ikony.I_FAKTURA_P);
    prvniButton.addActionListener(new ActionListener()
		  {
      public void actionPerformed(ActionEvent e)
		    {
        prvniButton_actionPerformed(e);
      }
    });
    hlavniPanel.add(prvniButton, null);
    druhyButton.setText("Bankovní výpis - Nový");
    druhyButton.setIcon(Ikony.I_B_UCTY);
    druhyButton.addActionListener(new ActionListener()
		  {
      public void actionPerformed(ActionEvent e)
		    {
        druhyButton_actionPerformed(e);
      }
    });
    hlavniPanel.add(druhyButton, null);
    add(hlavniPanel, null);
  }

  private void prvniButton_actionPerformed(ActionEvent e)
		{
		// A new row is made on every click, so nothing from an earlier press is reused; "FP" is
		// the same code as TypDokladu.FP.
		TableRowDoklad data = new TableRowDoklad();
		data.setTyp("FP");
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(94, data));
  }

  private void druhyButton_actionPerformed(ActionEvent e)
		{
    // No data object is passed here, unlike the first button.
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(313));
  }

}
