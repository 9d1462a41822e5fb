package com.dravodor.personnel.persistency.pueg.puegantwort;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to PUEGANTWORT_T (bean {@code puegantwortDao}).
 */
public interface IPuegantwortDao {

    PuegantwortContainer getInitializedInstance();

    PuegantwortContainer insert(String user, PuegantwortContainer container);

    PuegantwortContainer update(String user, PuegantwortContainer container);

    void delete(String user, String objectid, int version);

    PuegantwortContainer getRowByObjectID(String objectid);

    PuegantwortContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
