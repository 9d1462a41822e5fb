/*
 * Declares data access for DeuvtriggerContainer rows. Containers come from getInitializedInstance
 * and are persisted with insert or update for a user. They are read by object id or by Criterion
 * and Order, and deleted singly by id and version or in bulk by Criterion.
 */
package com.dravodor.personnel.persistency.deuv.deuvtrigger;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDeuvtriggerDao {
	DeuvtriggerContainer getInitializedInstance();
	DeuvtriggerContainer insert(String user, DeuvtriggerContainer container);
	DeuvtriggerContainer update(String user, DeuvtriggerContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	DeuvtriggerContainer getRowByObjectID(String objectid);
	DeuvtriggerContainer[] getRows(Order[] order, Criterion criterion);
}
