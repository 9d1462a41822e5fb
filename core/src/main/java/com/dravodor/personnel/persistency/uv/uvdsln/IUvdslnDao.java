/*
 * Declares the row contract for UvdslnContainer, with the same shape as IUvdsasDao: initialized
 * instance, insert, update, delete by object id and version, lookup by object id, ordered filtered
 * reads, and a boolean exists check.
 */
package com.dravodor.personnel.persistency.uv.uvdsln;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to UVDSLN_T (bean {@code uvdslnDao}), served by the generic DAO. */
public interface IUvdslnDao {
	UvdslnContainer getInitializedInstance();

	UvdslnContainer insert(String user, UvdslnContainer container);

	UvdslnContainer update(String user, UvdslnContainer container);

	void delete(String user, String objectid, int version);

	UvdslnContainer getRowByObjectID(String objectid);

	UvdslnContainer[] getRows(Order[] order, Criterion criterion);

	boolean exists(Criterion criterion);
}
