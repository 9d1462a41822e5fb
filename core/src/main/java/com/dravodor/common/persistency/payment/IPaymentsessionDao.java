/*
 * Operations on payment session rows carried as PaymentsessionContainer: a fresh container, insert
 * and update in a user's name, delete by object id and version, lookup by id, ordered and filtered
 * lists, and counts.
 */
package com.dravodor.common.persistency.payment;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to PAYMENTSESSION_T (bean {@code paymentsessionDao}). */
public interface IPaymentsessionDao {

	PaymentsessionContainer getInitializedInstance();

	PaymentsessionContainer insert(String user, PaymentsessionContainer container);

	PaymentsessionContainer update(String user, PaymentsessionContainer container);

	void delete(String user, String objectid, int version);

	PaymentsessionContainer getRowByObjectID(String objectid);

	PaymentsessionContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
