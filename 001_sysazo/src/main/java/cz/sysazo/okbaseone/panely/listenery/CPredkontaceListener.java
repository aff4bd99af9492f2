/*
 * Callback contract that passes an int action code with a TableRowCPredkontace row.
 */
package cz.sysazo.okbaseone.panely.listenery;

import cz.sysazo.okbaseone.data.TableRowCPredkontace;

public interface CPredkontaceListener
{

    public void updateCPredkontace(int akce, TableRowCPredkontace data);
}
