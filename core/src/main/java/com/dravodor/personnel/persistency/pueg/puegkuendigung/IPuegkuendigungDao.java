/*
 * Declares operations on PUEG cancellation rows: single-row writes, lookup by id, an ordered
 * filtered list, a count, and exists, which answers whether any row matches without returning
 * rows.
 */
package com.dravodor.personnel.persistency.pueg.puegkuendigung;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to PUEGKUENDIGUNG_T (bean {@code puegkuendigungDao}).
 */
public interface IPuegkuendigungDao {

    PuegkuendigungContainer getInitializedInstance();

    PuegkuendigungContainer insert(String user, PuegkuendigungContainer container);

    PuegkuendigungContainer update(String user, PuegkuendigungContainer container);

    void delete(String user, String objectid, int version);

    PuegkuendigungContainer getRowByObjectID(String objectid);

    PuegkuendigungContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    /**
     * exists returns only a boolean, so a caller that needs the matching rows must call getRows.
     */
    boolean exists(Criterion criterion);
}
