package com.dravodor.dao;

import com.branerix.igf.core.persistency.PersistencyContainer;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.PersistencyException;
import com.dravodor.base.persistency.StaleObjectException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.datasource.DataSourceUtils;

import java.lang.reflect.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import javax.sql.DataSource;

/**
 * The one JDBC data access object behind every {@code IXxxDao}: it reads and writes the rows of
 * one table into containers of one class (see {@link ContainerMapping}). Connections come from
 * Spring's {@link DataSourceUtils}, so all statements of a thread take part in the transaction
 * that is open on that thread (see {@code PersistencySession}).
 *
 * @param <C> the container class
 */
public class GenericDao<C extends PersistencyContainer> {

    private static final Logger LOGGER = LoggerFactory.getLogger(GenericDao.class);

    private final ContainerMapping<C> mMapping;
    private final String mTableName;
    private final DataSource mDataSource;

    public GenericDao(Class<C> containerClass, String tableName, DataSource dataSource) {
        mMapping = ContainerMapping.of(containerClass);
        // Without a table name the name is derived from the container class.
        mTableName = tableName != null ? tableName : ContainerMapping.defaultTableName(containerClass);
        mDataSource = dataSource;
    }

    /** the data source the statements run on (the one given to the constructor) */
    protected DataSource dataSource() {
        return mDataSource;
    }

    public String getTableName() {
        return mTableName;
    }

    public Class<C> getContainerClass() {
        return mMapping.getContainerClass();
    }

    /** A new, empty container (no object id, version 0). */
    public C getInitializedInstance() {
        return mMapping.newInstance();
    }

    /**
     * Inserts the container as a new row: it gets a new object id (unless it already has one),
     * version 1, the user and the current time. Returns the same container.
     */
    public C insert(String user, C container) {
        // An object id already set is kept, so a caller can fix it beforehand; null and "" both
        // get a new one.
        if (container.getObjectid() == null || container.getObjectid().isEmpty()) {
            container.setObjectid(ObjectIdGenerator.newObjectId());
        }
        // Version 1 is what the next update or delete must find in the row's VERSION column.
        container.setVersion(1);
        container.setLastUserid(user);
        container.setObjectTS(new Timestamp(System.currentTimeMillis()));

        List<String> columns = mMapping.getFieldColumns();
        List<Object> params = new ArrayList<>();
        // The four bookkeeping columns come first, and params must follow the column order
        // exactly, because bind numbers the ? marks by list position.
        StringBuilder cols = new StringBuilder("OBJECTID, VERSION, LASTUSERID, OBJECTTS");
        StringBuilder marks = new StringBuilder("?, ?, ?, ?");
        params.add(container.getObjectid());
        params.add(container.getVersion());
        params.add(container.getLastUserid());
        params.add(container.getObjectTS());
        for (String column : columns) {
            cols.append(", ").append(column.toUpperCase());
            marks.append(", ?");
            params.add(mMapping.getValue(container, column));
        }
        executeUpdate("INSERT INTO " + mTableName + " (" + cols + ") VALUES (" + marks + ")", params);
        return container;
    }

    /**
     * Writes the container over the row with its object id, provided the row still has the
     * container's version; the version goes up by one. A changed or deleted row is refused with
     * a {@link StaleObjectException}. Returns the same container.
     */
    public C update(String user, C container) {
        // The version is read once and used both as the WHERE condition and as the base of the new
        // value. For example, version 3 only matches a row that still has 3, and that row then
        // gets 4.
        int oldVersion = container.getVersion();
        Timestamp now = new Timestamp(System.currentTimeMillis());
        List<Object> params = new ArrayList<>();
        StringBuilder sql = new StringBuilder("UPDATE ").append(mTableName)
                .append(" SET VERSION = ?, LASTUSERID = ?, OBJECTTS = ?");
        params.add(oldVersion + 1);
        params.add(user);
        params.add(now);
        for (String column : mMapping.getFieldColumns()) {
            sql.append(", ").append(column.toUpperCase()).append(" = ?");
            params.add(mMapping.getValue(container, column));
        }
        // The WHERE parameters are added after all SET parameters, matching the order of the ?
        // marks in the text.
        sql.append(" WHERE OBJECTID = ? AND VERSION = ?");
        params.add(container.getObjectid());
        params.add(oldVersion);
        // Zero rows means the row was deleted or its version was changed in the meantime. The
        // container is only changed after this check, so a refused update leaves it as it was.
        if (executeUpdate(sql.toString(), params) == 0) {
            throw new StaleObjectException(mTableName, container.getObjectid(), oldVersion);
        }
        container.setVersion(oldVersion + 1);
        container.setLastUserid(user);
        container.setObjectTS(now);
        return container;
    }

    /**
     * Sets only the named columns, taken from the container, in every row that matches the
     * criterion. Versions are not checked. Returns the number of rows changed.
     */
    public int updateAttributes(C container, String[] attributes, Criterion criterion) {
        List<Object> params = new ArrayList<>();
        StringBuilder sql = new StringBuilder("UPDATE ").append(mTableName).append(" SET ");
        for (int i = 0; i < attributes.length; i++) {
            if (i > 0) {
                sql.append(", ");
            }
            // Attribute names go into the SQL exactly as given, not upper-cased as in insert and
            // update.
            sql.append(attributes[i]).append(" = ?");
            params.add(mMapping.getValue(container, attributes[i]));
        }
        // where adds the criterion's parameters after the SET parameters. A null criterion changes
        // every row.
        sql.append(where(criterion, params));
        return executeUpdate(sql.toString(), params);
    }

