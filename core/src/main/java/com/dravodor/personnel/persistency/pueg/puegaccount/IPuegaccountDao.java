/*
 * Declares operations on PUEG account rows. Besides the usual initialise, insert, update, delete,
 * lookup, list and count, it adds exists, which answers whether any row matches a criterion.
 */
package com.dravodor.personnel.persistency.pueg.puegaccount;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to PUEGACCOUNT_T (bean {@code puegaccountDao}).
 */
public interface IPuegaccountDao {

    PuegaccountContainer getInitializedInstance();

    PuegaccountContainer insert(String user, PuegaccountContainer container);

    PuegaccountContainer update(String user, PuegaccountContainer container);

    void delete(String user, String objectid, int version);

    PuegaccountContainer getRowByObjectID(String objectid);

    PuegaccountContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    /**
     * exists returns a boolean for the criterion. getRowCount gives the number of matches when the
     * count itself matters.
     */
    boolean exists(Criterion criterion);
}
