/*
 * Offers fewer operations than ICompanycontactDao: a fresh instance, insert, delete and ordered
 * filtered reads. It has no update, no lookup by object id and no count.
 */
package com.dravodor.personnel.persistency.companyplant.ctconsolidation;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to CTCONSOLIDATION_T (bean {@code ctconsolidationDao}). */
public interface ICtconsolidationDao {

	CtconsolidationContainer getInitializedInstance();

	CtconsolidationContainer insert(String user, CtconsolidationContainer container);

	void delete(String user, String objectid, int version);

	CtconsolidationContainer[] getRows(Order[] order, Criterion criterion);
}
