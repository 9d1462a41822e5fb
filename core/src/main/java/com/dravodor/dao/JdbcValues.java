/*
 * Converts values in both directions between container fields and JDBC. toJdbc and bind prepare
 * statement parameters, and read turns a result-set column back into a field's declared type.
 * Booleans, enums and characters travel as strings, and plain java.util.Date values travel as
 * Timestamp. read reverses each of these, so such fields round-trip through text and timestamp
 * columns.
 */
package com.dravodor.dao;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

/**
 * Conversions between Java values and JDBC values. Booleans are stored as "T"/"F", dates as
 * timestamps.
 */
public final class JdbcValues {

    private JdbcValues() {
    }

    /** The value as it is handed to JDBC. */
    public static Object toJdbc(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "T" : "F";
        }
        // Only a plain java.util.Date is wrapped. Its java.sql subclasses are already JDBC types
        // and pass unchanged.
        if (value instanceof java.util.Date && !(value instanceof Timestamp)
                && !(value instanceof java.sql.Date) && !(value instanceof java.sql.Time)) {
            return new Timestamp(((java.util.Date) value).getTime());
        }
        if (value instanceof Enum<?>) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Character) {
            return value.toString();
        }
        return value;
    }

    public static void bind(PreparedStatement stmt, List<Object> params) throws SQLException {
        for (int i = 0; i < params.size(); i++) {
            // JDBC parameter indexes start at 1, so list element i binds to placeholder i + 1.
            stmt.setObject(i + 1, toJdbc(params.get(i)));
        }
    }

    /**
     * Reads column {@code index} as the given Java type; a SQL NULL gives null, or the zero value
     * of a primitive type.
     */
    public static Object read(ResultSet rs, int index, Class<?> type) throws SQLException {
        if (type == String.class) {
            return rs.getString(index);
        }
        if (type == int.class || type == Integer.class) {
            int v = rs.getInt(index);
            // getInt returns 0 for SQL NULL, and wasNull separates a real zero from NULL. Only a
            // wrapper type can hold null: NULL read into an int field gives 0, into an Integer
            // field null. The numeric branches below follow the same rule.
            return rs.wasNull() && type == Integer.class ? null : v;
        }
        if (type == long.class || type == Long.class) {
            long v = rs.getLong(index);
            return rs.wasNull() && type == Long.class ? null : v;
        }
        if (type == short.class || type == Short.class) {
            short v = rs.getShort(index);
            return rs.wasNull() && type == Short.class ? null : v;
        }
        if (type == byte.class || type == Byte.class) {
            byte v = rs.getByte(index);
            return rs.wasNull() && type == Byte.class ? null : v;
        }
        if (type == double.class || type == Double.class) {
            double v = rs.getDouble(index);
            return rs.wasNull() && type == Double.class ? null : v;
        }
        if (type == float.class || type == Float.class) {
            float v = rs.getFloat(index);
            return rs.wasNull() && type == Float.class ? null : v;
        }
        if (type == BigDecimal.class) {
            return rs.getBigDecimal(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            String v = rs.getString(index);
            if (v == null) {
                return type == Boolean.class ? null : Boolean.FALSE;
            }
            // After trimming, only T or TRUE in any case reads as true. Values such as F, Y or 1
            // read as false.
            return "T".equals(v.trim()) || "TRUE".equalsIgnoreCase(v.trim());
        }
        if (type == char.class || type == Character.class) {
            String v = rs.getString(index);
            // An empty string counts as no value. For a longer string only the first character is
            // kept.
            if (v == null || v.isEmpty()) {
                return type == Character.class ? null : '\0';
            }
            return v.charAt(0);
        }
        if (type == Timestamp.class) {
            return rs.getTimestamp(index);
        }
        if (type == java.sql.Date.class) {
            return rs.getDate(index);
        }
        if (type == java.util.Date.class) {
            Timestamp ts = rs.getTimestamp(index);
            // Copied into a plain Date so the field receives its declared type, not a Timestamp
            // subclass.
            return ts == null ? null : new java.util.Date(ts.getTime());
        }
        if (type == byte[].class) {
            return rs.getBytes(index);
        }
        if (type.isEnum()) {
            String v = rs.getString(index);
            return v == null ? null : enumValue(type, v);
        }
        // Any other type is left to the driver's getObject, with no conversion.
        return rs.getObject(index);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Object enumValue(Class<?> type, String name) {
        // The name is trimmed because fixed-width CHAR columns pad with blanks. A name with no
        // matching constant makes Enum.valueOf throw IllegalArgumentException.
        return Enum.valueOf((Class) type, name.trim());
    }
}
