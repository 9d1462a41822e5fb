/*
 * Declares data access for Elo2accountContainer rows. getInitializedInstance supplies a container,
 * insert and update persist it for a user, and rows are read by id or by Criterion and Order.
 */
package com.dravodor.personnel.persistency.elo2.elo2account;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to ELO2ACCOUNT_T (bean {@code elo2accountDao}), served by the generic DAO.
 */
public interface IElo2accountDao {

	Elo2accountContainer getInitializedInstance();

	Elo2accountContainer insert(String user, Elo2accountContainer container);

	Elo2accountContainer update(String user, Elo2accountContainer container);

	/**
	 * Removing a row takes its id and version together, and this DAO has no delete by Criterion.
	 */
	void delete(String user, String objectid, int version);

	Elo2accountContainer getRowByObjectID(String objectid);

	Elo2accountContainer[] getRows(Order[] order, Criterion criterion);
}
