/*
 * Callback contract that passes an int action code with a TableRowPrimyVstup row.
 */
package cz.sysazo.okbaseone.panely.listenery;

import cz.sysazo.okbaseone.data.TableRowPrimyVstup;

public interface PrimyVstupListener
{

    public void updatePrimyVstup(int akce, TableRowPrimyVstup data);
}
