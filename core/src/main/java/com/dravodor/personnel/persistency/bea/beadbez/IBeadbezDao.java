/*
 * Reads BEADBEZ_T rows as BeadbezContainer by object id or by Criterion and Order, counts them or
 * tests for any match, and inserts, updates or deletes them for a named user.
 */
package com.dravodor.personnel.persistency.bea.beadbez;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to BEADBEZ_T (bean {@code beadbezDao}).
 */
public interface IBeadbezDao {

    BeadbezContainer getInitializedInstance();

    BeadbezContainer insert(String user, BeadbezContainer container);

    BeadbezContainer update(String user, BeadbezContainer container);

    void delete(String user, String objectid, int version);

    BeadbezContainer getRowByObjectID(String objectid);

    BeadbezContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
