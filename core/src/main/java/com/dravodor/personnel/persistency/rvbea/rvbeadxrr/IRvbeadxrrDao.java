/*
 * Declares the operations on these rows in the same shape as the other rvbea DAOs, without count,
 * exists or a data-set read.
 */
package com.dravodor.personnel.persistency.rvbea.rvbeadxrr;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to RVBEADXRR_T (bean {@code rvbeadxrrDao}), served by the generic DAO.
 */
public interface IRvbeadxrrDao {

	RvbeadxrrContainer getInitializedInstance();

	RvbeadxrrContainer insert(String user, RvbeadxrrContainer container);

	RvbeadxrrContainer update(String user, RvbeadxrrContainer container);

	void delete(String user, String objectid, int version);

	/**
	 * getRowByObjectID returns one container for an object id, while getRows returns an array for
	 * a criterion.
	 */
	RvbeadxrrContainer getRowByObjectID(String objectid);

	RvbeadxrrContainer[] getRows(Order[] order, Criterion criterion);
}
