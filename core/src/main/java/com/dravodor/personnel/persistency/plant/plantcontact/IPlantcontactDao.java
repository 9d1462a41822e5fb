/*
 * Declares insert, update and delete with the acting user, lookup by object id, ordered filtered
 * reads and counting for PlantcontactContainer rows.
 */
package com.dravodor.personnel.persistency.plant.plantcontact;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to PLANTCONTACT_T (bean {@code plantcontactDao}). */
public interface IPlantcontactDao {

	PlantcontactContainer getInitializedInstance();

	PlantcontactContainer insert(String user, PlantcontactContainer container);

	PlantcontactContainer update(String user, PlantcontactContainer container);

	/**
	 * Needs only the object id and int version, not the full container.
	 */
	void delete(String user, String objectid, int version);

	PlantcontactContainer getRowByObjectID(String objectid);

	PlantcontactContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
