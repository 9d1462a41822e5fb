/*
 * Declares access to CompanydisabilitytpContainer period rows through the same operations as
 * ICompanycontactDao.
 */
package com.dravodor.personnel.persistency.company.companydisabilitytp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPANYDISABILITYTP_T (bean {@code companydisabilitytpDao}). */
public interface ICompanydisabilitytpDao {

	CompanydisabilitytpContainer getInitializedInstance();

	CompanydisabilitytpContainer insert(String user, CompanydisabilitytpContainer container);

	/**
	 * Like insert, this pairs the acting user with the container and hands a container back to the
	 * caller.
	 */
	CompanydisabilitytpContainer update(String user, CompanydisabilitytpContainer container);

	void delete(String user, String objectid, int version);

	CompanydisabilitytpContainer getRowByObjectID(String objectid);

	CompanydisabilitytpContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
