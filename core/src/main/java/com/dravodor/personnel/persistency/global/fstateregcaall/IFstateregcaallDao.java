package com.dravodor.personnel.persistency.global.fstateregcaall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Reads the view of the container (served by the generic DAO). */
public interface IFstateregcaallDao {
	FstateregcaallContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * Takes the same order and criterion as getRows but returns a PersistencyDataSet instead of
	 * containers.
	 */
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
