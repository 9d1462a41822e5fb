/*
 * Declares access to EEDEUVDSKKTP_T rows. Besides single-row writes by container and delete by
 * objectid and version, callers can delete, count or test for rows matching a Criterion without
 * loading them as containers.
 */
package com.dravodor.personnel.persistency.employee.eedeuvdskktp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEDEUVDSKKTP_T (bean {@code eedeuvdskktpDao}), served by the generic DAO.
 */
public interface IEedeuvdskktpDao {

	EedeuvdskktpContainer getInitializedInstance();
	EedeuvdskktpContainer insert(String user, EedeuvdskktpContainer container);
	EedeuvdskktpContainer update(String user, EedeuvdskktpContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EedeuvdskktpContainer getRowByObjectID(String objectid);
	EedeuvdskktpContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
