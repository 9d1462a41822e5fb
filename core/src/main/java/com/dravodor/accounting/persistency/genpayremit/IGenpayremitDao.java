/*
 * Declares single-row create, read, update and delete for GenpayremitContainer rows, plus an array
 * read filtered by Criterion and sorted by Order.
 */
package com.dravodor.accounting.persistency.genpayremit;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IGenpayremitDao {

	GenpayremitContainer getInitializedInstance();

	GenpayremitContainer insert(String user, GenpayremitContainer container);

	GenpayremitContainer update(String user, GenpayremitContainer container);

	void delete(String user, String objectid, int version);

	GenpayremitContainer getRowByObjectID(String objectid);

	GenpayremitContainer[] getRows(Order[] order, Criterion criterion);
}
