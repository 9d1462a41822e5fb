/*
 * Declares the row contract for UvdsasContainer: an initialized instance, insert and update that
 * return a container, delete by object id and version, lookup by object id, and ordered, filtered
 * reads. It also has a boolean check for whether a criterion matches.
 */
package com.dravodor.personnel.persistency.uv.uvdsas;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to UVDSAS_T (bean {@code uvdsasDao}), served by the generic DAO. */
public interface IUvdsasDao {
	UvdsasContainer getInitializedInstance();

	UvdsasContainer insert(String user, UvdsasContainer container);

	UvdsasContainer update(String user, UvdsasContainer container);

	void delete(String user, String objectid, int version);

	UvdsasContainer getRowByObjectID(String objectid);

	UvdsasContainer[] getRows(Order[] order, Criterion criterion);

	boolean exists(Criterion criterion);
}
