/*
 * Declares access to CompanyfoundationsContainer rows. Because that type extends
 * FoundationsContainer, every insert and update here also carries all of the shared foundations
 * columns.
 */
package com.dravodor.personnel.persistency.company.companyfoundations;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPANYFOUNDATIONS_T (bean {@code companyfoundationsDao}). */
public interface ICompanyfoundationsDao {

	CompanyfoundationsContainer getInitializedInstance();

	CompanyfoundationsContainer insert(String user, CompanyfoundationsContainer container);

	CompanyfoundationsContainer update(String user, CompanyfoundationsContainer container);

	/**
	 * Deletion needs only the object id and the version, not the full row.
	 */
	void delete(String user, String objectid, int version);

	CompanyfoundationsContainer getRowByObjectID(String objectid);

	CompanyfoundationsContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
