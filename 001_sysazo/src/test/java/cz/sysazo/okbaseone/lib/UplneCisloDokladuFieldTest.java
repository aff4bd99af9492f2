/*
 * Replacing the series and period combos of an UplneCisloDokladuFieldBD must also swap them among
 * the field's child components. The new combos and the number field are children afterwards, the
 * old series combo is gone, and the field keeps four children in total.
 */
package cz.sysazo.okbaseone.lib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** nove kombo rady/obdobi nahradi v poli puvodni (panely je vymeni az po konstrukci) */
public class UplneCisloDokladuFieldTest {

    @Test
    public void vymenaKomb() {
        UplneCisloDokladuField pole = new UplneCisloDokladuFieldBD(1);
        OKComboOKbaseOne staraRada = pole.getRadaCombo();
        OKComboOKbaseOne novaRada = new OKComboOKbaseOne();
        OKComboOKbaseOne noveObdobi = new OKComboOKbaseOne();
        pole.setRadaCombo(novaRada);
        pole.setObdobiCombo(noveObdobi);
        List deti = Arrays.asList(pole.getComponents());
        assertSame(novaRada, pole.getRadaCombo());
        assertSame(noveObdobi, pole.getObdobiCombo());
        assertTrue(deti.contains(novaRada));
        assertTrue(deti.contains(noveObdobi));
        assertTrue(deti.contains(pole.getCisloField()));
        assertFalse(deti.contains(staraRada));
        assertTrue(pole.getComponentCount() == 4);
    }
}
