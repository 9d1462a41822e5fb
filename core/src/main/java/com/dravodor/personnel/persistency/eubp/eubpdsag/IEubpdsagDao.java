/*
 * Declares the EUBPDSAG_T operations: arrays filtered by Criterion in Order sequence, an existence
 * check, lookup by id, an initialized instance, and user-stamped insert, update and delete by id
 * and version. Unlike IEubpdsstDao, it has no row count.
 */
package com.dravodor.personnel.persistency.eubp.eubpdsag;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EUBPDSAG_T (bean {@code eubpdsagDao}).
 */
public interface IEubpdsagDao {

    EubpdsagContainer[] getRows(Order[] order, Criterion criterion);

    boolean exists(Criterion criterion);

    EubpdsagContainer getRowByObjectID(String objectid);

    EubpdsagContainer getInitializedInstance();

    EubpdsagContainer insert(String user, EubpdsagContainer container);

    EubpdsagContainer update(String user, EubpdsagContainer container);

    void delete(String user, String objectid, int version);
}
