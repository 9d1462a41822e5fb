/*
 * Reads BEADBAZ_T rows as BeadbazContainer by object id or by Criterion and Order, counts them or
 * tests for any match, and inserts, updates or deletes them for a named user.
 */
package com.dravodor.personnel.persistency.bea.beadbaz;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to BEADBAZ_T (bean {@code beadbazDao}).
 */
public interface IBeadbazDao {

    BeadbazContainer getInitializedInstance();

    BeadbazContainer insert(String user, BeadbazContainer container);

    BeadbazContainer update(String user, BeadbazContainer container);

    void delete(String user, String objectid, int version);

    BeadbazContainer getRowByObjectID(String objectid);

    BeadbazContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
