/*
 * Offers one read that returns the matching rows as a PersistencyDataSet, using the given Order
 * array.
 */
package com.dravodor.personnel.persistency.plant.plantplaceall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IPlantplaceallDao {
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
