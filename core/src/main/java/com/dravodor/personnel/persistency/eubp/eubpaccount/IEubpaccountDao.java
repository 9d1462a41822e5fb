/*
 * Declares the operations on EUBPACCOUNT_T rows: user-stamped insert and update, delete by id plus
 * version, and lookup by id. It also offers reads filtered by Criterion and returned as an array
 * in Order sequence, a row count and an existence check.
 */
package com.dravodor.personnel.persistency.eubp.eubpaccount;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EUBPACCOUNT_T (bean {@code eubpaccountDao}).
 */
public interface IEubpaccountDao {

    EubpaccountContainer getInitializedInstance();

    EubpaccountContainer insert(String user, EubpaccountContainer container);

    EubpaccountContainer update(String user, EubpaccountContainer container);

    void delete(String user, String objectid, int version);

    EubpaccountContainer getRowByObjectID(String objectid);

    EubpaccountContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
