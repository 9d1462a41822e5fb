/*
 * Declares the stored operations on extended filter element rows: create an initialized container,
 * insert, update and delete on behalf of a user, and read one row by object id or many by
 * criterion and sort order.
 */
package com.dravodor.base.persistency.global.settings;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EXTFILTERELEMENT_T (bean {@code extfilterelementDao}).
 */
public interface IExtfilterelementDao {

    ExtfilterelementContainer getInitializedInstance();

    ExtfilterelementContainer insert(String user, ExtfilterelementContainer container);

    ExtfilterelementContainer update(String user, ExtfilterelementContainer container);

    void delete(String user, String objectid, int version);

    ExtfilterelementContainer getRowByObjectID(String objectid);

    ExtfilterelementContainer[] getRows(Order[] order, Criterion criterion);
}
