/*
 * Declares access to EEPENSIONSCHEMETP_T rows with the shared TP-table operation set. The acting
 * user is a plain String passed first to each data-changing call, and single-row delete pairs the
 * objectid with an int version.
 */
package com.dravodor.personnel.persistency.employee.eepensionschemetp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEPENSIONSCHEMETP_T (bean {@code eepensionschemetpDao}), served by the generic DAO.
 */
public interface IEepensionschemetpDao {

	EepensionschemetpContainer getInitializedInstance();
	EepensionschemetpContainer insert(String user, EepensionschemetpContainer container);
	EepensionschemetpContainer update(String user, EepensionschemetpContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EepensionschemetpContainer getRowByObjectID(String objectid);
	EepensionschemetpContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
