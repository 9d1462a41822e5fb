/*
 * Declares insert, update, delete by object id and version, and lookup for PAYDEDUCTIONALL_T, with
 * ordered multi-row reads returned either as PaydeductionallContainer arrays or as a
 * PersistencyDataSet, both taking one Order array and Criterion.
 */
package com.dravodor.personnel.persistency.employee.paydeductionall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to PAYDEDUCTIONALL_T (bean {@code paydeductionallDao}), served by the generic DAO.
 */
public interface IPaydeductionallDao {

	PaydeductionallContainer getInitializedInstance();

	PaydeductionallContainer insert(String user, PaydeductionallContainer container);

	PaydeductionallContainer update(String user, PaydeductionallContainer container);

	void delete(String user, String objectid, int version);

	PaydeductionallContainer getRowByObjectID(String objectid);

	PaydeductionallContainer[] getRows(Order[] order, Criterion criterion);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
