/*
 * Static helpers that build restriction objects and return them as AbstractFieldRestriction, so
 * callers need not name the concrete classes. Most kinds come in several overloads. An Object
 * argument is stored as given. An int, long or double is boxed into an Integer, Long or Double. A
 * String with a boolean also sets na_velke on the new object. The list variants turn primitive
 * arrays into boxed arrays element by element. Each call creates a new object, and the factory
 * keeps no state between calls.
 */
package cz.sysazo.lib.data.restriction;

public class FieldRestrictionFactory {

	/**
	 * Private constructor, so the class cannot be created with new from outside; only the static
	 * methods are meant to be used.
	 */
	private FieldRestrictionFactory() {
	}

	/**
	 * The value is stored as is, including null; nothing checks its type against the operation.
	 */
	public static AbstractFieldRestriction Mensi(Object hodnota) {
		return new Mensi(hodnota);
	}

	/**
	 * Mensi(5) resolves here rather than to the Object overload, so the operand is stored as an
	 * Integer; Mensi(5L) picks the long overload and stores a Long, and Mensi(5.0) stores a
	 * Double.
	 */
	public static AbstractFieldRestriction Mensi(int hodnota) {
		return new Mensi(new Integer(hodnota));
	}

	public static AbstractFieldRestriction Mensi(long hodnota) {
		return new Mensi(new Long(hodnota));
	}

	public static AbstractFieldRestriction Mensi(double hodnota) {
		return new Mensi(new Double(hodnota));
	}

	/**
	 * A String passed without the flag resolves to the Object overload and keeps na_velke false.
	 * This overload sets the flag on the concrete object after construction, then returns it as
	 * the base type.
	 */
	public static AbstractFieldRestriction Mensi(String hodnota, boolean newNa_velke) {
		Mensi query = new Mensi(hodnota);
		query.setNa_velke(newNa_velke);
		return query;
	}

	public static AbstractFieldRestriction MensiNeboRovno(Object hodnota) {
		return new MensiNeboRovno(hodnota);
	}

	public static AbstractFieldRestriction MensiNeboRovno(int hodnota) {
		return new MensiNeboRovno(new Integer(hodnota));
	}

	public static AbstractFieldRestriction MensiNeboRovno(long hodnota) {
		return new MensiNeboRovno(new Long(hodnota));
	}

	public static AbstractFieldRestriction MensiNeboRovno(double hodnota) {
		return new MensiNeboRovno(new Double(hodnota));
	}

	public static AbstractFieldRestriction MensiNeboRovno(String hodnota, boolean newNa_velke) {
		MensiNeboRovno query = new MensiNeboRovno(hodnota);
		query.setNa_velke(newNa_velke);
		return query;
	}

	public static AbstractFieldRestriction Vetsi(Object hodnota) {
		return new Vetsi(hodnota);
	}

	public static AbstractFieldRestriction Vetsi(int hodnota) {
		return new Vetsi(new Integer(hodnota));
	}

	public static AbstractFieldRestriction Vetsi(long hodnota) {
		return new Vetsi(new Long(hodnota));
	}

	public static AbstractFieldRestriction Vetsi(double hodnota) {
		return new Vetsi(new Double(hodnota));
	}

	public static AbstractFieldRestriction VetsiNeboRovno(Object hodnota) {
		return new VetsiNeboRovno(hodnota);
	}

	public static AbstractFieldRestriction VetsiNeboRovno(int hodnota) {
		return new VetsiNeboRovno(new Integer(hodnota));
	}

	public static AbstractFieldRestriction VetsiNeboRovno(long hodnota) {
		return new VetsiNeboRovno(new Long(hodnota));
	}

	public static AbstractFieldRestriction VetsiNeboRovno(double hodnota) {
		return new VetsiNeboRovno(new Double(hodnota));
	}

	public static AbstractFieldRestriction VetsiNeboRovno(String hodnota, boolean newNa_velke) {
		VetsiNeboRovno query = new VetsiNeboRovno(hodnota);
		query.setNa_velke(newNa_velke);
		return query;
	}

	public static AbstractFieldRestriction Obsahuje(Object hodnota) {
		return new Obsahuje(hodnota);
	}

	public static AbstractFieldRestriction Obsahuje(int hodnota) {
		return new Obsahuje(new Integer(hodnota));
	}

	public static AbstractFieldRestriction Obsahuje(long hodnota) {
		return new Obsahuje(new Long(hodnota));
	}

