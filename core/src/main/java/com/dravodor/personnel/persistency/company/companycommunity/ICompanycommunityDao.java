/*
 * Declares COMPANYCOMMUNITY_T row access: insert, update and delete each take a user string,
 * delete also the int version, and getRows and getRowCount take the selecting Criterion.
 */
package com.dravodor.personnel.persistency.company.companycommunity;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPANYCOMMUNITY_T (bean {@code companycommunityDao}). */
public interface ICompanycommunityDao {

	CompanycommunityContainer getInitializedInstance();

	CompanycommunityContainer insert(String user, CompanycommunityContainer container);

	CompanycommunityContainer update(String user, CompanycommunityContainer container);

	void delete(String user, String objectid, int version);

	CompanycommunityContainer getRowByObjectID(String objectid);

	CompanycommunityContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
