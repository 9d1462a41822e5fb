/*
 * Declares BEADSNE_T row access: single-row insert, update, delete and lookup, plus Criterion
 * queries that return an array, a long count or a boolean.
 */
package com.dravodor.personnel.persistency.bea.beadsne;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to BEADSNE_T (bean {@code beadsneDao}).
 */
public interface IBeadsneDao {

    BeadsneContainer getInitializedInstance();

    BeadsneContainer insert(String user, BeadsneContainer container);

    BeadsneContainer update(String user, BeadsneContainer container);

    void delete(String user, String objectid, int version);

    BeadsneContainer getRowByObjectID(String objectid);

    BeadsneContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
