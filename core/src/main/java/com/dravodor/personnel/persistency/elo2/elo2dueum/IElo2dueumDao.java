/*
 * Declares data access for Elo2dueumContainer rows: getInitializedInstance, insert and update for
 * writing, getRowByObjectID and getRows for reading, and delete by object id and version.
 */
package com.dravodor.personnel.persistency.elo2.elo2dueum;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to ELO2DUEUM_T (bean {@code elo2dueumDao}), served by the generic DAO.
 */
public interface IElo2dueumDao {

	Elo2dueumContainer getInitializedInstance();

	Elo2dueumContainer insert(String user, Elo2dueumContainer container);

	Elo2dueumContainer update(String user, Elo2dueumContainer container);

	void delete(String user, String objectid, int version);

	Elo2dueumContainer getRowByObjectID(String objectid);

	Elo2dueumContainer[] getRows(Order[] order, Criterion criterion);
}
