/*
 * Declares data access for Elo2elstamContainer rows. A caller gets a container from
 * getInitializedInstance, writes it with insert or update for a user, reads it by id or by
 * Criterion and Order, and deletes it by id plus version.
 */
package com.dravodor.personnel.persistency.elo2.elo2elstam;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to ELO2ELSTAM_T (bean {@code elo2elstamDao}), served by the generic DAO.
 */
public interface IElo2elstamDao {

	Elo2elstamContainer getInitializedInstance();

	Elo2elstamContainer insert(String user, Elo2elstamContainer container);

	Elo2elstamContainer update(String user, Elo2elstamContainer container);

	void delete(String user, String objectid, int version);

	Elo2elstamContainer getRowByObjectID(String objectid);

	Elo2elstamContainer[] getRows(Order[] order, Criterion criterion);
}
