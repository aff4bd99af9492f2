/*
 * Declares an empty abstract class with no fields or methods.
 */
package cz.sysazo.lib.db.platform;

public abstract class  AbstractPlatform
{
}
