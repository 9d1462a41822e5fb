/*
 * Declares BEADBSE_T row access. insert, update and delete each take a user string first,
 * getRowByObjectID reads one row, and getRows, getRowCount and exists share the Criterion argument
 * type.
 */
package com.dravodor.personnel.persistency.bea.beadbse;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to BEADBSE_T (bean {@code beadbseDao}).
 */
public interface IBeadbseDao {

    BeadbseContainer getInitializedInstance();

    BeadbseContainer insert(String user, BeadbseContainer container);

    BeadbseContainer update(String user, BeadbseContainer container);

    void delete(String user, String objectid, int version);

    BeadbseContainer getRowByObjectID(String objectid);

    BeadbseContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
