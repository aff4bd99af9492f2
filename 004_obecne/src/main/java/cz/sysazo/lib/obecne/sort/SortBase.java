package cz.sysazo.lib.obecne.sort;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Base class for sorting, some simplified methods.
 * 
 */
public class SortBase
{
    protected SortBase()
    {
    }

    /**
     * Quick Java collection sort - via Arrays.asList(objects).
     * 
     * @param objects
     * @param comp
     * @return objects as List object
     */
    public static List sort(Object[] objects, Comparator comp) {
        if (objects == null || objects.length == 0) return null;
        List list = Arrays.asList(objects);
        SortBase.sort(list, comp);
        return list;
    }

    /**
     * If list not set, does nothing.
     * 
     * @param arl
     * @param comp
     */
    public static void sort(List arl, Comparator comp) {
        if (arl == null || arl.size() <= 0) return;
        Collections.sort(arl, comp);
    }
}
