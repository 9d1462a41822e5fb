/*
 * Builds one SELECT from the parts fixed at construction and runs it on a connection from the
 * "dataSource" bean. Rows are mapped by reflection either into result-class instances or into one
 * container per joined view. makeSql assembles the SELECT list, FROM, WHERE (the criterion also
 * appends its bind values to a params list), GROUP BY and ORDER BY. run binds those params,
 * executes the statement and passes the ResultSet to a RowReader callback. Nothing is cached, so
 * each call queries again.
 */
package com.dravodor.serverbase.persistency;

import com.branerix.igf.core.persistency.PersistencyContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.PersistencyException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.dao.ContainerMapping;
import com.dravodor.dao.JdbcValues;

import org.springframework.jdbc.datasource.DataSourceUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import javax.sql.DataSource;

/**
 * Runs a select, grouped and summed as the caller says, over a table or view, or over a join of
 * several tables:
 * <ul>
 * <li>{@code new SelectGenerator(table, columns, order, where, groupBy, bitemporal, resultClass,
 * fieldNames)}: {@link #select()} gives an array of {@code resultClass} with one element per row;
 * column i goes into the field {@code fieldNames[i]} (a field of the class or its superclasses, of
 * any visibility). With the field name "" the column value itself is the element, e.g.
 * {@code int.class} gives an {@code int[]}.</li>
 * <li>{@code new SelectGenerator(views, order, where, groupBy, bitemporal)}: selects every column
 * of every view; {@link #makeDataset()} gives the rows as one container per view.</li>
 * </ul>
 * Column expressions, table names and the criteria's properties are written as given. The
 * bitemporal flag is accepted but adds no condition: the criteria alone select the rows.
 */
public class SelectGenerator {

    /**
     * The single table, or for the view constructor each "table alias" pair joined by ", ", so any
     * join condition comes only from the criterion.
     */
    private final String mFrom;
    /**
     * Select-list expressions in result order; ResultSet column i+1 feeds mFieldNames[i], or for
     * views the running index in makeDataset.
     */
    private final String[] mColumns;
    private final Order[] mOrder;
    private final Criterion mWhere;
    private final String[] mGroupBy;
    private final Class<?> mResultClass;
    /**
     * Null in view mode.
     */
    private final String[] mFieldNames;
    /**
     * Null in single-table mode; select() uses the result class and field names, makeDataset()
     * uses these views.
     */
    private final SelectGeneratorViewDescription[] mViews;

    /**
     * Arrays are stored as given, without copying, and the bitemporal flag is not stored.
     */
    public SelectGenerator(String table, String[] columns, Order[] order, Criterion where, String[] groupBy,
            boolean bitemporal, Class<?> resultClass, String[] fieldNames) {
        mFrom = table;
        mColumns = columns;
        mOrder = order;
        mWhere = where;
        mGroupBy = groupBy;
        mResultClass = resultClass;
        mFieldNames = fieldNames;
        mViews = null;
    }

    /**
     * For views ("ASSET_T", "a", a PersistencyContainer subclass with field column NAME) and
     * ("COMP_T", "c", a plain class with CODE), FROM becomes "ASSET_T a, COMP_T c" and the columns
     * become a plus the four identity columns, then a.NAME, then c.CODE.
     */
    public SelectGenerator(SelectGeneratorViewDescription[] views, Order[] order, Criterion where,
            String[] groupBy, boolean bitemporal) {
        StringBuilder from = new StringBuilder();
        List<String> columns = new ArrayList<>();
        for (SelectGeneratorViewDescription view : views) {
            if (from.length() > 0) {
                from.append(", ");
            }
            from.append(view.getTableName()).append(' ').append(view.getAlias());
            // This order must match the order readContainer reads in, because makeDataset advances
            // its column index by viewColumns(view).size().
            for (String column : viewColumns(view)) {
                columns.add(view.getAlias() + "." + column);
            }
        }
        mFrom = from.toString();
        mColumns = columns.toArray(new String[0]);
        mOrder = order;
        mWhere = where;
        mGroupBy = groupBy;
        mResultClass = null;
        mFieldNames = null;
        mViews = views;
    }

    /** The SELECT statement, with its parameters added to params. */
    public String makeSql(List<Object> params) {
        return makeSql(params, String.join(", ", mColumns), true);
    }

    /**
     * params receives values in placeholder order while the criterion renders, so the same list
     * must be bound afterwards; ordered is false only for the row count.
     */
    private String makeSql(List<Object> params, String selectList, boolean ordered) {
        StringBuilder sql = new StringBuilder("SELECT ").append(selectList).append(" FROM ").append(mFrom);
        if (mWhere != null) {
            sql.append(" WHERE ").append(mWhere.toSql(params));
        }
        if (mGroupBy != null && mGroupBy.length > 0) {
            sql.append(" GROUP BY ").append(String.join(", ", mGroupBy));
        }
        // Order.toSql's result is appended directly, without a separating space.
        return ordered ? sql.append(Order.toSql(mOrder)).toString() : sql.toString();
    }

    /** The number of rows the select gives. */
    public int getRowCount() {
        List<Object> params = new ArrayList<>();
        // The select list is replaced by a constant and ORDER BY is dropped, but GROUP BY stays,
        // so grouped selects count groups: 10 rows in 3 groups give 3.
        String sql = "SELECT COUNT(*) FROM (" + makeSql(params, "1 AS X", false) + ")";
        return run(sql, params, rs -> {
            // An outer COUNT(*) without grouping yields exactly one row, so next() is not checked.
            rs.next();
            return rs.getInt(1);
        });
    }

