/*
 * Declares COMPANYALLOCATIONASSIGNMENT_T row access. insert and update return a container, delete
 * returns nothing and needs the object id and int version, and getRows returns every match at once
 * as an array, beside a long row count.
 */
package com.dravodor.personnel.persistency.company.companyallocationassignment;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPANYALLOCATIONASSIGNMENT_T (bean {@code companyallocationassignmentDao}). */
public interface ICompanyallocationassignmentDao {

	CompanyallocationassignmentContainer getInitializedInstance();

	CompanyallocationassignmentContainer insert(String user, CompanyallocationassignmentContainer container);

	CompanyallocationassignmentContainer update(String user, CompanyallocationassignmentContainer container);

	void delete(String user, String objectid, int version);

	CompanyallocationassignmentContainer getRowByObjectID(String objectid);

	CompanyallocationassignmentContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
