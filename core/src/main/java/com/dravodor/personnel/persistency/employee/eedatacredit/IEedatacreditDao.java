/*
 * Declares row access to EEDATACREDIT_T. Writes and single-row delete carry the acting user, and
 * lookups go by objectid or by Criterion with an Order array. Bulk delete, count and exists each
 * take only a Criterion.
 */
package com.dravodor.personnel.persistency.employee.eedatacredit;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEDATACREDIT_T (bean {@code eedatacreditDao}), served by the generic DAO.
 */
public interface IEedatacreditDao {

	EedatacreditContainer getInitializedInstance();
	EedatacreditContainer insert(String user, EedatacreditContainer container);
	EedatacreditContainer update(String user, EedatacreditContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EedatacreditContainer getRowByObjectID(String objectid);
	EedatacreditContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
