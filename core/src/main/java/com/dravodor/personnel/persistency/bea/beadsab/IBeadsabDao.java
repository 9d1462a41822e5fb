/*
 * Declares BEADSAB_T row access: a container from getInitializedInstance, insert and update with a
 * user string, delete by object id and int version, and reads by object id or by Order and
 * Criterion.
 */
package com.dravodor.personnel.persistency.bea.beadsab;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to BEADSAB_T (bean {@code beadsabDao}).
 */
public interface IBeadsabDao {

    BeadsabContainer getInitializedInstance();

    BeadsabContainer insert(String user, BeadsabContainer container);

    BeadsabContainer update(String user, BeadsabContainer container);

    void delete(String user, String objectid, int version);

    BeadsabContainer getRowByObjectID(String objectid);

    BeadsabContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
