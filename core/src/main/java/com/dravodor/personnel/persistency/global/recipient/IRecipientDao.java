/*
 * Declares the operations on RECIPIENT_T rows held as RecipientContainer: user-stamped insert,
 * update and delete, lookup by object id, and ordered, filtered listing and counting. delete needs
 * an int version too.
 */
package com.dravodor.personnel.persistency.global.recipient;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to RECIPIENT_T (bean {@code recipientDao}). */
public interface IRecipientDao {

	RecipientContainer getInitializedInstance();

	RecipientContainer insert(String user, RecipientContainer container);

	RecipientContainer update(String user, RecipientContainer container);

	void delete(String user, String objectid, int version);

	RecipientContainer getRowByObjectID(String objectid);

	RecipientContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
