/*
 * Declares the EDUCATION_T operations, including delete by Criterion, getRowCount and exists, on
 * top of insert, update and reads.
 */
package com.dravodor.personnel.persistency.employee.education;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EDUCATION_T (bean {@code educationDao}), served by the generic DAO.
 */
public interface IEducationDao {

	EducationContainer getInitializedInstance();
	EducationContainer insert(String user, EducationContainer container);
	EducationContainer update(String user, EducationContainer container);
	/**
	 * Single-row delete needs the object id and its int version.
	 */
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EducationContainer getRowByObjectID(String objectid);
	EducationContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	/**
	 * Returns a boolean for the Criterion, without fetching any rows.
	 */
	boolean exists(Criterion criterion);
}
