/*
 * Serves as a borderless scroll-pane base for panels inside an internal frame, keeping a reference
 * to that frame. The frame constructor adds Enter to the forward focus traversal keys and removes
 * the border, while the no-argument constructor does neither and leaves the frame null. setStav
 * reads the frame's state number through getStav and turns it into read-only, mandatory and
 * accessible flags through setter calls that subclasses can override.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.container.OKScrollPane;
import cz.sysazo.okbaseone.Konstanty;
import cz.sysazo.okbaseone.KonstantyTextove;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.KeyStroke;

public class OKPanelOKbaseOne extends OKScrollPane implements Konstanty, KonstantyTextove
{
    protected OKInternalFrameOKbaseOne frame = null;

    public OKPanelOKbaseOne()
    {
        super();
    }

    public OKPanelOKbaseOne(OKInternalFrameOKbaseOne _frame)
    {
        frame = _frame;
        // Enter also moves focus to the next component
        Set forwardKeys = this.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
        // A copy is needed because the set returned by getFocusTraversalKeys is unmodifiable; the
        // existing forward keys stay in the new set.
        Set newForwardKeys = new HashSet(forwardKeys);
        newForwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        this.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newForwardKeys);
        jbInit();
    }

    public void setStav()
    {
        // States 1, 2 and 8 give editable and mandatory, 4 gives editable but not mandatory, and
        // 3, 7 and any other value give read-only; accessible is set true in every branch.
        switch(getStav())
        {
            case 1:
                setJenCteni(false);
                setPovinnost(true);
                setPristupny(true);
                break;
            case 2:
                setJenCteni(false);
                setPovinnost(true);
                setPristupny(true);
                break;
            case 3:
                setJenCteni(true);
                setPovinnost(false);
                setPristupny(true);
                break;
            case 4:
                setJenCteni(false);
                setPovinnost(false);
                setPristupny(true);
                break;
            case 7:
                setJenCteni(true);
                setPovinnost(false);
                setPristupny(true);
                break;
            case 8:
                setJenCteni(false);
                setPovinnost(true);
                setPristupny(true);
                break;
            default:
                setJenCteni(true);
                setPovinnost(false);
                setPristupny(true);
                break;
        }
    }

    /**
     * Empty here, so setStav changes mandatory marking only in subclasses that override this.
     */
    public void setPovinnost(boolean povinnost)
    {
    }

    private void jbInit()
    {
        this.setBorder(null);
    }

    public int getStav()
    {
        if(frame != null)
        {
            return frame.getStav();
        }
        // Without a frame, -1 lands in the default case of setStav, so the panel becomes
        // read-only.
        return -1;
    }
    public Component getFocusKomponenta()
    {
        return getNextFocusableComponent();
    }
}
