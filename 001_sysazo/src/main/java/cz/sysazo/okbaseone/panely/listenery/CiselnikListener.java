/*
 * Callback contract that hands over a CiselnikOKbaseOne object, with no action code.
 */
package cz.sysazo.okbaseone.panely.listenery;

import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;

public interface CiselnikListener
{

    public void updateCiselnik(CiselnikOKbaseOne data);
}
