/*
 * Declares getting an initialized instance, insert, update and delete naming the acting user,
 * lookup by object id, ordered filtered reads, and counting for PlantemploymentofficeContainer
 * rows.
 */
package com.dravodor.personnel.persistency.plant.plantemploymentoffice;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to PLANTEMPLOYMENTOFFICE_T (bean {@code plantemploymentofficeDao}). */
public interface IPlantemploymentofficeDao {

	PlantemploymentofficeContainer getInitializedInstance();

	PlantemploymentofficeContainer insert(String user, PlantemploymentofficeContainer container);

	PlantemploymentofficeContainer update(String user, PlantemploymentofficeContainer container);

	void delete(String user, String objectid, int version);

	PlantemploymentofficeContainer getRowByObjectID(String objectid);

	/**
	 * Pairs with getRowCount, which takes the same Criterion type but no Order array.
	 */
	PlantemploymentofficeContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
