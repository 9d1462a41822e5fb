/*
 * Reads BEADBKE_T rows as BeadbkeContainer by object id or by Criterion and Order, counts them or
 * tests for any match, and inserts, updates or deletes them for a named user.
 */
package com.dravodor.personnel.persistency.bea.beadbke;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to BEADBKE_T (bean {@code beadbkeDao}).
 */
public interface IBeadbkeDao {

    BeadbkeContainer getInitializedInstance();

    BeadbkeContainer insert(String user, BeadbkeContainer container);

    BeadbkeContainer update(String user, BeadbkeContainer container);

    void delete(String user, String objectid, int version);

    BeadbkeContainer getRowByObjectID(String objectid);

    BeadbkeContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
