/*
 * Reads BEADBAN_T rows as BeadbanContainer by object id or by Criterion and Order, counts them or
 * tests for any match, and inserts, updates or deletes them for a named user.
 */
package com.dravodor.personnel.persistency.bea.beadban;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to BEADBAN_T (bean {@code beadbanDao}).
 */
public interface IBeadbanDao {

    BeadbanContainer getInitializedInstance();

    BeadbanContainer insert(String user, BeadbanContainer container);

    BeadbanContainer update(String user, BeadbanContainer container);

    void delete(String user, String objectid, int version);

    BeadbanContainer getRowByObjectID(String objectid);

    BeadbanContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
