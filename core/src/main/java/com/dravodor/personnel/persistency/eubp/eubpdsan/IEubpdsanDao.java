/*
 * Declares the same EUBPDSAN_T operation set as IEubpdsagDao: filtered, ordered array reads, an
 * existence check, lookup by id, an initialized instance, and user-stamped insert, update and
 * delete by id and version.
 */
package com.dravodor.personnel.persistency.eubp.eubpdsan;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EUBPDSAN_T (bean {@code eubpdsanDao}).
 */
public interface IEubpdsanDao {

    EubpdsanContainer[] getRows(Order[] order, Criterion criterion);

    boolean exists(Criterion criterion);

    EubpdsanContainer getRowByObjectID(String objectid);

    EubpdsanContainer getInitializedInstance();

    EubpdsanContainer insert(String user, EubpdsanContainer container);

    EubpdsanContainer update(String user, EubpdsanContainer container);

    void delete(String user, String objectid, int version);
}
