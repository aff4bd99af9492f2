package cz.sysazo.lib.obecne.data;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Data tabulky: serazene radky (TableRow) a seznam zrusenych radku,
 * ktere se maji pri ulozeni smazat z databaze.
 */
public class TableData
{
  private ArrayList radky = new ArrayList();
  private ArrayList zrusene = new ArrayList();

  public TableData()
  {
  }

  public int getRowCount()
  {
    return radky.size();
  }

  public TableRow getTableRow(int row)
  {
    return (TableRow) radky.get(row);
  }

  public void addTableRow(TableRow tableRow)
  {
    radky.add(tableRow);
  }

  public void setTableRow(int row, TableRow tableRow)
  {
    radky.set(row, tableRow);
  }

  /**
   * Odstrani radek ze seznamu (bez zapisu mezi zrusene).
   */
  public void removeTableRow(int row)
  {
    radky.remove(row);
  }

  /**
   * Zrusi radek: odstrani jej ze seznamu a pokud neni novy (je v databazi),
   * oznaci jej jako zruseny a zapamatuje mezi zrusenymi.
   */
  public void zrusTableRow(int row)
  {
    TableRow tableRow = (TableRow) radky.remove(row);
    if (!tableRow.isNovy())
    {
      tableRow.setZruseno();
      zrusene.add(tableRow);
    }
  }

  public Iterator getIterator()
  {
    return radky.iterator();
  }

  public Object[] getArray()
  {
    return radky.toArray();
  }

  public Iterator getIteratorZrusenych()
  {
    return zrusene.iterator();
  }

  public Object[] getArrayZrusenych()
  {
    return zrusene.toArray();
  }
}
