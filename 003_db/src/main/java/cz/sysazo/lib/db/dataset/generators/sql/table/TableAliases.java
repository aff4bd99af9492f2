/*
 * Tracks the tables of a statement's FROM part and a lowercase alias for each. The one-argument
 * constructor holds one table with no alias and asserts against add. The no-argument constructor
 * starts empty; add appends a table and returns its index, which later serves getAlias lookups.
 * generateTablesPart writes every table with its alias, joined by LIST_DELIMITER.
 */
package cz.sysazo.lib.db.dataset.generators.sql.table;

import cz.sysazo.lib.db.dataset.generators.sql.AbstractSQLGenerator;
import cz.sysazo.lib.obecne.debug.Assert;

import java.util.ArrayList;

public class TableAliases {
	protected ArrayList tables = new ArrayList();
	protected boolean bUseAliases;

	public class TableAlias {
		protected String sTable;

		protected String sAlias;

		/**
		 * Both the table name and the alias are stored lowercased; a null alias stays null and
		 * getTableName then returns just the table.
		 */
		public TableAlias(String sTable, String sAlias) {
			this.sTable = sTable.toLowerCase();
			this.sAlias = sAlias != null ? sAlias.toLowerCase() : null;
		}

		public String getTableName() {
			if (sAlias != null) {
				return new StringBuffer(sTable).append(AbstractSQLGenerator.WORD_DELIMITER)
                      .append(sAlias).toString();
			} else {
				return sTable;
			}
		}

		public String getTable() {
			return sTable;
		}

		public String getAlias() {
			return sAlias;
		}
	}

	public TableAliases(String sTableName) {
		tables.add(new TableAlias(sTableName, null));
		bUseAliases = false;
	}

	public TableAliases() {
		bUseAliases = true;
	}

	public int add(String sTable) {
		return add(sTable, generateTableAlias(sTable));
	}

	/**
	 * Asserts aliasing mode and that neither the table nor the alias is present yet, ignoring
	 * case. The returned index is the new entry's position, counted from 0.
	 */
	public synchronized int add(String sTable, String sAlias) {
		Assert.Assert(bUseAliases);
		Assert.Assert(!tableAlreadyExists(sTable));
		Assert.Assert(!aliasAlreadyExists(sAlias));
		tables.add(new TableAlias(sTable, sAlias));
		return tables.size() - 1;
	}

	protected String generateTableAlias(String sTable) {
		String sAlias = null;
		// Tries prefixes of one, two, then three characters. For example, for orders with o and or
		// already taken it returns ord. If ord is taken too, it appends a letter to the
		// three-character prefix, giving orda, ordb and so on.
		for (int nChar = 1; nChar <= 3; nChar++) {
			sAlias = sTable.substring(0, nChar);
			if (!aliasAlreadyExists(sAlias))
				return sAlias;
		}
		for (char cChar = 'a'; cChar < 'z'; cChar++)
			if (!aliasAlreadyExists(new StringBuffer(sAlias).append(cChar).toString()))
				return new StringBuffer(sAlias).append(cChar).toString();
		Assert.Assert(false);
		return null;
	}

	protected boolean aliasAlreadyExists(String sAlias) {
		for (int nTable = 0; nTable < tables.size(); nTable++) {
			TableAlias table = (TableAlias) tables.get(nTable);
			if (table.getAlias().compareToIgnoreCase(sAlias) == 0)
				return true;
		}
		return false;
	}

	protected boolean tableAlreadyExists(String sTable) {
		for (int nTable = 0; nTable < tables.size(); nTable++) {
			TableAlias table = (TableAlias) tables.get(nTable);
			if (table.getTable().compareToIgnoreCase(sTable) == 0)
				return true;
		}
		return false;
	}

	public String getAlias(int nTableIndex) {
		Assert.Assert(nTableIndex >= 0 && nTableIndex < tables.size());
		TableAlias table = (TableAlias) tables.get(nTableIndex);
		return table.getAlias();
	}

	public void generateTablesPart(StringBuffer sbStatement) {
		for (int nTable = 0; nTable < tables.size(); nTable++) {
			TableAlias table = (TableAlias) tables.get(nTable);
			if (nTable > 0) {
				sbStatement.append(AbstractSQLGenerator.LIST_DELIMITER);
			}
            sbStatement.append(table.getTableName());
		}
	}

	public boolean useAliases() {
		return bUseAliases;
	}
}