    /**
     * Deletes the row with this object id if it still has this version; otherwise a
     * {@link StaleObjectException} is thrown.
     */
    public void delete(String user, String objectid, int version) {
        List<Object> params = new ArrayList<>();
        params.add(objectid);
        params.add(version);
        // Zero rows means nothing was deleted, either because the row is gone or because its
        // version differs.
        if (executeUpdate("DELETE FROM " + mTableName + " WHERE OBJECTID = ? AND VERSION = ?", params) == 0) {
            throw new StaleObjectException(mTableName, objectid, version);
        }
        LOGGER.debug("{} deleted {} of {}", user, objectid, mTableName);
    }

    /** Deletes every row that matches the criterion and returns their number. */
    public int delete(String user, Criterion criterion) {
        List<Object> params = new ArrayList<>();
        // The where call runs before executeUpdate is called, so params is already filled when it
        // is bound.
        int count = executeUpdate("DELETE FROM " + mTableName + where(criterion, params), params);
        LOGGER.debug("{} deleted {} rows of {}", user, count, mTableName);
        return count;
    }

    /** The row with this object id, or null. */
    public C getRowByObjectID(String objectid) {
        List<Object> params = new ArrayList<>();
        params.add(objectid);
        List<C> rows = query("SELECT * FROM " + mTableName + " WHERE OBJECTID = ?", params);
        // If several rows match, the first one returned is used.
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The rows that match the criterion (all rows for null), in the given order. */
    public C[] getRows(Order[] order, Criterion criterion) {
        return toArray(queryRows(order, criterion));
    }

    public PersistencyDataSet getDataSet(Order[] order, Criterion criterion) {
        return new PersistencyDataSet(queryRows(order, criterion));
    }

    public long getRowCount(Criterion criterion) {
        List<Object> params = new ArrayList<>();
        String sql = "SELECT COUNT(*) FROM " + mTableName + where(criterion, params);
        return queryLong(sql, params);
    }

    public boolean exists(Criterion criterion) {
        List<Object> params = new ArrayList<>();
        // The inner query stops at the first match, so the count is only ever 0 or 1.
        String sql = "SELECT COUNT(*) FROM (SELECT 1 FROM " + mTableName + where(criterion, params)
                + " FETCH FIRST 1 ROWS ONLY)";
        return queryLong(sql, params) > 0;
    }

    /** The SELECT statement that {@link #getRows} runs, with its parameters added to params. */
    public String makeSelect(Order[] order, Criterion criterion, List<Object> params) {
        return "SELECT * FROM " + mTableName + where(criterion, params) + Order.toSql(order);
    }

    /** " WHERE ..." for a criterion, "" for null. */
    public static String where(Criterion criterion, List<Object> params) {
        return criterion == null ? "" : " WHERE " + criterion.toSql(params);
    }

    private List<C> queryRows(Order[] order, Criterion criterion) {
        List<Object> params = new ArrayList<>();
        return query(makeSelect(order, criterion, params), params);
    }

    @SuppressWarnings("unchecked")
    private C[] toArray(List<C> rows) {
        // A typed array is needed because casting an Object[] to C[] fails at run time. An empty
        // result gives an array of length 0.
        return rows.toArray((C[]) Array.newInstance(mMapping.getContainerClass(), rows.size()));
    }

    private List<C> query(String sql, List<Object> params) {
        // DataSourceUtils hands out the connection bound to the thread's transaction, if there is
        // one. releaseConnection then leaves it open for that transaction.
        Connection con = DataSourceUtils.getConnection(dataSource());
        try (PreparedStatement stmt = con.prepareStatement(sql)) {
            JdbcValues.bind(stmt, params);
            List<C> rows = new ArrayList<>();
            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    rows.add(mMapping.read(rs));
                }
            }
            return rows;
        } catch (SQLException e) {
            // The SQL and its parameters are put into the message, and the SQLException is kept as
            // the cause.
            throw new PersistencyException(sql + " " + params + ": " + e.getMessage(), e);
        } finally {
            DataSourceUtils.releaseConnection(con, dataSource());
        }
    }

    private long queryLong(String sql, List<Object> params) {
        Connection con = DataSourceUtils.getConnection(dataSource());
        try (PreparedStatement stmt = con.prepareStatement(sql)) {
            JdbcValues.bind(stmt, params);
            try (ResultSet rs = stmt.executeQuery()) {
                // COUNT(*) always returns exactly one row.
                rs.next();
                return rs.getLong(1);
            }
        } catch (SQLException e) {
            throw new PersistencyException(sql + " " + params + ": " + e.getMessage(), e);
        } finally {
            DataSourceUtils.releaseConnection(con, dataSource());
        }
    }

    private int executeUpdate(String sql, List<Object> params) {
        Connection con = DataSourceUtils.getConnection(dataSource());
        try (PreparedStatement stmt = con.prepareStatement(sql)) {
            JdbcValues.bind(stmt, params);
            // The row count returned here is what the callers use for their stale-object checks.
            return stmt.executeUpdate();
        } catch (SQLException e) {
            throw new PersistencyException(sql + " " + params + ": " + e.getMessage(), e);
        } finally {
            DataSourceUtils.releaseConnection(con, dataSource());
        }
    }
}
