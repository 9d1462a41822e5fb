/*
 * Offers one read that returns a PersistencyDataSet. It takes a Conjunction as its filter where
 * sibling DAOs accept any Criterion.
 */
package com.dravodor.personnel.persistency.plant.planttaofficeall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Order;

public interface IPlanttaofficeallDao {
	PersistencyDataSet getDataSet(Order[] order, Conjunction criterion);
}
