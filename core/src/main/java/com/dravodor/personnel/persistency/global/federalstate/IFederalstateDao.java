/*
 * Declares the operations on FEDERALSTATE_T rows held as FederalstateContainer: user-stamped
 * insert, update and delete, lookup by object id, and ordered, filtered listing and counting.
 * delete needs an object id and an int version.
 */
package com.dravodor.personnel.persistency.global.federalstate;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to FEDERALSTATE_T (bean {@code federalstateDao}). */
public interface IFederalstateDao {

	FederalstateContainer getInitializedInstance();

	FederalstateContainer insert(String user, FederalstateContainer container);

	FederalstateContainer update(String user, FederalstateContainer container);

	void delete(String user, String objectid, int version);

	FederalstateContainer getRowByObjectID(String objectid);

	FederalstateContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
