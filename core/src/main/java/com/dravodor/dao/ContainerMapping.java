/*
 * Records once per row container class which public fields stand for which table columns, and
 * reads result-set rows into new containers by reflection. Mappings are built on first request and
 * cached, so every caller for a class shares one immutable field map. Columns and fields are
 * matched by their names lowered with the root locale, so letter case never matters. For
 * containers that extend PersistencyContainer, read also fills the four common columns from their
 * own setters.
 */
package com.dravodor.dao;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * How a row container class maps onto its table: each public, non-static field is one column of
 * the same name (lower case), plus the four common columns of {@link PersistencyContainer}.
 */
public final class ContainerMapping<C> {

    /**
     * computeIfAbsent builds at most one mapping per class, even when threads ask at the same
     * time.
     */
    private static final Map<Class<?>, ContainerMapping<?>> CACHE = new ConcurrentHashMap<>();

    private final Class<C> mContainerClass;
    private final Map<String, Field> mFields;

    private ContainerMapping(Class<C> containerClass) {
        mContainerClass = containerClass;
        Map<String, Field> fields = new LinkedHashMap<>();
        // getFields yields only public fields, including inherited ones. Static and final fields
        // are skipped because they carry no settable row value. Two names that differ only in
        // case, such as Name and NAME, share the key name, and the later one replaces the earlier.
        for (Field field : containerClass.getFields()) {
            int mod = field.getModifiers();
            if (!Modifier.isStatic(mod) && !Modifier.isFinal(mod)) {
                fields.put(field.getName().toLowerCase(Locale.ROOT), field);
            }
        }
        // Unmodifiable because the cached instance is shared by all users of the class.
        mFields = Collections.unmodifiableMap(fields);
    }

    @SuppressWarnings("unchecked")
    public static <C> ContainerMapping<C> of(Class<C> containerClass) {
        return (ContainerMapping<C>) CACHE.computeIfAbsent(containerClass, ContainerMapping::new);
    }

    /**
     * {@code DeuvdsakContainer} gives {@code DEUVDSAK_T}.
     */
    public static String defaultTableName(Class<?> containerClass) {
        String name = containerClass.getSimpleName();
        if (name.endsWith("Container")) {
            // A name without the suffix is kept whole, so Deuvdsak also gives DEUVDSAK_T.
            name = name.substring(0, name.length() - "Container".length());
        }
        return name.toUpperCase(Locale.ROOT) + "_T";
    }

    public Class<C> getContainerClass() {
        return mContainerClass;
    }

    public boolean isPersistencyContainer() {
        return PersistencyContainer.class.isAssignableFrom(mContainerClass);
    }

    /** The column names of the public fields (without the common columns), in declaration order. */
    public List<String> getFieldColumns() {
        // Returns a copy, so callers may change the list without touching the shared map.
        return new ArrayList<>(mFields.keySet());
    }

    public Field getField(String column) {
        // A column with no matching field gives null, and getValue then fails with a
        // NullPointerException.
        return mFields.get(column.toLowerCase(Locale.ROOT));
    }

    public Object getValue(Object container, String column) {
        try {
            return getField(column).get(container);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public C newInstance() {
        try {
            // Requires a no-argument constructor; a missing or failing one is rethrown as
            // IllegalStateException.
            return mContainerClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + mContainerClass.getName(), e);
        }
    }

    /**
     * Creates a container from the current row. Columns without a field of the same name are
     * skipped.
     */
    public C read(ResultSet rs) throws SQLException {
        C container = newInstance();
        ResultSetMetaData meta = rs.getMetaData();
        for (int i = 1; i <= meta.getColumnCount(); i++) {
            // Labels are used so that aliased columns still match. They are lowered in the same
            // way as the field keys.
            String column = meta.getColumnLabel(i).toLowerCase(Locale.ROOT);
            Field field = mFields.get(column);
            try {
                if (field != null) {
                    field.set(container, JdbcValues.read(rs, i, field.getType()));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            // The common columns are compared with the PersistencyContainer constants using the
            // lowered label. They are set through the container's setters in addition to any
            // public field of the same name.
            if (container instanceof PersistencyContainer) {
                PersistencyContainer pc = (PersistencyContainer) container;
                switch (column) {
                    case PersistencyContainer.OBJECTID:
                        pc.setObjectid(rs.getString(i));
                        break;
                    case PersistencyContainer.VERSION:
                        pc.setVersion(rs.getInt(i));
                        break;
                    case PersistencyContainer.LASTUSERID:
                        pc.setLastUserid(rs.getString(i));
                        break;
                    case PersistencyContainer.OBJECTTS:
                        // Read through JdbcValues so that SQL NULL gives a null date instead of
                        // failing.
                        pc.setObjectTS((java.util.Date) JdbcValues.read(rs, i, java.util.Date.class));
                        break;
                    default:
                        break;
                }
            }
        }
        return container;
    }
}
