/*
 * Bundles what is entered for opening balances: two TableRowObdobi periods and four TableData
 * tables, splitting rows into new, corrected and cancelled ones plus a stored set. Every field
 * starts as an empty object, so each getter returns non-null until a setter is given null. The
 * three row tables have no setters, so callers fill the objects their getters return.
 */
package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableData;

/**
 Balíček obsahující všechny položky vkládané u počátečních stavů

 */

 public class PocatecniStavy
 {
    private TableRowObdobi pomocneObdobi = new TableRowObdobi();

    private TableRowObdobi prvniObdobi = new TableRowObdobi();

    private TableData novePolozky = new TableData();

    private TableData opravenePolozky = new TableData();

    private TableData zrusenePolozky = new TableData();

    private TableData ulozenePS = new TableData();

    //gettery
    public TableData getNovePolozky()
    { return novePolozky; }

    public TableData getOpravenePolozky()
    { return opravenePolozky; }

    public TableData getZrusenePolozky()
    { return zrusenePolozky; }

    public TableData getUlozenePS()
    { return ulozenePS; }

    public void setUlozenePS(TableData ps)
    { this.ulozenePS = ps; }

    public void setPomocneObdobi(TableRowObdobi _po)
    { this.pomocneObdobi = _po; }

    public TableRowObdobi getPomocneObdobi()
    { return this.pomocneObdobi; }

    public void setPrvniObdobi(TableRowObdobi _po)
    { this.prvniObdobi = _po; }

    public TableRowObdobi getPrvniObdobi()
    { return this.prvniObdobi; }
 }
