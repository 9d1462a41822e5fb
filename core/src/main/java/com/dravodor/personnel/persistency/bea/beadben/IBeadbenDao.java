/*
 * Reads BEADBEN_T rows as BeadbenContainer by object id or by Criterion and Order, counts them or
 * tests for any match, and inserts, updates or deletes them for a named user.
 */
package com.dravodor.personnel.persistency.bea.beadben;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to BEADBEN_T (bean {@code beadbenDao}).
 */
public interface IBeadbenDao {

    BeadbenContainer getInitializedInstance();

    BeadbenContainer insert(String user, BeadbenContainer container);

    BeadbenContainer update(String user, BeadbenContainer container);

    void delete(String user, String objectid, int version);

    BeadbenContainer getRowByObjectID(String objectid);

    BeadbenContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
