/*
 * Declares data access for EaudxagContainer rows: create a container, insert or update it for a
 * user, read by object id or Criterion and Order, and delete it by id and version.
 */
package com.dravodor.personnel.persistency.eau.eaudxag;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IEaudxagDao {
	EaudxagContainer getInitializedInstance();
	EaudxagContainer insert(String user, EaudxagContainer container);
	EaudxagContainer update(String user, EaudxagContainer container);
	void delete(String user, String objectid, int version);
	EaudxagContainer getRowByObjectID(String objectid);
	EaudxagContainer[] getRows(Order[] order, Criterion criterion);
}
