/*
 * Declares a plain class with no members and no superclass.
 */
package cz.sysazo.lib.db.platform;

public class OraclePlatform
{
}
