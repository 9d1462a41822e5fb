/*
 * Declares the row methods for DeuvdbnaContainer; its two deletes differ: the object-id form also
 * takes an int version and returns void, while the Criterion form returns an int.
 */
package com.dravodor.personnel.persistency.deuv.deuvdbna;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDeuvdbnaDao {
	DeuvdbnaContainer getInitializedInstance();
	DeuvdbnaContainer insert(String user, DeuvdbnaContainer container);
	DeuvdbnaContainer update(String user, DeuvdbnaContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	DeuvdbnaContainer getRowByObjectID(String objectid);
	DeuvdbnaContainer[] getRows(Order[] order, Criterion criterion);
}
