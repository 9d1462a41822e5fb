/*
 * Declares creation, insert, update, lookup by object id and array read for DeuvdbsoContainer, and
 * two deletes, one versioned by object id returning void, one by Criterion returning an int.
 */
package com.dravodor.personnel.persistency.deuv.deuvdbso;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDeuvdbsoDao {
	DeuvdbsoContainer getInitializedInstance();
	DeuvdbsoContainer insert(String user, DeuvdbsoContainer container);
	DeuvdbsoContainer update(String user, DeuvdbsoContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	DeuvdbsoContainer getRowByObjectID(String objectid);
	DeuvdbsoContainer[] getRows(Order[] order, Criterion criterion);
}
