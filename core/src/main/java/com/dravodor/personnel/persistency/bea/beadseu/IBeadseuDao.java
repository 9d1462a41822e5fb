/*
 * Declares BEADSEU_T row access. Writes take a user string, delete also an int version, and
 * queries take an Order array for sorting and a Criterion for selection.
 */
package com.dravodor.personnel.persistency.bea.beadseu;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to BEADSEU_T (bean {@code beadseuDao}).
 */
public interface IBeadseuDao {

    BeadseuContainer getInitializedInstance();

    BeadseuContainer insert(String user, BeadseuContainer container);

    BeadseuContainer update(String user, BeadseuContainer container);

    void delete(String user, String objectid, int version);

    BeadseuContainer getRowByObjectID(String objectid);

    BeadseuContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