	public static AbstractFieldRestriction Obsahuje(double hodnota) {
		return new Obsahuje(new Double(hodnota));
	}

	public static AbstractFieldRestriction Obsahuje(String hodnota, boolean newNa_velke) {
		Obsahuje query = new Obsahuje(hodnota);
		query.setNa_velke(newNa_velke);
		return query;
	}

	public static AbstractFieldRestriction ObsahujeZLeva(Object hodnota) {
		return new ObsahujeZleva(hodnota);
	}

	public static AbstractFieldRestriction ObsahujeZleva(int hodnota) {
		return new ObsahujeZleva(new Integer(hodnota));
	}

	public static AbstractFieldRestriction ObsahujeZleva(long hodnota) {
		return new ObsahujeZleva(new Long(hodnota));
	}

	public static AbstractFieldRestriction ObsahujeZleva(double hodnota) {
		return new ObsahujeZleva(new Double(hodnota));
	}

	public static AbstractFieldRestriction ObsahujeZleva(String hodnota, boolean newNa_velke) {
		ObsahujeZleva query = new ObsahujeZleva(hodnota);
		query.setNa_velke(newNa_velke);
		return query;
	}

	/**
	 * The caller's array itself is stored, not a copy, so later changes to its elements show
	 * through getHodnoty.
	 */
	public static AbstractFieldRestriction SeznamHodnot(Object[] hodnoty) {
		return new SeznamHodnot(hodnoty);
	}

	/**
	 * Builds a new Integer array of the same length, so the caller's int array is not kept. A null
	 * array throws NullPointerException at hodnoty.length, and an empty one gives an empty list.
	 */
	public static AbstractFieldRestriction SeznamHodnot(int[] hodnoty) {
		Integer values[] = new Integer[hodnoty.length];
		// Example: {3, 7} becomes Integer[]{3, 7}, with the order and any duplicates preserved.
		for (int i = 0; i < values.length; i++) {
			values[i] = new Integer(hodnoty[i]);
		}

		return new SeznamHodnot(values);
	}

	/**
	 * Same conversion as the int version, producing Long elements.
	 */
	public static AbstractFieldRestriction SeznamHodnot(long[] hodnoty) {
		Long values[] = new Long[hodnoty.length];
		for (int i = 0; i < values.length; i++) {
			values[i] = new Long(hodnoty[i]);
		}

		return new SeznamHodnot(values);
	}

	/**
	 * Same conversion, producing Double elements.
	 */
	public static AbstractFieldRestriction SeznamHodnot(double[] hodnoty) {
		Double values[] = new Double[hodnoty.length];
		for (int i = 0; i < values.length; i++) {
			values[i] = new Double(hodnoty[i]);
		}

		return new SeznamHodnot(values);
	}

	/**
	 * Unlike the primitive overloads, the String array is stored as is rather than copied, and
	 * only the na_velke flag is added.
	 */
	public static AbstractFieldRestriction SeznamHodnot(String[] hodnoty, boolean newNa_velke) {
		SeznamHodnot query = new SeznamHodnot(hodnoty);
		query.setNa_velke(newNa_velke);
		return query;
	}

	/**
	 * Both bounds are passed through unchecked, so neither their order nor a matching type is
	 * enforced.
	 */
	public static AbstractFieldRestriction RozsahHodnot(Object hodnota_od, Object hodnota_do) {
		return new RozsahHodnot(hodnota_od, hodnota_do);
	}

	public static AbstractFieldRestriction ObsahujeZleva(int hodnota_od, int hodnota_do) {
		return new RozsahHodnot(new Integer(hodnota_od), new Integer(hodnota_do));
	}

	public static AbstractFieldRestriction ObsahujeZleva(long hodnota_od, long hodnota_do) {
		return new RozsahHodnot(new Long(hodnota_od), new Long(hodnota_do));
	}

	public static AbstractFieldRestriction ObsahujeZleva(double hodnota_od, double hodnota_do) {
		return new RozsahHodnot(new Double(hodnota_od), new Double(hodnota_do));
	}

	public static AbstractFieldRestriction ObsahujeZleva(String hodnota_od, String hodnota_do, boolean newNa_velke) {
		RozsahHodnot query = new RozsahHodnot(hodnota_od, hodnota_do);
		query.setNa_velke(newNa_velke);
		return query;
	}

}
