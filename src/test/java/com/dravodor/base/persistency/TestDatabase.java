/*
 * Builds one H2 in-memory database per instance under a random name, creates TESTITEM_T in it and
 * a DAO plus a transaction manager on the same pool; insert adds a row through that DAO.
 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the connection that created the table
 * closes, so later pool connections still see it.
 */
package com.dravodor.base.persistency;

import com.dravodor.dao.DaoFactoryBean;

import org.h2.jdbcx.JdbcConnectionPool;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.UUID;

/** A fresh in-memory H2 database with TESTITEM_T, its DAO and a transaction manager. */
final class TestDatabase {

    final JdbcConnectionPool dataSource;
    final DataSourceTransactionManager transactionManager;
    final ITestitemDao dao;

    TestDatabase() throws SQLException {
        dataSource = JdbcConnectionPool.create("jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1", "sa", "");
        try (Connection con = dataSource.getConnection(); Statement stmt = con.createStatement()) {
            stmt.execute("CREATE TABLE TESTITEM_T (OBJECTID VARCHAR(40) PRIMARY KEY, VERSION INT NOT NULL, "
                    + "LASTUSERID VARCHAR(40), OBJECTTS TIMESTAMP, CODE VARCHAR(20), AMOUNT INT, "
                    + "PRICE DECIMAL(10,2), ACTIVE CHAR(1))");
        }
        transactionManager = new DataSourceTransactionManager(dataSource);
        dao = DaoFactoryBean.createDao(ITestitemDao.class, TestitemContainer.class, null, dataSource);
    }

    TestitemContainer insert(String code, int amount, boolean active) {
        // The container comes from the DAO rather than a constructor; the fields are set on it and
        // insert stores it as user "tester", returning the stored container with its object id.
        TestitemContainer c = dao.getInitializedInstance();
        c.code = code;
        c.amount = amount;
        c.active = active;
        return dao.insert("tester", c);
    }
}
