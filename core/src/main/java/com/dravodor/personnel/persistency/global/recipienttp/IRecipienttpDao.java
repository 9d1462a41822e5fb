/*
 * Declares the operations on RECIPIENTTP_T rows held as RecipienttpContainer: insert and update
 * taking a user string and returning a container, delete by object id and version, lookup by
 * object id, and ordered, filtered listing and counting.
 */
package com.dravodor.personnel.persistency.global.recipienttp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to RECIPIENTTP_T (bean {@code recipienttpDao}). */
public interface IRecipienttpDao {

	RecipienttpContainer getInitializedInstance();

	RecipienttpContainer insert(String user, RecipienttpContainer container);

	RecipienttpContainer update(String user, RecipienttpContainer container);

	void delete(String user, String objectid, int version);

	RecipienttpContainer getRowByObjectID(String objectid);

	RecipienttpContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
