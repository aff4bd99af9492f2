/*
 * Callback contract that passes an int action code with a TableRowUzivatel row.
 */
package cz.sysazo.okbaseone.panely.listenery;

import cz.sysazo.okbaseone.data.TableRowUzivatel;

public interface UzivateleListener
{

    public void updateUzivatele(int akce, TableRowUzivatel data);
}
