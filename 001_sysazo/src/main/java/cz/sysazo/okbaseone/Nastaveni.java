/*
 * Process-wide switches kept as public static fields, so any class reads or changes them without
 * an instance.
 */
package cz.sysazo.okbaseone;

public class Nastaveni {
  public static boolean isUkladat     = true;
  public static boolean isViceOken    = true;
  public static boolean isStrom       = true;
  public static boolean isOblibene    = false;
  public static boolean isNapoveda    = true;
}
