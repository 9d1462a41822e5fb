/*
 * Declares insert, update, delete, lookup and count operations for RecipientvbluContainer rows;
 * every write takes the acting user as its first argument.
 */
package com.dravodor.personnel.persistency.global.recipientvblu;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to RECIPIENTVBLU_T (bean {@code recipientvbluDao}). */
public interface IRecipientvbluDao {

	RecipientvbluContainer getInitializedInstance();

	RecipientvbluContainer insert(String user, RecipientvbluContainer container);

	RecipientvbluContainer update(String user, RecipientvbluContainer container);

	void delete(String user, String objectid, int version);

	RecipientvbluContainer getRowByObjectID(String objectid);

	RecipientvbluContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * Counts rows matching the same Criterion type that getRows filters by, and returns a long
	 * rather than an array length.
	 */
	long getRowCount(Criterion criterion);
}
