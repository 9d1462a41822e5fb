package com.dravodor.assetaccounting.domain;

import com.branerix.igf.core.persistency.PersistencyContainer;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.currency.Currency;
import com.dravodor.framework.domain.setting.DomainRows;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

/**
 * Load, save, delete and query of one kind of asset accounting object over its row container (those of
 * {@link DomainPersistencyManager}, and more). The plain columns are copied by {@link DomainRows};
 * besides, a field {@code mXxx} holding an IDL enum is stored as the enum's number in column
 * {@code xxx}, a Java enum as its name, a field holding a
 * business object as its object id in column {@code oidxxx}, and a {@code BigDecimal[]} / {@code String[]}
 * as the values joined by "|". A column {@code kind} holds the object's class name (for kinds that share
 * one table); the factory builds the read-only object of a row.
 */
public class AssetPersistencyManager<O extends PersistentObject, C extends PersistencyContainer> extends DomainPersistencyManager<O, C> {

	public AssetPersistencyManager(String daoBean, Function<C, O> readOnlyFactory) {
		super(daoBean, readOnlyFactory);
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}

	/** deletes all rows the criterion selects */
	public void deleteWhere(Criterion criterion) {
		C[] rows = rows(null, criterion);
		for (C row : rows) {
			try {
				dao().delete(user(), row.getObjectid(), row.getVersion());
			} catch (RuntimeException e) {
				throw ExceptionMapper.makeApplicationException(e);
			}
		}
	}

	public C[] rows(Order[] order, Criterion criterion) {
		try {
			return dao().getRows(order, criterion);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the read-only object of the row with the object id, null if there is none */
	public O get(String objectid) {
		if (objectid == null) {
			return null;
		}
		C row;
		try {
			row = dao().getRowByObjectID(objectid);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		return row == null ? null : build(row);
	}

	public int count(Criterion criterion) {
		return (int) dao().getRowCount(criterion);
	}

	@Override
	public void fill(O object, C container) {
		DomainRows.fill(object, container);
		try {
			for (Field f : extraFields(object.getClass())) {
				Field column = column(container.getClass(), f);
				if (column == null) {
					continue;
				}
				Object value = column.get(container);
				f.set(object, fromColumn(f.getType(), value));
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void fillContainer(C container, O object) {
		DomainRows.fillContainer(container, object);
		try {
			for (Field f : extraFields(object.getClass())) {
				Field column = column(container.getClass(), f);
				if (column != null) {
					column.set(container, toColumn(f.get(object)));
				}
			}
			Field kind = field(container.getClass(), "kind");
			if (kind != null) {
				kind.set(container, object.getClass().getSimpleName());
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** copies the stored values of one object into another (a new one: object id and version stay its own) */
	public void fillContainerCopy(O from, O to) {
		C container = dao().getInitializedInstance();
		fillContainer(container, from);
		String objectid = to.getObjectid();
		int version = to.getVersion();
		fill(to, container);
		to.setObjectid(objectid);
		to.setVersion(version);
	}

	/** the class name a row was saved from (column kind), or null */
	public static String kindOf(PersistencyContainer container) {
		Field kind = field(container.getClass(), "kind");
		try {
			return kind == null ? null : (String) kind.get(container);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Field field(Class<?> type, String name) {
		try {
			return type.getField(name);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}

	private static Field column(Class<?> containerClass, Field f) {
		String name = f.getName().substring(1).toLowerCase(Locale.ROOT);
		if (isReference(f.getType())) {
			return field(containerClass, "oid" + name);
		}
		return field(containerClass, name);
	}

	private static boolean isIdlEnum(Class<?> type) {
		try {
			return type.isEnum() && Modifier.isStatic(type.getMethod("from_int", int.class).getModifiers());
		} catch (NoSuchMethodException e) {
			return false;
		}
	}

	private static boolean isReference(Class<?> type) {
		return !type.isPrimitive() && !type.isArray() && !type.isEnum() && type != String.class && type != Date.class
				&& type != BigDecimal.class && !Number.class.isAssignableFrom(type) && type != Boolean.class
				&& !List.class.isAssignableFrom(type);
	}

	private static Object toColumn(Object value) throws ReflectiveOperationException {
		if (value == null) {
			return null;
		}
		Class<?> type = value.getClass();
		if (type.isEnum() || (type.getSuperclass() != null && type.getSuperclass().isEnum())) {
			Class<?> e = type.isEnum() ? type : type.getSuperclass();
			return isIdlEnum(e) ? e.getMethod("value").invoke(value) : ((Enum<?>) value).name();
		}
		if (value instanceof BigDecimal[]) {
			StringBuilder b = new StringBuilder();
			for (BigDecimal d : (BigDecimal[]) value) {
				b.append(b.length() == 0 ? "" : "|").append(d == null ? "" : d.toPlainString());
			}
			return b.toString();
		}
		if (value instanceof String[]) {
			return String.join("|", (String[]) value);
		}
		return (String) value.getClass().getMethod("getObjectid").invoke(value);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object fromColumn(Class<?> type, Object value) throws ReflectiveOperationException {
		if (type.isEnum()) {
			if (isIdlEnum(type)) {
				return type.getMethod("from_int", int.class).invoke(null, value == null ? 0 : ((Number) value).intValue());
			}
			return value == null ? null : Enum.valueOf((Class) type, (String) value);
		}
		if (type == BigDecimal[].class) {
			if (value == null || ((String) value).isEmpty()) {
				return new BigDecimal[0];
			}
			String[] parts = ((String) value).split("\\|", -1);
			BigDecimal[] result = new BigDecimal[parts.length];
			for (int i = 0; i < parts.length; i++) {
				result[i] = parts[i].isEmpty() ? null : new BigDecimal(parts[i]);
			}
			return result;
		}
		if (type == String[].class) {
			return value == null || ((String) value).isEmpty() ? new String[0] : ((String) value).split("\\|", -1);
		}
		Class<?> target = type == ICurrency.class ? Currency.class : type;
		return AssetRefs.byOid(target, (String) value);
	}

	/** the m-fields DomainRows does not copy: enums, references, value arrays */
	private static List<Field> extraFields(Class<?> type) {
		List<Field> result = new ArrayList<>();
		for (Class<?> c = type; c != null && c != PersistentObject.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				String name = f.getName();
				if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || name.length() < 2
						|| name.charAt(0) != 'm' || !Character.isUpperCase(name.charAt(1))) {
					continue;
				}
				Class<?> ft = f.getType();
				if (ft.isEnum() || ft == BigDecimal[].class || ft == String[].class
						|| (isReference(ft) && !ft.isInterface() ? PersistentObject.class.isAssignableFrom(ft) : ft == ICurrency.class)) {
					f.setAccessible(true);
					result.add(f);
				}
			}
		}
		return result;
	}
}
