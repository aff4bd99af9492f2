package cz.sysazo.okbaseone.server;

/**
 * Kody databazovych chyb, na ktere program reaguje.
 */
public class ErrorCodes {
  public final static int FOREIGN_KEY_INTEGRITY_CONSTRAINT_VIOLATION = 23503; // H2 (drive -4312)
  public final static int DUPLICATE_KEYS_IN_UNIQUE_PRIMARY_INDEX = 23505; // H2 (drive -3220)
}
