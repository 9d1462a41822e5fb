/*
 * Declares access to EEHOLIDAYYEARALL_T rows. Besides typed EeholidayyearallContainer reads,
 * getDataSet takes the same Order array and Criterion but returns a PersistencyDataSet. Deletes go
 * one row at a time by objectid and version.
 */
package com.dravodor.personnel.persistency.employee.eeholidayyearall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEHOLIDAYYEARALL_T (bean {@code eeholidayyearallDao}), served by the generic DAO.
 */
public interface IEeholidayyearallDao {

	EeholidayyearallContainer getInitializedInstance();

	EeholidayyearallContainer insert(String user, EeholidayyearallContainer container);

	EeholidayyearallContainer update(String user, EeholidayyearallContainer container);

	void delete(String user, String objectid, int version);

	EeholidayyearallContainer getRowByObjectID(String objectid);

	EeholidayyearallContainer[] getRows(Order[] order, Criterion criterion);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
