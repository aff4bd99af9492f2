package cz.sysazo.lib.gui.event;

import cz.sysazo.lib.obecne.data.TableRow;

/**
 * Výsledek formuláře pro tabulku: nový řádek nebo opravený řádek.
 */
public class EventFormVysledky {

  /** nový řádek */
  public static final int NOVY = 1;
  /** opravený řádek */
  public static final int OPRAVA = 2;

  private int typ;
  private TableRow tableRow;

  private EventFormVysledky(int newTyp, TableRow newTableRow) {
    typ = newTyp;
    tableRow = newTableRow;
  }

  /**
   * Výsledek s novým řádkem.
   * @param radek nový řádek
   * @return EventFormVysledky
   */
  public static EventFormVysledky EventNovy(TableRow radek) {
    return new EventFormVysledky(NOVY, radek);
  }

  /**
   * Výsledek s opraveným řádkem.
   * @param radek opravený řádek
   * @return EventFormVysledky
   */
  public static EventFormVysledky EventOprava(TableRow radek) {
    return new EventFormVysledky(OPRAVA, radek);
  }

  /**
   * @return NOVY nebo OPRAVA
   */
  public int getTyp() {
    return typ;
  }

  /**
   * @return řádek výsledku
   */
  public TableRow getTableRow() {
    return tableRow;
  }

}
