/*
 * Declares writes and reads for CompanytaxofficeContainer rows. For rows that also carry
 * pcompanykey, IComptaxofficeallDao offers only a dataset read.
 */
package com.dravodor.personnel.persistency.company.companytaxoffice;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPANYTAXOFFICE_T (bean {@code companytaxofficeDao}). */
public interface ICompanytaxofficeDao {

	CompanytaxofficeContainer getInitializedInstance();

	CompanytaxofficeContainer insert(String user, CompanytaxofficeContainer container);

	CompanytaxofficeContainer update(String user, CompanytaxofficeContainer container);

	void delete(String user, String objectid, int version);

	CompanytaxofficeContainer getRowByObjectID(String objectid);

	CompanytaxofficeContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
