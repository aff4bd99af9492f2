/*
 * Callback contract that passes an int action code with a ReportTableRow object.
 */
package cz.sysazo.okbaseone.panely.listenery;

import cz.sysazo.okbaseone.data.ReportTableRow;

public interface SablonyListener
{

    public void updateSablona(int akce, ReportTableRow data);
}
