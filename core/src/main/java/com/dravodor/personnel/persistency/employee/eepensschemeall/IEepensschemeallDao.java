/*
 * Declares the single-row operations for EepensschemeallContainer: an initialized instance, insert
 * and update returning a container, delete by object id and version, and lookup by object id. It
 * also offers one filtered, ordered read, either as a container array or as a PersistencyDataSet.
 */
package com.dravodor.personnel.persistency.employee.eepensschemeall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEPENSSCHEMEALL_T (bean {@code eepensschemeallDao}), served by the generic DAO.
 */
public interface IEepensschemeallDao {

	EepensschemeallContainer getInitializedInstance();

	EepensschemeallContainer insert(String user, EepensschemeallContainer container);

	EepensschemeallContainer update(String user, EepensschemeallContainer container);

	/**
	 * Deletes a single row, which the caller names by object id and version together.
	 */
	void delete(String user, String objectid, int version);

	EepensschemeallContainer getRowByObjectID(String objectid);

	EepensschemeallContainer[] getRows(Order[] order, Criterion criterion);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
