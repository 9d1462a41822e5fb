package com.dravodor.framework.domain.setting;

import com.branerix.igf.core.persistency.PersistencyContainer;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Copies the columns of a row container to the {@code m}-prefixed fields of a business object of the
 * same (case-insensitive) name and back. Booleans of the object are stored as "T"/"F" in String
 * columns; a business object field {@code mOidXxx} holds the object id of column {@code oidxxx}.
 */
public final class DomainRows {

	private static final Map<Class<?>, Map<String, Field>> OBJECT_FIELDS = new ConcurrentHashMap<>();

	private DomainRows() {
	}

	/** the container's columns into the object's fields */
	public static void fill(Object object, PersistencyContainer container) {
		Map<String, Field> fields = objectFields(object.getClass());
		try {
			for (Field column : columns(container.getClass())) {
				Field field = fields.get(column.getName().toLowerCase(Locale.ROOT));
				if (field != null) {
					field.set(object, convert(column.get(container), field.getType()));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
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
		if (object instanceof PersistentObject) {
			PersistentObject po = (PersistentObject) object;
			container.setObjectid(po.getObjectid());
			container.setVersion(po.getVersion());
		}
	}

	/** "T"/"F" ↔ boolean, numbers between number types, null to the primitive's zero */
	static Object convert(Object value, Class<?> type) {
		if (type == boolean.class || type == Boolean.class) {
			if (value instanceof String) {
				return "T".equals(value);
			}
			return value == null ? (type == boolean.class ? Boolean.FALSE : null) : value;
		}
		if (type == String.class && value instanceof Boolean) {
			return ((Boolean) value) ? "T" : "F";
		}
		if (type == String.class && value instanceof PersistentObject) {
			return ((PersistentObject) value).getObjectid();
		}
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
		if (value != null && !wrap(type).isInstance(value)) {
			if (type == Date.class && value instanceof Date) {
				return value;
			}
			return null;
		}
		return value;
	}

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
			if (!Modifier.isStatic(f.getModifiers()) && f.getDeclaringClass() != PersistencyContainer.class) {
				result.add(f);
			}
		}
		return result;
	}

	private static Map<String, Field> objectFields(Class<?> type) {
		return OBJECT_FIELDS.computeIfAbsent(type, t -> {
			Map<String, Field> result = new ConcurrentHashMap<>();
			for (Class<?> c = t; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					String name = f.getName();
					if (Modifier.isStatic(f.getModifiers()) || name.length() < 2 || name.charAt(0) != 'm'
							|| !Character.isUpperCase(name.charAt(1))) {
						continue;
					}
					Class<?> ft = f.getType();
					if (!(ft.isPrimitive() || ft == String.class || ft == BigDecimal.class || ft == Date.class
							|| Number.class.isAssignableFrom(ft) || ft == Boolean.class)) {
						continue;
					}
					f.setAccessible(true);
					result.putIfAbsent(name.substring(1).toLowerCase(Locale.ROOT), f);
				}
			}
			return result;
		});
	}
}
