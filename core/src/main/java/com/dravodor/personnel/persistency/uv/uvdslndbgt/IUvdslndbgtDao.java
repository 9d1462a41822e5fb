/*
 * Declares the row contract for UvdslndbgtContainer: an initialized instance, insert and update
 * that return a container, delete by object id and version, lookup by object id, ordered filtered
 * reads, and a boolean check whether any row matches a criterion.
 */
package com.dravodor.personnel.persistency.uv.uvdslndbgt;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to UVDSLNDBGT_T (bean {@code uvdslndbgtDao}), served by the generic DAO. */
public interface IUvdslndbgtDao {
	UvdslndbgtContainer getInitializedInstance();

	UvdslndbgtContainer insert(String user, UvdslndbgtContainer container);

	UvdslndbgtContainer update(String user, UvdslndbgtContainer container);

	void delete(String user, String objectid, int version);

	UvdslndbgtContainer getRowByObjectID(String objectid);

	UvdslndbgtContainer[] getRows(Order[] order, Criterion criterion);

	boolean exists(Criterion criterion);
}
