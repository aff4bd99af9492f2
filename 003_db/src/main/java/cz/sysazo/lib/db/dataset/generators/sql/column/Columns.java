/*
 * An ordered list of columns; output follows the order in which they were added.
 */
package cz.sysazo.lib.db.dataset.generators.sql.column;

import cz.sysazo.lib.obecne.debug.Assert;

import java.util.ArrayList;

public class Columns {

    protected ArrayList columns;
    /**
     * Checked only by the array add, which asserts that it is false.
     */
    protected boolean bColumnsHaveValues;


    public Columns( boolean bColumnsHaveValues ) {
        this.bColumnsHaveValues = bColumnsHaveValues;
        columns = new ArrayList();
    }


    public int size() {
        return columns.size();
    }


    /**
     * Asserts that the index is in range before the cast to Column.
     */
    public Column get( int nColumn ) {
        Assert.Assert(nColumn>=0 && nColumn<columns.size());
        return (Column) columns.get(nColumn);        
    }


    /**
     * A null array adds nothing; otherwise the items are appended in array order.
     */
    public void add( Column[] arColumns ) {
        Assert.Assert(!bColumnsHaveValues);
        if( arColumns != null ) {
            for( int nColumn = 0; nColumn < arColumns.length; nColumn++ ) {
                columns.add(arColumns[nColumn]);
            }
        }
    }


    public void add( Column column ) {
        columns.add(column);        
    }

}
