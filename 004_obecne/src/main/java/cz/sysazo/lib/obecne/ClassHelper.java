package cz.sysazo.lib.obecne;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Pomocne funkce pro praci s tridami, poli a polozkami (field) pres reflexi.
 */
public class ClassHelper
{
    private static final Class[] MALE = {
        Boolean.TYPE, Character.TYPE, Byte.TYPE, Short.TYPE, Integer.TYPE, Long.TYPE, Float.TYPE, Double.TYPE };
    private static final Class[] VELKE = {
        Boolean.class, Character.class, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class };

    /**
     * Vrati field tridy nebo nektereho z jejich predku.
     */
    public static Field getField(Class trida, String jmenoField) throws NoSuchFieldException
    {
        Class c = trida;
        while (c != null)
        {
            Field[] fields = c.getDeclaredFields();
            for (int i = 0; i < fields.length; i++)
            {
                if (fields[i].getName().equals(jmenoField))
                {
                    return fields[i];
                }
            }
            c = c.getSuperclass();
        }
        throw new NoSuchFieldException(trida.getName() + "." + jmenoField);
    }

    /**
     * true - hodnota primitivniho typu je nulova (0, false, znak 0)
     */
    public static boolean isPrimitiveNull(Class trida, Object hodnota)
    {
        if (hodnota instanceof Number)
        {
            return ((Number) hodnota).doubleValue() == 0;
        }
        if (hodnota instanceof Boolean)
        {
            return !((Boolean) hodnota).booleanValue();
        }
        if (hodnota instanceof Character)
        {
            return ((Character) hodnota).charValue() == 0;
        }
        return false;
    }

    /**
     * Vrati hodnotu fieldu objektu, field se hleda od tridy trida.
     */
    public static Object getHodnotaField(Object objekt, Class trida, String jmenoField)
        throws NoSuchFieldException, IllegalAccessException
    {
        Field field = getField(trida, jmenoField);
        field.setAccessible(true);
        return field.get(objekt);
    }

    /**
     * Nastavi hodnotu fieldu objektu, field se hleda od tridy trida.
     */
    public static void setHodnotaField(Object objekt, Class trida, String jmenoField, Object hodnota)
        throws NoSuchFieldException, IllegalAccessException
    {
        Field field = getField(trida, jmenoField);
        field.setAccessible(true);
        field.set(objekt, hodnota);
    }

    /**
     * Vytvori pole; pro primitivni typ pole jeho obalove tridy (int -> Integer[]),
     * ktere se pak prevede metodou konverzeVelkyMaly.
     */
    public static Object newArray(Class typPolozky, int delka)
    {
        return Array.newInstance(getClassVelkyProMaly(typPolozky), delka);
    }

    /**
     * Prevede pole obalovych trid na pole primitivnich typu (Integer[] -> int[]),
     * jine pole vrati beze zmeny.
     */
    public static Object konverzeVelkyMaly(Object pole)
    {
        Class velky = pole.getClass().getComponentType();
        for (int i = 0; i < VELKE.length; i++)
        {
            if (VELKE[i].equals(velky))
            {
                int delka = Array.getLength(pole);
                Object vysledek = Array.newInstance(MALE[i], delka);
                for (int j = 0; j < delka; j++)
                {
                    Array.set(vysledek, j, Array.get(pole, j));
                }
                return vysledek;
            }
        }
        return pole;
    }

    /**
     * Trida hodnoty, pro null deklarovany typ fieldu.
     */
    public static Class getClassField(Object hodnota, String jmenoField, Class tridaParent) throws NoSuchFieldException
    {
        if (hodnota != null)
        {
            return hodnota.getClass();
        }
        return getField(tridaParent, jmenoField).getType();
    }

    /**
     * Obalova trida pro primitivni typ (int -> Integer), jina trida se vrati beze zmeny.
     */
    public static Class getClassVelkyProMaly(Class trida)
    {
        for (int i = 0; i < MALE.length; i++)
        {
            if (MALE[i].equals(trida))
            {
                return VELKE[i];
            }
        }
        return trida;
    }

    /**
     * true - jmeno je jmeno primitivniho typu (int, long, ...)
     */
    public static boolean isClassNamePrimitive(String jmeno)
    {
        return getClassProPrimitive(jmeno) != null;
    }

    /**
     * Trida primitivniho typu podle jmena ("int" -> int.class), jinak null.
     */
    public static Class getClassProPrimitive(String jmeno)
    {
        for (int i = 0; i < MALE.length; i++)
        {
            if (MALE[i].getName().equals(jmeno))
            {
                return MALE[i];
            }
        }
        return null;
    }

    /**
     * Trida a vsichni jeji predkove bez Object, od tridy k nejvyssimu predkovi.
     */
    public static Class[] getClass(Class trida)
    {
        ArrayList tridy = new ArrayList();
        Class c = trida;
        while (c != null && !c.equals(Object.class))
        {
            tridy.add(c);
            c = c.getSuperclass();
        }
        return (Class[]) tridy.toArray(new Class[tridy.size()]);
    }
}
