/*
 * Holds Balik items in a Vector in insertion order and rejects null, allowing lookup and removal
 * by index or by the object a Balik wraps.
 */
package cz.sysazo.lib.obecne.util;

import java.util.Vector;

class Baliky
{
    private Vector kontejner = new Vector();


    public void add(Balik balik)
    {
        if (balik == null) {
            throw new IllegalArgumentException("parametr nesmi byt null");
        }
        kontejner.add(balik);
    }

    public Balik get(int index)
    {
    	return (Balik) kontejner.get(index);
    }
    
    public Balik remove(int index)
    {
        return (Balik)kontejner.remove(index);
    }

    public Balik removeDleObjektuVBaliku(Object objektVBaliku)
    {
        int pocet = size();
        for (int i = 0; i < pocet; i++) {
            Balik b = get(i);

            // Matches by reference identity, not equals, so only the first Balik holding that
            // exact instance is removed; the immediate return keeps the loop from using the count
            // taken before removal.
            if (b.getObjekt() == objektVBaliku) {
                return remove(i);
            }
        }

        // No match, including an empty container.
        return null;
    }

    public boolean isEmpty()
    {
        return kontejner.isEmpty();
    }

    public int size()
    {
        return kontejner.size();
    }

    public boolean contains(Balik balik)
    {
        // Unlike removeDleObjektuVBaliku, this relies on Balik's equals.
        return kontejner.contains(balik);
    }
}
