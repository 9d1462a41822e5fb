/*
 * Gives access to COMPACCINS_T as CompaccinsContainer objects: rows are fetched by object id or by
 * Criterion with Order, counted by Criterion, and written under the acting user's name.
 */
package com.dravodor.personnel.persistency.assignments.compaccins;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPACCINS_T (bean {@code compaccinsDao}). */
public interface ICompaccinsDao {

	CompaccinsContainer getInitializedInstance();

	CompaccinsContainer insert(String user, CompaccinsContainer container);

	CompaccinsContainer update(String user, CompaccinsContainer container);

	/**
	 * A row is deleted by its object id plus its version, not by passing the container.
	 */
	void delete(String user, String objectid, int version);

	CompaccinsContainer getRowByObjectID(String objectid);

	CompaccinsContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
