/*
 * Declares create, update, versioned delete and lookups for ATTRIBUTIVECOMPANY_T. getRowCount
 * returns a long, and with no exists method, getRowCount(criterion) > 0 is the existence test.
 */
package com.dravodor.personnel.persistency.company.attributivecompany;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to ATTRIBUTIVECOMPANY_T (bean {@code attributivecompanyDao}). */
public interface IAttributivecompanyDao {

	AttributivecompanyContainer getInitializedInstance();

	AttributivecompanyContainer insert(String user, AttributivecompanyContainer container);

	AttributivecompanyContainer update(String user, AttributivecompanyContainer container);

	void delete(String user, String objectid, int version);

	AttributivecompanyContainer getRowByObjectID(String objectid);

	AttributivecompanyContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
