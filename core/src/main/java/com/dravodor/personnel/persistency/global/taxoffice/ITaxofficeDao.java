/*
 * Declares insert, update, delete, lookup by object id, ordered filtered query and count for
 * TaxofficeContainer rows; the three writes take the acting user first.
 */
package com.dravodor.personnel.persistency.global.taxoffice;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to TAXOFFICE_T (bean {@code taxofficeDao}). */
public interface ITaxofficeDao {

	TaxofficeContainer getInitializedInstance();

	TaxofficeContainer insert(String user, TaxofficeContainer container);

	TaxofficeContainer update(String user, TaxofficeContainer container);

	/**
	 * Needs the int version as well as the object id.
	 */
	void delete(String user, String objectid, int version);

	TaxofficeContainer getRowByObjectID(String objectid);

	TaxofficeContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
