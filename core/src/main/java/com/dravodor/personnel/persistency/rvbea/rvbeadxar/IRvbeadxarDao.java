/*
 * Declares the single-row writes, lookup by id and an ordered, filtered list for these rows. No
 * count and no data-set read are offered.
 */
package com.dravodor.personnel.persistency.rvbea.rvbeadxar;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to RVBEADXAR_T (bean {@code rvbeadxarDao}), served by the generic DAO.
 */
public interface IRvbeadxarDao {

	RvbeadxarContainer getInitializedInstance();

	RvbeadxarContainer insert(String user, RvbeadxarContainer container);

	RvbeadxarContainer update(String user, RvbeadxarContainer container);

	/**
	 * Delete identifies the row by object id together with version.
	 */
	void delete(String user, String objectid, int version);

	RvbeadxarContainer getRowByObjectID(String objectid);

	RvbeadxarContainer[] getRows(Order[] order, Criterion criterion);
}
