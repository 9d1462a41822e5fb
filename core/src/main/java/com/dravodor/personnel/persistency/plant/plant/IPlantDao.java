/*
 * Declares the operations on PlantContainer rows: getting an instance, insert, update and delete
 * naming the acting user, lookup by object id, ordered filtered reads, and counting.
 */
package com.dravodor.personnel.persistency.plant.plant;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to PLANT_T (bean {@code plantDao}). */
public interface IPlantDao {

	PlantContainer getInitializedInstance();

	PlantContainer insert(String user, PlantContainer container);

	PlantContainer update(String user, PlantContainer container);

	void delete(String user, String objectid, int version);

	PlantContainer getRowByObjectID(String objectid);

	PlantContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
