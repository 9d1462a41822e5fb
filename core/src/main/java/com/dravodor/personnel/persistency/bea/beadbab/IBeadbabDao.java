/*
 * Reads BEADBAB_T rows as BeadbabContainer by object id or by Criterion and Order, counts them or
 * tests for any match, and inserts, updates or deletes them for a named user.
 */
package com.dravodor.personnel.persistency.bea.beadbab;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to BEADBAB_T (bean {@code beadbabDao}).
 */
public interface IBeadbabDao {

    BeadbabContainer getInitializedInstance();

    BeadbabContainer insert(String user, BeadbabContainer container);

    BeadbabContainer update(String user, BeadbabContainer container);

    void delete(String user, String objectid, int version);

    BeadbabContainer getRowByObjectID(String objectid);

    BeadbabContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