    /** One element of the result class per row (an array of that class). */
    public Object select() {
        List<Object> params = new ArrayList<>();
        // Rows are collected first because the array length is unknown until the ResultSet is
        // exhausted.
        List<Object> rows = run(makeSql(params), params, rs -> {
            List<Object> result = new ArrayList<>();
            while (rs.next()) {
                result.add(readResult(rs));
            }
            return result;
        });
        // With a primitive class this builds a primitive array and Array.set unwraps each boxed
        // value; for example int.class with Integer rows gives an int[].
        Object array = Array.newInstance(mResultClass, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            Array.set(array, i, rows.get(i));
        }
        return array;
    }

    /** The rows of a join, one container per view description. */
    public SelectGeneratorDataSet makeDataset() {
        List<Object> params = new ArrayList<>();
        List<Object[]> rows = run(makeSql(params), params, rs -> {
            List<Object[]> result = new ArrayList<>();
            while (rs.next()) {
                Object[] row = new Object[mViews.length];
                // A 1-based running column position: if the first view has 6 columns, the second
                // view's columns start at 7.
                int index = 1;
                for (int v = 0; v < mViews.length; v++) {
                    row[v] = readContainer(rs, mViews[v], index);
                    index += viewColumns(mViews[v]).size();
                }
                result.add(row);
            }
            return result;
        });
        return new SelectGeneratorDataSet(rows);
    }

    private Object readResult(ResultSet rs) throws SQLException {
        // One empty field name means the element is column 1 read directly as the result class;
        // any other names fill fields.
        if (mFieldNames.length == 1 && mFieldNames[0].isEmpty()) {
            return JdbcValues.read(rs, 1, mResultClass);
        }
        // Fields are filled by position, field i from column i+1, and select-list columns beyond
        // mFieldNames are not read.
        Object result = newInstance(mResultClass);
        for (int i = 0; i < mFieldNames.length; i++) {
            Field field = findField(mResultClass, mFieldNames[i]);
            try {
                field.set(result, JdbcValues.read(rs, i + 1, field.getType()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return result;
    }

    private static List<String> viewColumns(SelectGeneratorViewDescription view) {
        List<String> columns = new ArrayList<>();
        // The identity columns are added only for PersistencyContainer subclasses, in the order
        // readContainer reads them back.
        if (PersistencyContainer.class.isAssignableFrom(view.getContainerClass())) {
            columns.add(PersistencyContainer.OBJECTID);
            columns.add(PersistencyContainer.VERSION);
            columns.add(PersistencyContainer.LASTUSERID);
            columns.add(PersistencyContainer.OBJECTTS);
        }
        columns.addAll(ContainerMapping.of(view.getContainerClass()).getFieldColumns());
        return columns;
    }

    private static Object readContainer(ResultSet rs, SelectGeneratorViewDescription view, int first)
            throws SQLException {
        ContainerMapping<?> mapping = ContainerMapping.of(view.getContainerClass());
        Object container = mapping.newInstance();
        int index = first;
        // This mirrors the isAssignableFrom test in viewColumns, which keeps the identity columns
        // and the field columns at the same positions in both places.
        if (container instanceof PersistencyContainer) {
            PersistencyContainer pc = (PersistencyContainer) container;
            pc.setObjectid(rs.getString(index++));
            pc.setVersion(rs.getInt(index++));
            pc.setLastUserid(rs.getString(index++));
            pc.setObjectTS((java.util.Date) JdbcValues.read(rs, index++, java.util.Date.class));
        }
        // This iterates the same getFieldColumns list as viewColumns, so field values line up with
        // their select-list positions.
        for (String column : mapping.getFieldColumns()) {
            Field field = mapping.getField(column);
            try {
                field.set(container, JdbcValues.read(rs, index++, field.getType()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return container;
    }

    /**
     * The search walks from the class up through its superclasses, matching names
     * case-insensitively and returning the first hit. A subclass field therefore wins over a
     * same-named superclass field, and setAccessible allows private fields to be written.
     */
    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equalsIgnoreCase(name)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException(type.getName() + " has no field " + name);
    }

    /**
     * Needs a no-argument constructor of any visibility; a reflection failure becomes an
     * IllegalStateException.
     */
    private static Object newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    /**
     * Lets run own the statement and connection lifetime while callers only turn the ResultSet
     * into a value; any SQLException it throws is wrapped by run.
     */
    private interface RowReader<T> {
        T read(ResultSet rs) throws SQLException;
    }

    private static <T> T run(String sql, List<Object> params, RowReader<T> reader) {
        DataSource dataSource = UtilitiesManager.getBean("dataSource", DataSource.class);
        // Spring's DataSourceUtils hands out the connection bound to the current transaction if
        // there is one, and releaseConnection closes it only when it is not transaction-bound.
        Connection con = DataSourceUtils.getConnection(dataSource);
        try (PreparedStatement stmt = con.prepareStatement(sql)) {
            JdbcValues.bind(stmt, params);
            try (ResultSet rs = stmt.executeQuery()) {
                return reader.read(rs);
            }
        } catch (SQLException e) {
            // The SQL text and bind values are included in the message so the failing statement
            // can be identified.
            throw new PersistencyException(sql + " " + params + ": " + e.getMessage(), e);
        } finally {
            DataSourceUtils.releaseConnection(con, dataSource);
        }
    }
}
