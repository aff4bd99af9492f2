/*
 * Column for binary RAW data exchanged as hexadecimal text: reads go through RAWTOHEX and writes
 * through HEXTORAW, without empty-to-null mapping.
 */
package cz.sysazo.lib.db.dml.table.colum;

import cz.sysazo.lib.db.SqlTransformer;
import cz.sysazo.lib.obecne.ObecneUtils;

public class ColumnDBRaw extends ColumnDB {


	public ColumnDBRaw(int newColumn_type, String newNazev,
            String newJava_field) {
		super(newColumn_type, newNazev, newJava_field, false);
	}

	/**
	 * The AS clause keeps the plain column name on the result, so alias t and column K give
	 * RAWTOHEX(t.K) AS K.
	 */
	public String getSloupecDoSelectu(String alias) {
		return new StringBuffer()
		.append("RAWTOHEX(")
		.append(
                ObecneUtils.isEmpty(alias) ? nazev
                        : new StringBuffer().append(alias).append('.')
                                .append(nazev).toString())
		.append(") AS ")
		.append(nazev).toString() ;
	}

	/**
	 * transformovat hodnotu na SQL hodnotu
	 * @param hodnota
	 * @return
	 */
	public String getHodnotaSQL(Object hodnota) {
		return new StringBuffer().append("HEXTORAW(").append(SqlTransformer.sSql(hodnota)).append(")").toString();
	}



}
