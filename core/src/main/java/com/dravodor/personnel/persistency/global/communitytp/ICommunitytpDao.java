/*
 * Declares the operations on COMMUNITYTP_T rows, matching ICommunityDao: an initialized instance,
 * user-stamped insert and update, delete by id and version, lookup by id, filtered, ordered array
 * reads and a row count.
 */
package com.dravodor.personnel.persistency.global.communitytp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMMUNITYTP_T (bean {@code communitytpDao}). */
public interface ICommunitytpDao {

	CommunitytpContainer getInitializedInstance();

	CommunitytpContainer insert(String user, CommunitytpContainer container);

	CommunitytpContainer update(String user, CommunitytpContainer container);

	void delete(String user, String objectid, int version);

	CommunitytpContainer getRowByObjectID(String objectid);

	CommunitytpContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
