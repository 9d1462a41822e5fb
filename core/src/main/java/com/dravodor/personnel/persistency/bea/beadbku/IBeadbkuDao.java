/*
 * Reads BEADBKU_T rows as BeadbkuContainer by object id or by Criterion and Order, counts them or
 * tests for any match, and inserts, updates or deletes them for a named user.
 */
package com.dravodor.personnel.persistency.bea.beadbku;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to BEADBKU_T (bean {@code beadbkuDao}).
 */
public interface IBeadbkuDao {

    BeadbkuContainer getInitializedInstance();

    BeadbkuContainer insert(String user, BeadbkuContainer container);

    BeadbkuContainer update(String user, BeadbkuContainer container);

    void delete(String user, String objectid, int version);

    BeadbkuContainer getRowByObjectID(String objectid);

    BeadbkuContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
