/*
 * Declares the operations on plant-place rows, each passing PlantplaceContainer objects. The
 * writes take a user string first, and the list and count queries take Order and Criterion objects
 * from the base criterion package.
 */
package com.dravodor.personnel.persistency.plant.plantplace;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to PLANTPLACE_T (bean {@code plantplaceDao}). */
public interface IPlantplaceDao {

	PlantplaceContainer getInitializedInstance();

	PlantplaceContainer insert(String user, PlantplaceContainer container);

	PlantplaceContainer update(String user, PlantplaceContainer container);

	void delete(String user, String objectid, int version);

	PlantplaceContainer getRowByObjectID(String objectid);

	PlantplaceContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
