/*
 * Declares the operations on FEDERALSTATETP_T rows held as FederalstatetpContainer: insert and
 * update taking a user string and returning a container, delete by object id and version, lookup
 * by object id, and ordered, filtered listing and counting.
 */
package com.dravodor.personnel.persistency.global.federalstatetp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to FEDERALSTATETP_T (bean {@code federalstatetpDao}). */
public interface IFederalstatetpDao {

	FederalstatetpContainer getInitializedInstance();

	FederalstatetpContainer insert(String user, FederalstatetpContainer container);

	FederalstatetpContainer update(String user, FederalstatetpContainer container);

	void delete(String user, String objectid, int version);

	FederalstatetpContainer getRowByObjectID(String objectid);

	FederalstatetpContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
