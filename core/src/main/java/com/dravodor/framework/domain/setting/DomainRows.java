package com.dravodor.framework.domain.setting;

import com.branerix.igf.core.persistency.PersistencyContainer;
import com.branerix.igf.core.types.PersistableEnum;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

/**
 * Copies the columns of a row container to the {@code m}-prefixed fields of a business object of the
 * same (case-insensitive) name and back. Booleans of the object are stored as "T"/"F" in String
 * columns; a business object field {@code mOidXxx} holds the object id of column {@code oidxxx}, else a
 * field {@code mXxx} holding a business object (or an interface of one) is stored as its object id there.
 * Enums are stored by their number: the persistent value of a PersistableEnum, value() where the enum
 * has one, else the ordinal. A {@code String[]} / {@code BigDecimal[]} is stored as its values joined by "|".
 */
public final class DomainRows {

	/**
	 * One name map per object class, built on first use and shared by all threads.
	 */
	private static final Map<Class<?>, Map<String, Field>> OBJECT_FIELDS = new ConcurrentHashMap<>();

	private DomainRows() {
	}

	/** the container's columns into the object's fields; reference fields are left alone */
	public static void fill(Object object, PersistencyContainer container) {
		fill(object, container, null);
	}

	/** as {@link #fill(Object, PersistencyContainer)}; a reference field gets what references finds by (field type, object id) */
	public static void fill(Object object, PersistencyContainer container, BiFunction<Class<?>, String, Object> references) {
		Map<String, Field> fields = objectFields(object.getClass());
		try {
			for (Field column : columns(container.getClass())) {
				// Column and field are paired by lowercase name without the "m", e.g. column
				// username and field mUserName.
				Field field = fields.get(column.getName().toLowerCase(Locale.ROOT));
				if (field == null) {
					continue;
				}
				// Reference fields are only set when a lookup is given; otherwise they keep their
				// value.
				if (!isReference(field.getType())) {
					field.set(object, convert(column.get(container), field.getType()));
				} else if (references != null) {
					field.set(object, references.apply(field.getType(), (String) column.get(container)));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		// Id, version, last user and timestamp come from the PersistencyContainer part, which
		// columns() leaves out.
		if (object instanceof PersistentObject) {
			PersistentObject po = (PersistentObject) object;
			po.setObjectid(container.getObjectid());
			po.setVersion(container.getVersion());
			po.setLastuser(container.getLastUserid());
			po.setTimestamp(container.getObjectTS());
		}
	}

	/** the object's fields into the container's columns */
	public static void fillContainer(PersistencyContainer container, Object object) {
		Map<String, Field> fields = objectFields(object.getClass());
		try {
			for (Field column : columns(container.getClass())) {
				Field field = fields.get(column.getName().toLowerCase(Locale.ROOT));
				if (field != null) {
					column.set(container, convert(field.get(object), column.getType()));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		// Only id and version are written back; last user and timestamp are not set here.
		if (object instanceof PersistentObject) {
			PersistentObject po = (PersistentObject) object;
			container.setObjectid(po.getObjectid());
			container.setVersion(po.getVersion());
		}
	}

	/** "T"/"F" ↔ boolean, numbers between number types, null to the primitive's zero */
	static Object convert(Object value, Class<?> type) {
		// Arrays are handled first, whatever the target type: {"a", "", "b"} becomes "a||b".
		if (value instanceof String[]) {
			return String.join("|", (String[]) value);
		}
		if (value instanceof BigDecimal[]) {
			StringBuilder b = new StringBuilder();
			BigDecimal[] ds = (BigDecimal[]) value;
			for (int i = 0; i < ds.length; i++) {
				// A null element becomes an empty part. toPlainString writes 1E+3 as "1000".
				b.append(i == 0 ? "" : "|").append(ds[i] == null ? "" : ds[i].toPlainString());
			}
			return b.toString();
		}
		if (type == String[].class || type == BigDecimal[].class) {
			// Limit -1 keeps trailing empty parts: "a||" gives {"a", "", ""}. Null or "" gives a
			// zero-length array, so a one-element {""} comes back empty.
			String[] parts = value == null || ((String) value).isEmpty() ? new String[0] : ((String) value).split("\\|", -1);
			if (type == String[].class) {
				return parts;
			}
			BigDecimal[] result = new BigDecimal[parts.length];
			for (int i = 0; i < parts.length; i++) {
				result[i] = parts[i].isEmpty() ? null : new BigDecimal(parts[i]);
			}
			return result;
		}
		if (isEnumType(type)) {
			return value == null ? null : enumOf(type, value);
		}
		// An enum going into a String column is written as its number in decimal text, e.g. "1".
		if (value instanceof Enum || value != null && isEnumType(value.getClass())) {
			value = enumNumber(value);
			if (type == String.class) {
				return value.toString();
			}
		}
		if (type == boolean.class || type == Boolean.class) {
			if (value instanceof String) {
				// Only "T" is true; "F", "t", "" and any other text give false.
				return "T".equals(value);
			}
			// Null gives false for a primitive boolean and stays null for Boolean.
			return value == null ? (type == boolean.class ? Boolean.FALSE : null) : value;
		}
		if (type == String.class && value instanceof Boolean) {
			return ((Boolean) value) ? "T" : "F";
		}
		if (type == String.class && value instanceof PersistentObject) {
			return ((PersistentObject) value).getObjectid();
		}
		// Narrowing works like a Java cast: 4294967297L to int gives 1. BigDecimal goes through
		// toString, so the double 0.1 becomes 0.1.
		if (value instanceof Number && type != value.getClass()) {
			Number n = (Number) value;
			if (type == int.class || type == Integer.class) {
				return n.intValue();
			}
			if (type == long.class || type == Long.class) {
				return n.longValue();
			}
			if (type == short.class || type == Short.class) {
				return n.shortValue();
			}
			if (type == double.class || type == Double.class) {
				return n.doubleValue();
			}
			if (type == BigDecimal.class) {
				return new BigDecimal(n.toString());
			}
		}
		// Null for a primitive becomes its zero, since a null cannot be set on a primitive field.
		if (value == null && type.isPrimitive()) {
			if (type == int.class) {
				return 0;
			}
			if (type == long.class) {
				return 0L;
			}
			if (type == short.class) {
				return (short) 0;
			}
			if (type == double.class) {
				return 0d;
			}
		}
		// A value of any other type that does not fit the target is stored as null.
		if (value != null && !wrap(type).isInstance(value)) {
			if (type == Date.class && value instanceof Date) {
				return value;
			}
			return null;
		}
		return value;
	}

	/** a Java enum or an IDL-style enum class (static from_int(int), value()) */
	static boolean isEnumType(Class<?> type) {
		if (type.isEnum()) {
			return true;
		}
		// JDK classes, arrays and primitives are never searched for from_int.
		if (type.isPrimitive() || type.isArray() || type.getName().startsWith("java.")) {
			return false;
		}
		try {
			Method fromInt = type.getMethod("from_int", int.class);
			return Modifier.isStatic(fromInt.getModifiers()) && type.getMethod("value") != null;
		} catch (NoSuchMethodException e) {
			return false;
		}
	}

	/** the number an enum is stored by: its value() if it has one, else its ordinal */
	static Integer enumNumber(Object constant) {
		if (constant instanceof PersistableEnum) {
			// A PersistableEnum is stored by its persistent value, ahead of any value() method.
			return (int) ((PersistableEnum) constant).getPersistentValue();
		}
		try {
			Method value = constant.getClass().getMethod("value");
			Object n = value.invoke(constant);
			if (n instanceof Number) {
				return ((Number) n).intValue();
			}
		} catch (NoSuchMethodException e) {
			// no value(): the ordinal
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// Reached only for Java enums without a numeric value().
		return ((Enum<?>) constant).ordinal();
	}

	/** the enum constant stored as a number (or as a number/name in a String column) */
	static Object enumOf(Class<?> type, Object stored) {
		if (type.isInstance(stored)) {
			return stored;
		}
		Integer number = null;
		if (stored instanceof Number) {
			number = ((Number) stored).intValue();
		} else if (stored instanceof String) {
			// Surrounding blanks are ignored: " 2 " reads as 2. Blank text gives null.
			String text = ((String) stored).trim();
			if (text.isEmpty()) {
				return null;
			}
			if (text.matches("-?\\d+")) {
				// Digits beyond the int range make Integer.valueOf throw NumberFormatException.
				number = Integer.valueOf(text);
			} else if (type.isEnum()) {
				for (Object c : type.getEnumConstants()) {
					// The name must match exactly, case included.
					if (((Enum<?>) c).name().equals(text)) {
						return c;
					}
				}
				return null;
			}
		}
		if (number == null) {
			return null;
		}
		if (type.isEnum()) {
			for (Object c : type.getEnumConstants()) {
				// Compared by the same number enumNumber stores, so a stored number and its
				// constant match.
				if (enumNumber(c).intValue() == number) {
					return c;
				}
			}
			return null;
		}
		try {
			// Errors from from_int, including an exception it throws for an unknown number, give
			// null.
			return type.getMethod("from_int", int.class).invoke(null, number);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	/**
	 * Boxes only the primitive types that convert handles.
	 */
	private static Class<?> wrap(Class<?> type) {
		if (!type.isPrimitive()) {
			return type;
		}
		if (type == int.class) {
			return Integer.class;
		}
		if (type == long.class) {
			return Long.class;
		}
		if (type == boolean.class) {
			return Boolean.class;
		}
		if (type == short.class) {
			return Short.class;
		}
		if (type == double.class) {
			return Double.class;
		}
		return type;
	}

	private static List<Field> columns(Class<?> containerClass) {
		List<Field> result = new ArrayList<>();
		for (Field f : containerClass.getFields()) {
			// Public instance fields, including inherited ones, except those declared by
			// PersistencyContainer itself.
			if (!Modifier.isStatic(f.getModifiers()) && f.getDeclaringClass() != PersistencyContainer.class) {
				result.add(f);
			}
		}
		return result;
	}

	/** a business object, or an interface of one (not of java.*), that a field refers to */
	private static boolean isReference(Class<?> type) {
		// Interfaces outside java.* count as references, as well as subclasses of
		// PersistentObject.
		return PersistentObject.class.isAssignableFrom(type) || type.isInterface() && !type.getName().startsWith("java.");
	}

	private static Map<String, Field> objectFields(Class<?> type) {
		return OBJECT_FIELDS.computeIfAbsent(type, t -> {
			Map<String, Field> result = new ConcurrentHashMap<>();
			List<Field> references = new ArrayList<>();
			for (Class<?> c = t; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					String name = f.getName();
					// Only fields named "m" plus an upper-case letter are mapped, e.g. mName but
					// not mode.
					if (Modifier.isStatic(f.getModifiers()) || name.length() < 2 || name.charAt(0) != 'm'
							|| !Character.isUpperCase(name.charAt(1))) {
						continue;
					}
					Class<?> ft = f.getType();
					if (!(ft.isPrimitive() || ft == String.class || isEnumType(ft) || ft == BigDecimal.class || ft == Date.class
							|| Number.class.isAssignableFrom(ft) || ft == Boolean.class || ft == String[].class || ft == BigDecimal[].class
							|| isReference(ft))) {
						continue;
					}
					f.setAccessible(true);
					if (isReference(ft)) {
						references.add(f);
					} else {
						// Fields are visited from the subclass up, so a subclass field keeps its
						// name against a superclass field of the same name.
						result.putIfAbsent(name.substring(1).toLowerCase(Locale.ROOT), f);
					}
				}
			}
			// a field mOidXxx holding the column comes first
			for (Field f : references) {
				// Reference keys are added after all other fields. An mOidCreator field therefore
				// keeps "oidcreator" ahead of an mCreator field.
				result.putIfAbsent("oid" + f.getName().substring(1).toLowerCase(Locale.ROOT), f);
			}
			return result;
		});
	}
}
