/*
 * Declares the preset operations: a new container, single-row insert, update and delete, lookup by
 * id, an ordered filtered list, and a count of matches.
 */
package com.dravodor.personnel.persistency.reports.eestockreportpre;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to EESTOCKREPORTPRE_T (bean {@code eestockreportpreDao}). */
public interface IEestockreportpreDao {

	EestockreportpreContainer getInitializedInstance();

	EestockreportpreContainer insert(String user, EestockreportpreContainer container);

	EestockreportpreContainer update(String user, EestockreportpreContainer container);

	void delete(String user, String objectid, int version);

	/**
	 * getRowByObjectID looks up a single row by its object id, while getRows filters by criterion.
	 */
	EestockreportpreContainer getRowByObjectID(String objectid);

	EestockreportpreContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
