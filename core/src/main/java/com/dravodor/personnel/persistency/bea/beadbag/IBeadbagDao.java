/*
 * Reads BEADBAG_T rows as BeadbagContainer by object id or by Criterion and Order, counts them or
 * tests for any match, and inserts, updates or deletes them for a named user.
 */
package com.dravodor.personnel.persistency.bea.beadbag;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to BEADBAG_T (bean {@code beadbagDao}).
 */
public interface IBeadbagDao {

    BeadbagContainer getInitializedInstance();

    BeadbagContainer insert(String user, BeadbagContainer container);

    BeadbagContainer update(String user, BeadbagContainer container);

    void delete(String user, String objectid, int version);

    BeadbagContainer getRowByObjectID(String objectid);

    BeadbagContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
