/*
 * Declares the operations on EUBPDSST_T rows: an initialized instance, user-stamped insert and
 * update, delete by id and version, and lookup by id. It also offers array reads filtered by
 * Criterion in Order sequence, a row count and an existence check.
 */
package com.dravodor.personnel.persistency.eubp.eubpdsst;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EUBPDSST_T (bean {@code eubpdsstDao}).
 */
public interface IEubpdsstDao {

    EubpdsstContainer getInitializedInstance();

    EubpdsstContainer insert(String user, EubpdsstContainer container);

    EubpdsstContainer update(String user, EubpdsstContainer container);

    void delete(String user, String objectid, int version);

    EubpdsstContainer getRowByObjectID(String objectid);

    EubpdsstContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
