/*
 * Holds item mappers in insertion order; getItems returns a new array each call, so changing that
 * array leaves the list unchanged.
 */
package cz.sysazo.lib.xml.dom.transport.definice;

import java.util.ArrayList;

public class MapXMLItems
{
    private ArrayList seznam = new ArrayList();

    public MapXMLItems()
    {
        super();
    }

    public void addItem(AbstractMapJavaNode newItem)
    {
        this.seznam.add(newItem);
    }

    public AbstractMapJavaNode[] getItems()
    {
        return (AbstractMapJavaNode[]) this.seznam.toArray(new AbstractMapJavaNode[this.seznam.size()]);
    }

}
