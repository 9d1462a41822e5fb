/*
 * Reads COMPACCINSTP_T rows as CompaccinstpContainer by object id or by Criterion and Order,
 * counts them by Criterion, and inserts, updates or deletes them on behalf of a named user.
 */
package com.dravodor.personnel.persistency.assignments.compaccinstp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPACCINSTP_T (bean {@code compaccinstpDao}). */
public interface ICompaccinstpDao {

	CompaccinstpContainer getInitializedInstance();

	CompaccinstpContainer insert(String user, CompaccinstpContainer container);

	CompaccinstpContainer update(String user, CompaccinstpContainer container);

	void delete(String user, String objectid, int version);

	CompaccinstpContainer getRowByObjectID(String objectid);

	CompaccinstpContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
