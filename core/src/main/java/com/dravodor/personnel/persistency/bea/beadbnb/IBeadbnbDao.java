/*
 * Declares BEADBNB_T row access. Each write takes a user string, and a Criterion query comes back
 * as a whole array from getRows, as a long from getRowCount, or as a boolean from exists.
 */
package com.dravodor.personnel.persistency.bea.beadbnb;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to BEADBNB_T (bean {@code beadbnbDao}).
 */
public interface IBeadbnbDao {

    BeadbnbContainer getInitializedInstance();

    BeadbnbContainer insert(String user, BeadbnbContainer container);

    BeadbnbContainer update(String user, BeadbnbContainer container);

    void delete(String user, String objectid, int version);

    BeadbnbContainer getRowByObjectID(String objectid);

    BeadbnbContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
