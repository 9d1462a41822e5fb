/*
 * Declares access to EEPAYMENTDEDUCTIONTP_T rows. Besides typed container reads and writes, it
 * offers Criterion-based operations that return no containers: a delete returning an int,
 * getRowCount returning a long and exists returning a boolean.
 */
package com.dravodor.personnel.persistency.employee.eepaymentdeductiontp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEPAYMENTDEDUCTIONTP_T (bean {@code eepaymentdeductiontpDao}), served by the generic DAO.
 */
public interface IEepaymentdeductiontpDao {

	EepaymentdeductiontpContainer getInitializedInstance();
	EepaymentdeductiontpContainer insert(String user, EepaymentdeductiontpContainer container);
	EepaymentdeductiontpContainer update(String user, EepaymentdeductiontpContainer container);
	/**
	 * Single-row delete needs the version as well as the objectid.
	 */
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EepaymentdeductiontpContainer getRowByObjectID(String objectid);
	EepaymentdeductiontpContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
