/*
 * Declares the DAO that TestDatabase obtains from DaoFactoryBean.createDao with TestitemContainer
 * as row type; insert, update and delete take the user id, and update and delete are checked
 * against the row version, as StaleVersionTest shows.
 */
package com.dravodor.base.persistency;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Test DAO interface, served by the DaoFactoryBean proxy. */
public interface ITestitemDao {

    TestitemContainer getInitializedInstance();

    TestitemContainer insert(String user, TestitemContainer container);

    TestitemContainer update(String user, TestitemContainer container);

    void delete(String user, String objectid, int version);

    TestitemContainer getRowByObjectID(String objectid);

    TestitemContainer[] getRows(Order[] order, Criterion criterion);

    int getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
