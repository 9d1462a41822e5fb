/*
 * Declares data access for Elo2dueanContainer rows. Containers are created, inserted and updated
 * with the acting user's name, read by object id or by Criterion in the given Order, and deleted
 * by id and version.
 */
package com.dravodor.personnel.persistency.elo2.elo2duean;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to ELO2DUEAN_T (bean {@code elo2dueanDao}), served by the generic DAO.
 */
public interface IElo2dueanDao {

	Elo2dueanContainer getInitializedInstance();

	Elo2dueanContainer insert(String user, Elo2dueanContainer container);

	Elo2dueanContainer update(String user, Elo2dueanContainer container);

	void delete(String user, String objectid, int version);

	Elo2dueanContainer getRowByObjectID(String objectid);

	Elo2dueanContainer[] getRows(Order[] order, Criterion criterion);
}
