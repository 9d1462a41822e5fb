/*
 * Declares the DISMISSAL_T operations, adding criterion-based variants to the usual ones: delete
 * by Criterion returning an int, getRowCount returning a long, and exists returning a boolean.
 */
package com.dravodor.personnel.persistency.employee.dismissal;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to DISMISSAL_T (bean {@code dismissalDao}), served by the generic DAO.
 */
public interface IDismissalDao {

	DismissalContainer getInitializedInstance();
	DismissalContainer insert(String user, DismissalContainer container);
	DismissalContainer update(String user, DismissalContainer container);
	/**
	 * Deletes by object id and needs the row's int version; the criterion delete below needs
	 * neither.
	 */
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	DismissalContainer getRowByObjectID(String objectid);
	DismissalContainer[] getRows(Order[] order, Criterion criterion);
	/**
	 * Returns a long count for the Criterion, not the rows themselves.
	 */
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
