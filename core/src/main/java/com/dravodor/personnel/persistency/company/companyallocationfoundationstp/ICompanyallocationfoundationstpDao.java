/*
 * Declares COMPANYALLOCATIONFOUNDATIONSTP_T row access: a starting container, writes with a user
 * string, versioned delete, and reads by object id or Criterion. With no exists,
 * getRowCount(criterion) > 0 tests for matches.
 */
package com.dravodor.personnel.persistency.company.companyallocationfoundationstp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPANYALLOCATIONFOUNDATIONSTP_T (bean {@code companyallocationfoundationstpDao}). */
public interface ICompanyallocationfoundationstpDao {

	CompanyallocationfoundationstpContainer getInitializedInstance();

	CompanyallocationfoundationstpContainer insert(String user, CompanyallocationfoundationstpContainer container);

	CompanyallocationfoundationstpContainer update(String user, CompanyallocationfoundationstpContainer container);

	void delete(String user, String objectid, int version);

	CompanyallocationfoundationstpContainer getRowByObjectID(String objectid);

	CompanyallocationfoundationstpContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
