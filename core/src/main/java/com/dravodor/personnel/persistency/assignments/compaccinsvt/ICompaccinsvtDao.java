/*
 * Reads COMPACCINSVT_T rows as CompaccinsvtContainer by object id or by Criterion and Order,
 * counts them by Criterion, and inserts, updates or deletes them on behalf of a named user.
 */
package com.dravodor.personnel.persistency.assignments.compaccinsvt;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPACCINSVT_T (bean {@code compaccinsvtDao}). */
public interface ICompaccinsvtDao {

	CompaccinsvtContainer getInitializedInstance();

	CompaccinsvtContainer insert(String user, CompaccinsvtContainer container);

	CompaccinsvtContainer update(String user, CompaccinsvtContainer container);

	void delete(String user, String objectid, int version);

	CompaccinsvtContainer getRowByObjectID(String objectid);

	CompaccinsvtContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
