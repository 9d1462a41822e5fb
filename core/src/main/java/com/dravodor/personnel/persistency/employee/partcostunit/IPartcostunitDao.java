/*
 * Declares create, update, single-row delete and object-id lookup for PARTCOSTUNIT_T, plus two
 * multi-row reads sharing one Order array and Criterion: typed PartcostunitContainer arrays, or a
 * PersistencyDataSet.
 */
package com.dravodor.personnel.persistency.employee.partcostunit;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to PARTCOSTUNIT_T (bean {@code partcostunitDao}), served by the generic DAO.
 */
public interface IPartcostunitDao {

	PartcostunitContainer getInitializedInstance();

	PartcostunitContainer insert(String user, PartcostunitContainer container);

	PartcostunitContainer update(String user, PartcostunitContainer container);

	void delete(String user, String objectid, int version);

	PartcostunitContainer getRowByObjectID(String objectid);

	PartcostunitContainer[] getRows(Order[] order, Criterion criterion);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
