/*
 * Reads BEADBEE_T rows as BeadbeeContainer by object id or by Criterion and Order, counts them or
 * tests for any match, and inserts, updates or deletes them for a named user.
 */
package com.dravodor.personnel.persistency.bea.beadbee;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to BEADBEE_T (bean {@code beadbeeDao}).
 */
public interface IBeadbeeDao {

    BeadbeeContainer getInitializedInstance();

    BeadbeeContainer insert(String user, BeadbeeContainer container);

    BeadbeeContainer update(String user, BeadbeeContainer container);

    void delete(String user, String objectid, int version);

    BeadbeeContainer getRowByObjectID(String objectid);

    BeadbeeContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
