/*
 * Declares data access for AddattachmentContainer rows. Rows are created with
 * getInitializedInstance and insert, changed with update, read by id or Criterion, and removed
 * either singly or in bulk.
 */
package com.dravodor.personnel.persistency.employee.addattachment;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to ADDATTACHMENT_T (bean {@code addattachmentDao}), served by the generic DAO.
 */
public interface IAddattachmentDao {

	AddattachmentContainer getInitializedInstance();

	AddattachmentContainer insert(String user, AddattachmentContainer container);

	AddattachmentContainer update(String user, AddattachmentContainer container);

	/**
	 * Removes every row matching the Criterion in one call and returns an int. The other overload
	 * removes one row and needs its object id and version.
	 */
	int delete(String user, Criterion criterion);

	void delete(String user, String objectid, int version);

	AddattachmentContainer getRowByObjectID(String objectid);

	AddattachmentContainer[] getRows(Order[] order, Criterion criterion);
}
