/*
 * Declares COMPANYCOMMUNITYNOTE_T row access. Writes take a user string, delete needs the object
 * id and int version, and queries return an array or a long count for a Criterion.
 */
package com.dravodor.personnel.persistency.company.companycommunitynote;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPANYCOMMUNITYNOTE_T (bean {@code companycommunitynoteDao}). */
public interface ICompanycommunitynoteDao {

	CompanycommunitynoteContainer getInitializedInstance();

	CompanycommunitynoteContainer insert(String user, CompanycommunitynoteContainer container);

	CompanycommunitynoteContainer update(String user, CompanycommunitynoteContainer container);

	void delete(String user, String objectid, int version);

	CompanycommunitynoteContainer getRowByObjectID(String objectid);

	CompanycommunitynoteContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
