/*
 * Declares access to EEDATAERA_T rows. Each write and single-row delete names the acting user, and
 * reads return single rows or EedataeraContainer arrays. exists gives a boolean answer and returns
 * no rows.
 */
package com.dravodor.personnel.persistency.employee.eedataera;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEDATAERA_T (bean {@code eedataeraDao}), served by the generic DAO.
 */
public interface IEedataeraDao {

	EedataeraContainer getInitializedInstance();
	EedataeraContainer insert(String user, EedataeraContainer container);
	EedataeraContainer update(String user, EedataeraContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EedataeraContainer getRowByObjectID(String objectid);
	EedataeraContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
