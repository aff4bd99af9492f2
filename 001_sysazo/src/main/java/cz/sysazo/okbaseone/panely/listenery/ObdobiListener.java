/*
 * Callback contract that passes an int action code with a TableRowObdobi row.
 */
package cz.sysazo.okbaseone.panely.listenery;

import cz.sysazo.okbaseone.data.TableRowObdobi;

public interface ObdobiListener
{

    public void updateObdobi(int akce, TableRowObdobi data);
}
