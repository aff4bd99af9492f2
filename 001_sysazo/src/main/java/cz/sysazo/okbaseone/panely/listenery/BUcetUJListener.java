/*
 * Callback contract that passes an int action code with a TableRowBUcetUJView row.
 */
package cz.sysazo.okbaseone.panely.listenery;

import cz.sysazo.okbaseone.data.TableRowBUcetUJView;

public interface BUcetUJListener
{

    public void updateBUcetUJ( int akce, TableRowBUcetUJView data);
}
