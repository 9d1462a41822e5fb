/*
 * Declares operations on plant tax-office rows: initialise, insert and update returning the
 * container, delete by id and version, and lookups by id, by filter and by count.
 */
package com.dravodor.personnel.persistency.plant.planttaxoffice;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to PLANTTAXOFFICE_T (bean {@code planttaxofficeDao}). */
public interface IPlanttaxofficeDao {

	PlanttaxofficeContainer getInitializedInstance();

	PlanttaxofficeContainer insert(String user, PlanttaxofficeContainer container);

	PlanttaxofficeContainer update(String user, PlanttaxofficeContainer container);

	/**
	 * Delete takes the object id and version rather than a container, so no other field of the row
	 * is needed.
	 */
	void delete(String user, String objectid, int version);

	PlanttaxofficeContainer getRowByObjectID(String objectid);

	PlanttaxofficeContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
