/*
 * Pairs the old and new TableRowPrimyVstup items used when a journal entry is split; both start as
 * empty rows, so the getters return non-null until a setter stores null.
 */
package cz.sysazo.okbaseone.data;

/**
 Balíček obsahující starou a novou položku při rozdělení deníku

 */

 public class RozdelitDenik
 {
    private TableRowPrimyVstup staraPolozka
				= new TableRowPrimyVstup();

    private TableRowPrimyVstup novaPolozka
				= new TableRowPrimyVstup();

    public void setStaraPolozka(TableRowPrimyVstup _stara)
    { this.staraPolozka = _stara; }

    public TableRowPrimyVstup getStaraPolozka()
    { return this.staraPolozka; }

    public void setNovaPolozka(TableRowPrimyVstup _nova)
    { this.novaPolozka = _nova; }

    public TableRowPrimyVstup getNovaPolozka()
    { return this.novaPolozka; }
 }
