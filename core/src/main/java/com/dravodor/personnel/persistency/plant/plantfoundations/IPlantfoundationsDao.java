/*
 * Declares insert, update and delete, each taking the acting user, plus lookup by object id and
 * ordered filtered reads for PlantfoundationsContainer rows; unlike IPlantDao, it has no
 * getRowCount.
 */
package com.dravodor.personnel.persistency.plant.plantfoundations;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to PLANTFOUNDATIONS_T (bean {@code plantfoundationsDao}). */
public interface IPlantfoundationsDao {

	PlantfoundationsContainer getInitializedInstance();

	PlantfoundationsContainer insert(String user, PlantfoundationsContainer container);

	PlantfoundationsContainer update(String user, PlantfoundationsContainer container);

	void delete(String user, String objectid, int version);

	PlantfoundationsContainer getRowByObjectID(String objectid);

	PlantfoundationsContainer[] getRows(Order[] order, Criterion criterion);
}
