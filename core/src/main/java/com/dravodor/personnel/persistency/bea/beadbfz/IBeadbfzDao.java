/*
 * Reads BEADBFZ_T rows as BeadbfzContainer by object id or by Criterion and Order, counts them or
 * tests for any match, and inserts, updates or deletes them for a named user.
 */
package com.dravodor.personnel.persistency.bea.beadbfz;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to BEADBFZ_T (bean {@code beadbfzDao}).
 */
public interface IBeadbfzDao {

    BeadbfzContainer getInitializedInstance();

    BeadbfzContainer insert(String user, BeadbfzContainer container);

    BeadbfzContainer update(String user, BeadbfzContainer container);

    void delete(String user, String objectid, int version);

    BeadbfzContainer getRowByObjectID(String objectid);

    BeadbfzContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
