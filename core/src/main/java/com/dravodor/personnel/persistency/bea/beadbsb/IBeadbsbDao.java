/*
 * Declares BEADBSB_T row access. getRows returns every match as one array, while getRowCount and
 * exists answer the same Criterion as a long and a boolean; delete takes an int version beside the
 * object id.
 */
package com.dravodor.personnel.persistency.bea.beadbsb;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to BEADBSB_T (bean {@code beadbsbDao}).
 */
public interface IBeadbsbDao {

    BeadbsbContainer getInitializedInstance();

    BeadbsbContainer insert(String user, BeadbsbContainer container);

    BeadbsbContainer update(String user, BeadbsbContainer container);

    void delete(String user, String objectid, int version);

    BeadbsbContainer getRowByObjectID(String objectid);

    BeadbsbContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
