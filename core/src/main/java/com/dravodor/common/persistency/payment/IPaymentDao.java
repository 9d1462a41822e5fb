/*
 * Operations on payment rows carried as PaymentContainer: a fresh container, insert and update in
 * a user's name, delete by object id and version, lookup by id, ordered and filtered lists,
 * counts, and updates of named attributes under a criterion.
 */
package com.dravodor.common.persistency.payment;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to PAYMENT_T (bean {@code paymentDao}). */
public interface IPaymentDao {

	PaymentContainer getInitializedInstance();

	PaymentContainer insert(String user, PaymentContainer container);

	PaymentContainer update(String user, PaymentContainer container);

	void delete(String user, String objectid, int version);

	PaymentContainer getRowByObjectID(String objectid);

	PaymentContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);

	int updateAttributes(PaymentContainer container, String[] attributes, Criterion criterion);
}
