/*
 * Declares single-row create, read, update and delete for bank accounts, plus an array read
 * filtered by Criterion and sorted by Order.
 */
package com.dravodor.accounting.persistency.bankaccount;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to BANKACCOUNT_T (bean {@code bankaccountDao}). */
public interface IBankaccountDao {

	BankaccountContainer getInitializedInstance();

	BankaccountContainer insert(String user, BankaccountContainer container);

	BankaccountContainer update(String user, BankaccountContainer container);

	/**
	 * Takes the object id and an int version instead of a container.
	 */
	void delete(String user, String objectid, int version);

	BankaccountContainer getRowByObjectID(String objectid);

	BankaccountContainer[] getRows(Order[] order, Criterion criterion);
}
