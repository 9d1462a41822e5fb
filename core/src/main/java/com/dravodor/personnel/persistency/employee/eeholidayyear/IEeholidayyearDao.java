/*
 * Declares access to EEHOLIDAYYEAR_T rows. Reads come back as EeholidayyearContainer objects,
 * either one by objectid or an array by Criterion and Order array. getRowCount and exists answer
 * about matching rows without returning them.
 */
package com.dravodor.personnel.persistency.employee.eeholidayyear;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEHOLIDAYYEAR_T (bean {@code eeholidayyearDao}), served by the generic DAO.
 */
public interface IEeholidayyearDao {

	EeholidayyearContainer getInitializedInstance();
	EeholidayyearContainer insert(String user, EeholidayyearContainer container);
	EeholidayyearContainer update(String user, EeholidayyearContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EeholidayyearContainer getRowByObjectID(String objectid);
	EeholidayyearContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
