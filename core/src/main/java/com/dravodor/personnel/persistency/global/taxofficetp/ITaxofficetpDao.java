/*
 * Declares insert, update and delete for TaxofficetpContainer rows, each naming the acting user,
 * plus lookup by object id, ordered filtered reads and counting.
 */
package com.dravodor.personnel.persistency.global.taxofficetp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to TAXOFFICETP_T (bean {@code taxofficetpDao}). */
public interface ITaxofficetpDao {

	TaxofficetpContainer getInitializedInstance();

	TaxofficetpContainer insert(String user, TaxofficetpContainer container);

	TaxofficetpContainer update(String user, TaxofficetpContainer container);

	void delete(String user, String objectid, int version);

	TaxofficetpContainer getRowByObjectID(String objectid);

	TaxofficetpContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * The count comes back as a long, so it is not capped at an array's int length.
	 */
	long getRowCount(Criterion criterion);
}
