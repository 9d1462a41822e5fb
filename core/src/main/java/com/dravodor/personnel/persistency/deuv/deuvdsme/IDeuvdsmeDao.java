/*
 * Declares data access for DeuvdsmeContainer rows. getInitializedInstance supplies a container,
 * insert and update persist it for a named user, getRowByObjectID and getRows read rows, and the
 * two delete overloads remove one row by id and version or all rows matching a Criterion.
 */
package com.dravodor.personnel.persistency.deuv.deuvdsme;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDeuvdsmeDao {
	DeuvdsmeContainer getInitializedInstance();
	DeuvdsmeContainer insert(String user, DeuvdsmeContainer container);
	DeuvdsmeContainer update(String user, DeuvdsmeContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	DeuvdsmeContainer getRowByObjectID(String objectid);
	DeuvdsmeContainer[] getRows(Order[] order, Criterion criterion);
}
