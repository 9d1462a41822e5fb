/*
 * Declares the operations on COMMUNITY_T rows: an initialized instance, insert and update naming
 * the acting user, delete by id and version, lookup by id, array reads filtered by Criterion in
 * Order sequence, and a row count.
 */
package com.dravodor.personnel.persistency.global.community;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMMUNITY_T (bean {@code communityDao}). */
public interface ICommunityDao {

	CommunityContainer getInitializedInstance();

	CommunityContainer insert(String user, CommunityContainer container);

	CommunityContainer update(String user, CommunityContainer container);

	void delete(String user, String objectid, int version);

	CommunityContainer getRowByObjectID(String objectid);

	CommunityContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
