package cz.sysazo.okbaseone.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.sysazo.lib.obecne.data.TableData;

import java.util.Arrays;

import org.junit.Test;

/** kombo jen pro cteni a zpet: popup se zase otevira mysi, posluchace se nezdvoji */
public class OKComboOKbaseOneTest {

    @Test
    public void jenCteniAZpet() {
        OKComboOKbaseOne kombo = new OKComboOKbaseOne(-101, new TableData(), false, true, false); // jako kombo rady
        int mys = kombo.getMouseListeners().length;
        kombo.setJenCteni(false); // formular v novem/oprave nastavi vsem polozkam
        assertEquals(mys, kombo.getMouseListeners().length);
        kombo.setJenCteni(true);
        assertEquals(mys - 1, kombo.getMouseListeners().length);
        kombo.setJenCteni(false);
        assertEquals(mys, kombo.getMouseListeners().length);
        OKComboOKbaseOnePopup popup = ((OKComboOKbaseOneUI) kombo.getUI()).getPopup();
        assertTrue(Arrays.asList(kombo.getMouseListeners()).contains(popup.getMouseListener()));
    }
}
