/*
 * Callback contract that passes an int action code with a Mena object.
 */
package cz.sysazo.okbaseone.panely.listenery;

import cz.sysazo.okbaseone.data.Mena;

public interface CMenaListener
{

    public void updateCMena( int akce, Mena data);
}
