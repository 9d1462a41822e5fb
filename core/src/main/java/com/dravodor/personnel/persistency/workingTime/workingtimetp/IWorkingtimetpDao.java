/*
 * Declares data access for WorkingtimetpContainer rows: an initialized instance, insert and update
 * that return a container, delete by object id and version, lookup by object id, and reads by
 * order and criterion.
 */
package com.dravodor.personnel.persistency.workingTime.workingtimetp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IWorkingtimetpDao {
	WorkingtimetpContainer getInitializedInstance();

	WorkingtimetpContainer insert(String user, WorkingtimetpContainer container);

	WorkingtimetpContainer update(String user, WorkingtimetpContainer container);

	void delete(String user, String objectid, int version);

	WorkingtimetpContainer getRowByObjectID(String objectid);

	WorkingtimetpContainer[] getRows(Order[] order, Criterion criterion);
}
