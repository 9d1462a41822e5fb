/*
 * Declares the operations on EeanalysiscodallContainer rows, with reads either as a container
 * array or as a data set.
 */
package com.dravodor.personnel.persistency.employee.eeanalysiscodall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEANALYSISCODALL_T (bean {@code eeanalysiscodallDao}), served by the generic DAO.
 */
public interface IEeanalysiscodallDao {

	EeanalysiscodallContainer getInitializedInstance();

	EeanalysiscodallContainer insert(String user, EeanalysiscodallContainer container);

	EeanalysiscodallContainer update(String user, EeanalysiscodallContainer container);

	/**
	 * Takes the object id plus its int version.
	 */
	void delete(String user, String objectid, int version);

	EeanalysiscodallContainer getRowByObjectID(String objectid);

	EeanalysiscodallContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * Takes the same order and criterion as getRows but returns a PersistencyDataSet instead of
	 * containers.
	 */
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
