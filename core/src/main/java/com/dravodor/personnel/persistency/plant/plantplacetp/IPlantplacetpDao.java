/*
 * Declares operations on plant-place period rows. It offers initialise, insert, update, delete by
 * id, lookup by id, an ordered filtered list and a count.
 */
package com.dravodor.personnel.persistency.plant.plantplacetp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to PLANTPLACETP_T (bean {@code plantplacetpDao}). */
public interface IPlantplacetpDao {

	PlantplacetpContainer getInitializedInstance();

	PlantplacetpContainer insert(String user, PlantplacetpContainer container);

	PlantplacetpContainer update(String user, PlantplacetpContainer container);

	/**
	 * Delete needs a version next to the object id, so a caller must hold both for the row, not
	 * only its id.
	 */
	void delete(String user, String objectid, int version);

	PlantplacetpContainer getRowByObjectID(String objectid);

	PlantplacetpContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
