/*
 * Declares access to CompanyemploymentofficenoteContainer rows through the seven operations that
 * ICompanyemploymentofficecontactDao also has.
 */
package com.dravodor.personnel.persistency.company.companyemploymentofficenote;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPANYEMPLOYMENTOFFICENOTE_T (bean {@code companyemploymentofficenoteDao}). */
public interface ICompanyemploymentofficenoteDao {

	/**
	 * Supplies a container for a new row. The caller fills it and then passes it to insert along
	 * with the acting user.
	 */
	CompanyemploymentofficenoteContainer getInitializedInstance();

	CompanyemploymentofficenoteContainer insert(String user, CompanyemploymentofficenoteContainer container);

	CompanyemploymentofficenoteContainer update(String user, CompanyemploymentofficenoteContainer container);

	void delete(String user, String objectid, int version);

	CompanyemploymentofficenoteContainer getRowByObjectID(String objectid);

	CompanyemploymentofficenoteContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
