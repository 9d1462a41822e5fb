/*
 * Declares access to PcompanyContainer rows. Unlike ICompanycontactDao it has no getRowCount, so a
 * count means fetching the rows with getRows and taking the array length.
 */
package com.dravodor.personnel.persistency.company.pcompany;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to PCOMPANY_T (bean {@code pcompanyDao}). */
public interface IPcompanyDao {

	PcompanyContainer getInitializedInstance();

	PcompanyContainer insert(String user, PcompanyContainer container);

	PcompanyContainer update(String user, PcompanyContainer container);

	void delete(String user, String objectid, int version);

	PcompanyContainer getRowByObjectID(String objectid);

	PcompanyContainer[] getRows(Order[] order, Criterion criterion);
}
