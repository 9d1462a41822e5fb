/*
 * Declares the same operation set as IRvbeadxarDao, but for RvbeadxebContainer rows: writes one
 * row at a time, lookup by id, and an ordered filtered list.
 */
package com.dravodor.personnel.persistency.rvbea.rvbeadxeb;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to RVBEADXEB_T (bean {@code rvbeadxebDao}), served by the generic DAO.
 */
public interface IRvbeadxebDao {

	RvbeadxebContainer getInitializedInstance();

	RvbeadxebContainer insert(String user, RvbeadxebContainer container);

	RvbeadxebContainer update(String user, RvbeadxebContainer container);

	/**
	 * Delete takes the object id and version, not the container itself.
	 */
	void delete(String user, String objectid, int version);

	RvbeadxebContainer getRowByObjectID(String objectid);

	RvbeadxebContainer[] getRows(Order[] order, Criterion criterion);
}
