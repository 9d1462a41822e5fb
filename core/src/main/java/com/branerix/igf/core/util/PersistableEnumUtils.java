package com.branerix.igf.core.util;

import com.branerix.igf.core.types.PersistableEnum;

/**
 * Conversion of enums to and from their stored value: the persistent value of a
 * {@link PersistableEnum}, the ordinal of any other enum.
 */
public final class PersistableEnumUtils {

	private PersistableEnumUtils() {
	}

	/** The stored value of the constant (a PersistableEnum or another enum). */
	public static short toPersistentValue(Object value) {
		if (value instanceof PersistableEnum) {
			return ((PersistableEnum) value).getPersistentValue();
		}
		if (value instanceof Enum) {
			// The ordinal is cast to short, so an enum with more than 32767 constants would wrap.
			return (short) ((Enum<?>) value).ordinal();
		}
		throw new IllegalArgumentException("Not an enum: " + value);
	}

	/** The stored value as text; null gives null. */
	public static String toString(Object value) {
		return value == null ? null : String.valueOf(toPersistentValue(value));
	}

	/** The stored value as text for a query condition. */
	public static String toSQLPropertyValue(Object value) {
		return toString(value);
	}

	public static String[] toSQLPropertyValues(Object[] values) {
		// A null array throws NullPointerException; null elements give null entries.
		String[] result = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = toSQLPropertyValue(values[i]);
		}
		return result;
	}

	/** The constant with the stored value (number or text), or null. */
	public static <E extends Enum<E>> E toEnum(Class<E> type, Object value) {
		if (value == null) {
			return null;
		}
		// Example: 3, "3" and " 3 " all find the constant stored as 3.
		String text = String.valueOf(value).trim();
		if (text.isEmpty()) {
			return null;
		}
		for (E e : type.getEnumConstants()) {
			if (String.valueOf(toPersistentValue(e)).equals(text)) {
				return e;
			}
		}
		// An unknown value throws, while null and blank text give null.
		throw new IllegalArgumentException("No " + type.getSimpleName() + " with stored value " + text);
	}
}
