/*
 * Declares BEADBSA_T row access with the same eight methods as the other bea DAO interfaces:
 * writes that take a user string, lookup by object id, and list, count and exists queries by
 * Criterion.
 */
package com.dravodor.personnel.persistency.bea.beadbsa;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to BEADBSA_T (bean {@code beadbsaDao}).
 */
public interface IBeadbsaDao {

    BeadbsaContainer getInitializedInstance();

    BeadbsaContainer insert(String user, BeadbsaContainer container);

    BeadbsaContainer update(String user, BeadbsaContainer container);

    void delete(String user, String objectid, int version);

    BeadbsaContainer getRowByObjectID(String objectid);

    BeadbsaContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
