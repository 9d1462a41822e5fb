/*
 * Declares access to EEDATACREDITTP_T rows through typed EedatacredittpContainer objects, with the
 * same operation set as the other TP-table DAOs in this package tree.
 */
package com.dravodor.personnel.persistency.employee.eedatacredittp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEDATACREDITTP_T (bean {@code eedatacredittpDao}), served by the generic DAO.
 */
public interface IEedatacredittpDao {

	EedatacredittpContainer getInitializedInstance();
	EedatacredittpContainer insert(String user, EedatacredittpContainer container);
	EedatacredittpContainer update(String user, EedatacredittpContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EedatacredittpContainer getRowByObjectID(String objectid);
	EedatacredittpContainer[] getRows(Order[] order, Criterion criterion);
	/**
	 * getRowCount answers with a long, which is wider than the int returned by the Criterion-based
	 * delete.
	 */
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
