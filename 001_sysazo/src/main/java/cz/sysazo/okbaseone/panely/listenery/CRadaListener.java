/*
 * Callback contract that passes an int action code with a TableRowCRadaView row.
 */
package cz.sysazo.okbaseone.panely.listenery;

import cz.sysazo.okbaseone.data.TableRowCRadaView;

public interface CRadaListener
{

    public void updateCRada( int akce, TableRowCRadaView data);
}
