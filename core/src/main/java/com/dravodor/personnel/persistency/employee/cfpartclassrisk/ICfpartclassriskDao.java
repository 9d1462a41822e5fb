/*
 * Declares the operations on CfpartclassriskContainer rows, with reads as a container array or as
 * a data set.
 */
package com.dravodor.personnel.persistency.employee.cfpartclassrisk;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to CFPARTCLASSRISK_T (bean {@code cfpartclassriskDao}), served by the generic DAO.
 */
public interface ICfpartclassriskDao {

	CfpartclassriskContainer getInitializedInstance();

	CfpartclassriskContainer insert(String user, CfpartclassriskContainer container);

	CfpartclassriskContainer update(String user, CfpartclassriskContainer container);

	void delete(String user, String objectid, int version);

	CfpartclassriskContainer getRowByObjectID(String objectid);

	/**
	 * Returns the matching rows as containers, ordered by the Order array.
	 */
	CfpartclassriskContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * Takes the same order and criterion as getRows but yields a PersistencyDataSet.
	 */
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
