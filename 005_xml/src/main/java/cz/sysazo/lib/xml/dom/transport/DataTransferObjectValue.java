package cz.sysazo.lib.xml.dom.transport;

import cz.sysazo.lib.obecne.ClassHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

import org.w3c.dom.Node;

/**
 * Urcuje, jak se hodnota dane tridy prenasi do XML (jednoducha hodnota, pole, kolekce, uzel,
 * serializovana trida) a prevadi jednoduche hodnoty na text a zpet.
 */
public class DataTransferObjectValue
{
	/** format datumu v XML */
	private static final String FORMAT_DATUMU = "yyyy-MM-dd HH:mm:ss.SSS";

	/**
	 * true - hodnota se zapisuje jako text elementu (retezec, primitivni typy a jejich obalove tridy, cisla, datum)
	 */
	public static boolean isVypisSimple(Class trida) {
		Class c = ClassHelper.getClassVelkyProMaly(trida);
		return c.equals(String.class)
			|| c.equals(Integer.class) || c.equals(Long.class) || c.equals(Double.class) || c.equals(Float.class)
			|| c.equals(Short.class) || c.equals(Byte.class) || c.equals(Boolean.class) || c.equals(Character.class)
			|| c.equals(BigDecimal.class) || c.equals(BigInteger.class)
			|| Date.class.isAssignableFrom(c);
	}

	public static boolean isArrayClass(Class trida) {
		return trida.isArray();
	}

	public static boolean isColection(Class trida) {
		return Collection.class.isAssignableFrom(trida);
	}

	public static boolean isNode(Class trida) {
		return Node.class.isAssignableFrom(trida);
	}

	/**
	 * true - trida implementuje InterfaceSerializace (serializuji se jeji polozky)
	 */
	public static boolean isDeclaredSerialize(Class trida) {
		return InterfaceSerializace.class.isAssignableFrom(trida);
	}

	/**
	 * true - trida implementuje InterfaceExternSerializace (zapisuje a cte se sama)
	 */
	public static boolean isDeclaredExternSerializace(Class trida) {
		return InterfaceExternSerializace.class.isAssignableFrom(trida);
	}

	/**
	 * Trida podle jmena z atributu itemclass, jen ta, kterou zapis prenasi (jednoducha hodnota, pole,
	 * kolekce, uzel, serializovana trida); trida se pred kontrolou neinicializuje.
	 */
	public static Class classFromString(String jmenoTridy) throws ClassNotFoundException {
		Class trida = Class.forName(jmenoTridy, false, DataTransferObjectValue.class.getClassLoader());
		if (isVypisSimple(trida) || isArrayClass(trida) || isColection(trida) || isNode(trida)
			|| isDeclaredSerialize(trida) || isDeclaredExternSerializace(trida)) {
			return trida;
		}
		throw new IllegalArgumentException("trida se neprenasi: " + jmenoTridy);
	}

	/**
	 * true - polozka se prenasi (neni static ani transient)
	 */
	public static boolean isTransferField(Field field) {
		return !Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers());
	}

	/**
	 * Jednoducha hodnota na text, datum ve formatu yyyy-MM-dd HH:mm:ss.SSS.
	 */
	public static String hodnotaToString(Object hodnota) {
		if (hodnota instanceof Date) {
			return new SimpleDateFormat(FORMAT_DATUMU).format((Date) hodnota);
		}
		return hodnota.toString();
	}

	/**
	 * Text na hodnotu dane tridy (opak hodnotaToString), prazdny text je null (krome String).
	 */
	public static Object hodnotaFromString(String hodnota, Class trida) {
		Class c = ClassHelper.getClassVelkyProMaly(trida);
		if (c.equals(String.class)) {
			return hodnota;
		}
		if (hodnota.length() == 0) {
			return null;
		}
		if (c.equals(Integer.class)) {
			return Integer.valueOf(hodnota);
		} else if (c.equals(Long.class)) {
			return Long.valueOf(hodnota);
		} else if (c.equals(Double.class)) {
			return Double.valueOf(hodnota);
		} else if (c.equals(Float.class)) {
			return Float.valueOf(hodnota);
		} else if (c.equals(Short.class)) {
			return Short.valueOf(hodnota);
		} else if (c.equals(Byte.class)) {
			return Byte.valueOf(hodnota);
		} else if (c.equals(Boolean.class)) {
			return Boolean.valueOf(hodnota);
		} else if (c.equals(Character.class)) {
			return Character.valueOf(hodnota.charAt(0));
		} else if (c.equals(BigDecimal.class)) {
			return new BigDecimal(hodnota);
		} else if (c.equals(BigInteger.class)) {
			return new BigInteger(hodnota);
		} else if (Date.class.isAssignableFrom(c)) {
			long cas;
			try {
				cas = new SimpleDateFormat(FORMAT_DATUMU).parse(hodnota).getTime();
			} catch (ParseException e) {
				throw new IllegalArgumentException("chybny datum: " + hodnota);
			}
			if (c.equals(Timestamp.class)) {
				return new Timestamp(cas);
			} else if (c.equals(java.sql.Date.class)) {
				return new java.sql.Date(cas);
			} else if (c.equals(Time.class)) {
				return new Time(cas);
			}
			return new Date(cas);
		}
		throw new IllegalArgumentException("nepodporovany typ hodnoty: " + trida.getName());
	}
}
