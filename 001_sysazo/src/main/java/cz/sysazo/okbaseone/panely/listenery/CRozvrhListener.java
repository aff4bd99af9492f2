/*
 * Callback contract that passes an int action code with a TableRowCRozvrh row.
 */
package cz.sysazo.okbaseone.panely.listenery;

import cz.sysazo.okbaseone.data.TableRowCRozvrh;

public interface CRozvrhListener
{

    public void updateCRozvrh( int akce, TableRowCRozvrh data);
}
