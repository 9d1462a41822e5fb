/*
 * Offers only a read that returns ordered, filtered rows as one PersistencyDataSet rather than
 * typed containers.
 */
package com.dravodor.personnel.persistency.plant.plantfoundall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IPlantfoundallDao {
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
