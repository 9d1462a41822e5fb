/*
 * Declares the operations on BANK_T rows: an initialized instance, user-stamped insert and update,
 * delete by id and version, lookup by id, filtered, ordered array reads and a row count.
 */
package com.dravodor.personnel.persistency.global.bank;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to BANK_T (bean {@code bankDao}). */
public interface IBankDao {

	BankContainer getInitializedInstance();

	BankContainer insert(String user, BankContainer container);

	BankContainer update(String user, BankContainer container);

	void delete(String user, String objectid, int version);

	BankContainer getRowByObjectID(String objectid);

	BankContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
