/*
 * Declares the row contract for UvdssdContainer: an initialized instance, insert, update, delete
 * by object id and version, lookup by object id, ordered filtered reads, and a boolean test for
 * whether a criterion matches any row.
 */
package com.dravodor.personnel.persistency.uv.uvdssd;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to UVDSSD_T (bean {@code uvdssdDao}), served by the generic DAO. */
public interface IUvdssdDao {
	UvdssdContainer getInitializedInstance();

	UvdssdContainer insert(String user, UvdssdContainer container);

	UvdssdContainer update(String user, UvdssdContainer container);

	void delete(String user, String objectid, int version);

	UvdssdContainer getRowByObjectID(String objectid);

	UvdssdContainer[] getRows(Order[] order, Criterion criterion);

	boolean exists(Criterion criterion);
}
