/*
 * Declares operations on plant settings rows with the same shape as the sibling plant DAOs, so
 * settings are read and written as whole PlantsettingsContainer objects.
 */
package com.dravodor.personnel.persistency.plant.plantsettings;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to PLANTSETTINGS_T (bean {@code plantsettingsDao}). */
public interface IPlantsettingsDao {

	PlantsettingsContainer getInitializedInstance();

	PlantsettingsContainer insert(String user, PlantsettingsContainer container);

	PlantsettingsContainer update(String user, PlantsettingsContainer container);

	void delete(String user, String objectid, int version);

	PlantsettingsContainer getRowByObjectID(String objectid);

	PlantsettingsContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * getRowCount returns a long count for the criterion, so counting needs no container array.
	 */
	long getRowCount(Criterion criterion);
}
