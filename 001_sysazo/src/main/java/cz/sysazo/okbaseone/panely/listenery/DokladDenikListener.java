/*
 * Callback contract with two overloads, each taking an int action code plus either a whole
 * DokladDenik or a single TableRowDoklad row.
 */
package cz.sysazo.okbaseone.panely.listenery;

import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.TableRowDoklad;

public interface DokladDenikListener
{

    public void updateDokladDenik(int akce, DokladDenik data);
    public void updateDokladDenik(int akce, TableRowDoklad data);
}
