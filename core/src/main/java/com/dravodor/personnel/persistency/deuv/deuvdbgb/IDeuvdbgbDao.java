/*
 * Declares the write and read methods for DeuvdbgbContainer; delete is overloaded, taking either
 * an object id plus int version with no result, or a Criterion with an int result.
 */
package com.dravodor.personnel.persistency.deuv.deuvdbgb;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDeuvdbgbDao {
	DeuvdbgbContainer getInitializedInstance();
	DeuvdbgbContainer insert(String user, DeuvdbgbContainer container);
	DeuvdbgbContainer update(String user, DeuvdbgbContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	DeuvdbgbContainer getRowByObjectID(String objectid);
	DeuvdbgbContainer[] getRows(Order[] order, Criterion criterion);
}
