/*
 * Pairs one LOB column with the value to be written into it. saveClobs receives arrays of these
 * pairs from the table and writes each value through its column.
 */
package cz.sysazo.lib.db.dml.transakce;

import cz.sysazo.lib.db.dml.table.colum.LobColumDB;
import cz.sysazo.lib.db.dml.table.value.AbstractValueLongHandler;

public class LobColumAHodnota {
    private LobColumDB lobColum;
    private AbstractValueLongHandler hodnota;

    public LobColumAHodnota(LobColumDB lobColum, AbstractValueLongHandler hodnota) {
        this.lobColum = lobColum;
        this.hodnota = hodnota;
    }

    public AbstractValueLongHandler getHodnota() {
        return hodnota;
    }

    public LobColumDB getLobColum() {
        return lobColum;
    }
}
