/*
 * Declares BEADBNA_T row access: insert and update take a user string and a container and return a
 * container, delete needs user, object id and an int version, and reads go by object id or by a
 * Criterion with an Order array.
 */
package com.dravodor.personnel.persistency.bea.beadbna;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to BEADBNA_T (bean {@code beadbnaDao}).
 */
public interface IBeadbnaDao {

    BeadbnaContainer getInitializedInstance();

    BeadbnaContainer insert(String user, BeadbnaContainer container);

    BeadbnaContainer update(String user, BeadbnaContainer container);

    void delete(String user, String objectid, int version);

    BeadbnaContainer getRowByObjectID(String objectid);

    BeadbnaContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
