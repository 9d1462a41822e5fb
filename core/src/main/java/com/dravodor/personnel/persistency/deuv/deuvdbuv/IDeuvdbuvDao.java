/*
 * Declares creation, insert, update, object-id lookup and Order/Criterion read for
 * DeuvdbuvContainer, plus two deletes: versioned by object id with no result, or by Criterion with
 * an int result.
 */
package com.dravodor.personnel.persistency.deuv.deuvdbuv;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDeuvdbuvDao {
	DeuvdbuvContainer getInitializedInstance();
	DeuvdbuvContainer insert(String user, DeuvdbuvContainer container);
	DeuvdbuvContainer update(String user, DeuvdbuvContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	DeuvdbuvContainer getRowByObjectID(String objectid);
	DeuvdbuvContainer[] getRows(Order[] order, Criterion criterion);
}
