/*
 * Declares BEADBNE_T row access. getInitializedInstance returns a container, insert and update
 * take one with a user string and return one, and delete needs the object id plus an int version.
 */
package com.dravodor.personnel.persistency.bea.beadbne;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to BEADBNE_T (bean {@code beadbneDao}).
 */
public interface IBeadbneDao {

    BeadbneContainer getInitializedInstance();

    BeadbneContainer insert(String user, BeadbneContainer container);

    BeadbneContainer update(String user, BeadbneContainer container);

    void delete(String user, String objectid, int version);

    BeadbneContainer getRowByObjectID(String objectid);

    BeadbneContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
