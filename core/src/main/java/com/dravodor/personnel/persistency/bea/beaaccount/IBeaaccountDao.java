/*
 * Reads BEAACCOUNT_T rows as BeaaccountContainer by object id or by Criterion and Order, counts
 * them or tests for any match by Criterion, and inserts, updates or deletes them for a named user.
 */
package com.dravodor.personnel.persistency.bea.beaaccount;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to BEAACCOUNT_T (bean {@code beaaccountDao}).
 */
public interface IBeaaccountDao {

    BeaaccountContainer getInitializedInstance();

    BeaaccountContainer insert(String user, BeaaccountContainer container);

    BeaaccountContainer update(String user, BeaaccountContainer container);

    void delete(String user, String objectid, int version);

    BeaaccountContainer getRowByObjectID(String objectid);

    BeaaccountContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
