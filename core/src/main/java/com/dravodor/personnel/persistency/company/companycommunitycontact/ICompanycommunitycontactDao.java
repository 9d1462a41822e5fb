/*
 * Declares COMPANYCOMMUNITYCONTACT_T row access: getInitializedInstance, insert and update with a
 * user string, delete by object id and int version, lookup by object id, and an ordered Criterion
 * query with a long count.
 */
package com.dravodor.personnel.persistency.company.companycommunitycontact;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPANYCOMMUNITYCONTACT_T (bean {@code companycommunitycontactDao}). */
public interface ICompanycommunitycontactDao {

	CompanycommunitycontactContainer getInitializedInstance();

	CompanycommunitycontactContainer insert(String user, CompanycommunitycontactContainer container);

	CompanycommunitycontactContainer update(String user, CompanycommunitycontactContainer container);

	void delete(String user, String objectid, int version);

	CompanycommunitycontactContainer getRowByObjectID(String objectid);

	CompanycommunitycontactContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
