/*
 * Declares the full operation set for scale payment rows: a fresh instance, insert and update with
 * a user string, delete by id and version or by criterion, lookup, ordered reads, a long row count
 * and a boolean existence check.
 */
package com.dravodor.personnel.persistency.employee.scalepayment;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to SCALEPAYMENT_T (bean {@code scalepaymentDao}), served by the generic DAO.
 */
public interface IScalepaymentDao {

	ScalepaymentContainer getInitializedInstance();
	ScalepaymentContainer insert(String user, ScalepaymentContainer container);
	ScalepaymentContainer update(String user, ScalepaymentContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	ScalepaymentContainer getRowByObjectID(String objectid);
	ScalepaymentContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
