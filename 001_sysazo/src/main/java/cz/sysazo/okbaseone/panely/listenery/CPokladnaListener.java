/*
 * Callback contract that passes an int action code with a TableRowCPokladnaView row.
 */
package cz.sysazo.okbaseone.panely.listenery;

import cz.sysazo.okbaseone.data.TableRowCPokladnaView;

public interface CPokladnaListener
{

    public void updateCPokladna(int akce, TableRowCPokladnaView data);
}
