package cz.sysazo.lib.xml.dom.transport;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Tovární metody vytvářející jednoduché implementace {@link TransformObject}
 */
public class TransformFactory
{

    /**
     * Navrátí adapter, který převádí na {@link String}
     * @return {@link TransformObject} převadějící {@link String}
     */
  public static TransformObject String()
  {
      TransformObject transform = new TransformAdapter() {
          public String writeToString(Object newObject)
          {
              // A value that is not a String throws ClassCastException. A null value is returned
              // as null.
              return (String) newObject;
          }

          public Object readFromString(String newObject)
          {
              return newObject;
          }
      };
      return transform;
  }


    /**
     * Navrátí adapter, který převádí na {@link Character}
     * @return {@link TransformObject} převadějící {@link Character}
     */
    public static TransformObject Character()
    {
        TransformObject transform = new TransformAdapter() {
            public String writeToString(Object newObject)
            {
                return ((Character) newObject).toString();
            }

            public Object readFromString(String newObject)
            {
                // Only the first character is kept and any further ones are dropped. An empty
                // string throws ArrayIndexOutOfBoundsException.
                return new Character(newObject.toCharArray()[ 0 ]);
            }
        };
        return transform;
    }

    /**
     * Navrátí adapter, který převádí na {@link Integer}
     * @return {@link TransformObject} převadějící {@link Integer}
     */
    public static TransformObject Integer()
    {
        TransformObject transform = new TransformAdapter() {
            public String writeToString(Object newObject)
            {
                return String.valueOf((Integer) newObject);
            }

            public Object readFromString(String newObject)
            {
                // This throws NumberFormatException for text that is not a decimal int in range.
                // That includes "null", which is what writing a null value produces.
                return new Integer(newObject);
            }
        };
        return transform;
    }

    /**
     * Navrátí adapter, který převádí na {@link Long}
     * @return {@link TransformObject} převadějící {@link Long}
     */
    public static TransformObject Long()
    {
        TransformObject transform = new TransformAdapter() {
            public String writeToString(Object newObject)
            {
                return String.valueOf((Long) newObject);
            }

            public Object readFromString(String newObject)
            {
                return new Long(newObject);
            }
        };
        return transform;
    }

    /**
     * Navrátí adapter, který převádí na {@link Double}
     * @return {@link TransformObject} převadějící {@link Double}
     */
    public static TransformObject Double()
    {
        TransformObject transform = new TransformAdapter() {
            public String writeToString(Object newObject)
            {
                return String.valueOf((Double) newObject);
            }

            public Object readFromString(String newObject)
            {
                return new Double(newObject);
            }
        };
        return transform;
    }

    /**
     * Navrátí adapter, který převádí na {@link Float}
     * @return {@link TransformObject} převadějící {@link Float}
     */
    public static TransformObject Float()
    {
        TransformObject transform = new TransformAdapter() {
            public String writeToString(Object newObject)
            {
                return String.valueOf((Float) newObject);
            }

            public Object readFromString(String newObject)
            {
                return new Float(newObject);
            }
        };
        return transform;
    }

    /**
     * Navrátí adapter, který převádí na {@link Boolean}
     * @return {@link TransformObject} převadějící {@link Boolean}
     */
    public static TransformObject Boolean()
    {
        TransformObject transform = new TransformAdapter() {
            public String writeToString(Object newObject)
            {
                return String.valueOf((Boolean) newObject);
            }

            public Object readFromString(String newObject)
            {
                // This yields true only for "true" in any letter case. Any other text, null
                // included, yields false without an exception.
                return new Boolean(newObject);
            }
        };
        return transform;
    }

    /**
     * Navrátí adapter, který převádí na {@link java.util.Date}
     * @return {@link TransformObject} převadějící {@link java.util.Date}
     */
    public static TransformObject DateUtil()
    {
        TransformObject transform = new TransformAdapter() {
            // One formatter per adapter instance, shared by all its calls. SimpleDateFormat keeps
            // mutable state, so one adapter must not be used from several threads at once. The
            // pattern gives day and month without leading zeros, 24-hour time and whole seconds,
            // so milliseconds are lost on writing.
            SimpleDateFormat formatDenMesicRok = new SimpleDateFormat("d.M.yyyy HH:mm:ss");

            public String writeToString(Object newObject)
            {
                return formatDenMesicRok.format((java.util.Date) newObject);
            }

            public Object readFromString(String newObject)
            {
                java.util.Date pom = null;
                try
                {
                    // The formatter is lenient by default, so day 32 of month 1 reads as day 1 of
                    // month 2. Text after the seconds is ignored.
                    pom = formatDenMesicRok.parse(newObject);

                } catch (ParseException pe)
                {
                    // ParseException is checked and readFromString declares no exceptions, so it
                    // is rethrown unchecked.
                    throw new IllegalArgumentException("chyba při čtení datumu:" + pe.toString());
                }
                return pom;
            }
        };
        return transform;
    }

    /**
     * Navrátí adapter, který převádí na {@link java.sql.Timestamp}
     * @return {@link TransformObject} převadějící {@link java.sql.Timestamp}
     */
    public static TransformObject Timestamp()
    {
        TransformObject transform = new TransformAdapter() {
            SimpleDateFormat formatDenMesicRok = new SimpleDateFormat("d.M.yyyy HH:mm:ss");

            public String writeToString(Object newObject)
            {
                return formatDenMesicRok.format((java.sql.Timestamp) newObject);
            }

            public Object readFromString(String newObject)
            {
                java.util.Date pom = null;
                try
                {
                    pom = formatDenMesicRok.parse(newObject);

                } catch (ParseException pe)
                {
                    throw new IllegalArgumentException("chyba při čtení datumu:" + pe.toString());
                }
                // Only whole seconds survive a round trip. The sub-second part of a written
                // Timestamp reads back as zero.
                return new java.sql.Timestamp(pom.getTime());
            }
        };
        return transform;
    }

    /**
     * Navrátí adapter, který převádí na {@link java.util.Calendar}
     * @return {@link TransformObject} převadějící {@link java.util.Calendar}
     */
    public static TransformObject Kalendar()
    {
        TransformObject transform = new TransformAdapter() {
            SimpleDateFormat formatDenMesicRok = new SimpleDateFormat("d.M.yyyy HH:mm:ss");

            public String writeToString(Object newObject)
            {
                return formatDenMesicRok.format(((java.util.Calendar) newObject).getTime());
            }

            public Object readFromString(String newObject)
            {
                try
                {
                    // The calendar takes the default time zone and locale. The formatter parses in
                    // the same default zone, so the instant is kept.
                    java.util.Calendar cal = java.util.Calendar.getInstance();
                    cal.setTime(formatDenMesicRok.parse(newObject));
                    return cal;

                } catch (ParseException pe)
                {
                    throw new IllegalArgumentException("chyba při čtení datumu:" + pe.toString());
                }

            }
        };
        return transform;
    }


    /**
     * Navrátí adapter, který převádí na {@link Byte}
     * @return {@link TransformObject} převadějící {@link Byte}
     */
    public static TransformObject Byte()
    {
        TransformObject transform = new TransformAdapter() {
            public String writeToString(Object newObject)
            {
                // This takes any object without a cast, so it never throws ClassCastException. A
                // null value is written as "null".
                return String.valueOf(newObject);
            }

            public Object readFromString(String newObject)
            {
                return new Byte(newObject);
            }
        };
        return transform;
    }

}
