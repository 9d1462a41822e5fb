/*
 * Declares the operations on VARPAYMENT_T rows: insert, update and delete by id and version with
 * the acting user, and a bulk delete by Criterion returning an int. It also offers lookup by id,
 * filtered, ordered reads as an array only, a row count and an existence check.
 */
package com.dravodor.personnel.persistency.employee.varpayment;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to VARPAYMENT_T (bean {@code varpaymentDao}), served by the generic DAO.
 */
public interface IVarpaymentDao {

	VarpaymentContainer getInitializedInstance();
	VarpaymentContainer insert(String user, VarpaymentContainer container);
	VarpaymentContainer update(String user, VarpaymentContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	VarpaymentContainer getRowByObjectID(String objectid);
	VarpaymentContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
