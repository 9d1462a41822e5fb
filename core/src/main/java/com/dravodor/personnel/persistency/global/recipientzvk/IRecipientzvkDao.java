/*
 * Declares insert, update, delete, single-row lookup, filtered query and count for
 * RecipientzvkContainer rows, with the acting user passed on each write.
 */
package com.dravodor.personnel.persistency.global.recipientzvk;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to RECIPIENTZVK_T (bean {@code recipientzvkDao}). */
public interface IRecipientzvkDao {

	RecipientzvkContainer getInitializedInstance();

	RecipientzvkContainer insert(String user, RecipientzvkContainer container);

	RecipientzvkContainer update(String user, RecipientzvkContainer container);

	/**
	 * Takes the object id plus an int version instead of a container, unlike insert and update.
	 */
	void delete(String user, String objectid, int version);

	RecipientzvkContainer getRowByObjectID(String objectid);

	RecipientzvkContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
