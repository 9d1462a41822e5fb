/*
 * Declares the EEATTACHMENT_T operations on EeattachmentContainer rows, including a criterion
 * delete, a long row count and an existence test.
 */
package com.dravodor.personnel.persistency.employee.eeattachment;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEATTACHMENT_T (bean {@code eeattachmentDao}), served by the generic DAO.
 */
public interface IEeattachmentDao {

	EeattachmentContainer getInitializedInstance();
	EeattachmentContainer insert(String user, EeattachmentContainer container);
	EeattachmentContainer update(String user, EeattachmentContainer container);
	/**
	 * Needs the object id and its int version.
	 */
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EeattachmentContainer getRowByObjectID(String objectid);
	EeattachmentContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	/**
	 * Returns a boolean for the Criterion instead of rows.
	 */
	boolean exists(Criterion criterion);
}
