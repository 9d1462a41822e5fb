/*
 * Declares operations on PUEG request rows in the same form as the account DAO. It includes
 * exists, so a caller can test for a matching request without loading containers.
 */
package com.dravodor.personnel.persistency.pueg.pueganfrage;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to PUEGANFRAGE_T (bean {@code pueganfrageDao}).
 */
public interface IPueganfrageDao {

    PueganfrageContainer getInitializedInstance();

    PueganfrageContainer insert(String user, PueganfrageContainer container);

    PueganfrageContainer update(String user, PueganfrageContainer container);

    void delete(String user, String objectid, int version);

    PueganfrageContainer getRowByObjectID(String objectid);

    PueganfrageContainer[] getRows(Order[] order, Criterion criterion);

    /**
     * getRowCount returns a long, while getRows returns the matching containers themselves in the
     * given order.
     */
    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
