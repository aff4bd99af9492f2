/*
 * Callback contract that hands over a TableRowParamUJ row, with no action code.
 */
package cz.sysazo.okbaseone.panely.listenery;

import cz.sysazo.okbaseone.data.TableRowParamUJ;

public interface ParamUJListener
{
    public void updateParamUJ(TableRowParamUJ data);
}
