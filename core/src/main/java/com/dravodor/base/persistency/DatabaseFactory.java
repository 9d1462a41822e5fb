/*
 * Creates a pooled H2 data source, and on one connection borrowed at start it creates the schema
 * when the PUBLIC schema has no tables. The keyword list is appended to the URL first, so the
 * script and all later SQL can use those column names.
 */
package com.dravodor.base.persistency;

import org.h2.jdbcx.JdbcConnectionPool;
import org.h2.tools.RunScript;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import javax.sql.DataSource;

/**
 * Opens the embedded H2 database (Spring bean {@code dataSource}). On the first start, when the
 * database has no tables yet, the schema {@value #SCHEMA} from the class path is run.
 */
public final class DatabaseFactory {

    public static final String SCHEMA = "schema.sql";

    /** Column names of the containers that H2 would otherwise read as keywords. */
    private static final String NON_KEYWORDS = ";NON_KEYWORDS=VALUE,YEAR,MONTH,DAY,HOUR,MINUTE,SECOND,KEY,USER,ROW,END,TOP,LIMIT,INTERVAL,RANGE";

    private static final Logger LOGGER = LoggerFactory.getLogger(DatabaseFactory.class);

    private DatabaseFactory() {
    }

    public static DataSource createDataSource(String url, String user, String password) throws SQLException {
        // The keyword option is added only when the URL does not already name NON_KEYWORDS, so a
        // URL that sets its own list keeps it unchanged.
        JdbcConnectionPool pool = JdbcConnectionPool.create(
                url.contains("NON_KEYWORDS") ? url : url + NON_KEYWORDS, user, password);
        // The connection goes back to the pool before the pool is returned, also when the schema
        // check or the script throws.
        try (Connection con = pool.getConnection()) {
            if (!hasTables(con)) {
                runSchema(con);
            }
        }
        return pool;
    }

    /**
     * Any table in PUBLIC counts as an existing schema, so a schema that was created only in part
     * is not completed.
     */
    private static boolean hasTables(Connection con) throws SQLException {
        try (Statement stmt = con.createStatement();
             ResultSet rs = stmt.executeQuery(
                     "SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC'")) {
            // COUNT(*) always yields exactly one row, so next() is not checked.
            rs.next();
            return rs.getLong(1) > 0;
        }
    }

    private static void runSchema(Connection con) throws SQLException {
        InputStream in = DatabaseFactory.class.getClassLoader().getResourceAsStream(SCHEMA);
        // A missing script stops the start with an SQLException instead of leaving an empty
        // database.
        if (in == null) {
            throw new SQLException(SCHEMA + " is not on the class path");
        }
        LOGGER.info("Creating the database schema from {}", SCHEMA);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            RunScript.execute(con, reader);
        } catch (java.io.IOException e) {
            throw new SQLException(e);
        }
        // The script's changes are committed explicitly only when the connection does not commit
        // by itself.
        if (!con.getAutoCommit()) {
            con.commit();
        }
    }
}
