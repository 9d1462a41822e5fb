/*
 * Declares the EEANALYSISCODE_T operations: instance, insert, update, delete by id and version or
 * by Criterion, reads by id or criterion, a row count and an existence test.
 */
package com.dravodor.personnel.persistency.employee.eeanalysiscode;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEANALYSISCODE_T (bean {@code eeanalysiscodeDao}), served by the generic DAO.
 */
public interface IEeanalysiscodeDao {

	EeanalysiscodeContainer getInitializedInstance();
	EeanalysiscodeContainer insert(String user, EeanalysiscodeContainer container);
	EeanalysiscodeContainer update(String user, EeanalysiscodeContainer container);
	void delete(String user, String objectid, int version);
	/**
	 * Returns an int and takes no version, unlike the single-row delete above.
	 */
	int delete(String user, Criterion criterion);
	EeanalysiscodeContainer getRowByObjectID(String objectid);
	EeanalysiscodeContainer[] getRows(Order[] order, Criterion criterion);
	/**
	 * Returns the count for the Criterion as a long.
	 */
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
