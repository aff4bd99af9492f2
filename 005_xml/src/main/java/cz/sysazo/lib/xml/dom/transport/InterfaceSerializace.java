package cz.sysazo.lib.xml.dom.transport;

/**
 * Specifikuje, které objekty se používají pro serializaci do xml stringu
 */
public interface InterfaceSerializace
{
}
