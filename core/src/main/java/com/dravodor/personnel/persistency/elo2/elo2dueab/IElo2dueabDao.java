/*
 * Declares data access for Elo2dueabContainer rows. A container from getInitializedInstance is
 * stored with insert, changed with update, found with getRowByObjectID or getRows, and removed
 * with delete by id and version.
 */
package com.dravodor.personnel.persistency.elo2.elo2dueab;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to ELO2DUEAB_T (bean {@code elo2dueabDao}), served by the generic DAO.
 */
public interface IElo2dueabDao {

	Elo2dueabContainer getInitializedInstance();

	Elo2dueabContainer insert(String user, Elo2dueabContainer container);

	Elo2dueabContainer update(String user, Elo2dueabContainer container);

	void delete(String user, String objectid, int version);

	Elo2dueabContainer getRowByObjectID(String objectid);

	Elo2dueabContainer[] getRows(Order[] order, Criterion criterion);
}
