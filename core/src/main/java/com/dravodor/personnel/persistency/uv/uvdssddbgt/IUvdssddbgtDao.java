/*
 * Declares the row contract for UvdssddbgtContainer: an initialized instance, insert and update
 * that return a container, delete by object id and version, lookup by object id, ordered filtered
 * reads, and a boolean check whether any row meets a criterion.
 */
package com.dravodor.personnel.persistency.uv.uvdssddbgt;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to UVDSSDDBGT_T (bean {@code uvdssddbgtDao}), served by the generic DAO. */
public interface IUvdssddbgtDao {
	UvdssddbgtContainer getInitializedInstance();

	UvdssddbgtContainer insert(String user, UvdssddbgtContainer container);

	UvdssddbgtContainer update(String user, UvdssddbgtContainer container);

	void delete(String user, String objectid, int version);

	UvdssddbgtContainer getRowByObjectID(String objectid);

	UvdssddbgtContainer[] getRows(Order[] order, Criterion criterion);

	boolean exists(Criterion criterion);
}
