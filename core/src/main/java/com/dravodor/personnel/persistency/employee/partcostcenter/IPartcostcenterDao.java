/*
 * Declares create, update, single-row delete and object-id lookup for PARTCOSTCENTER_T rows under
 * a user string, plus ordered multi-row reads.
 */
package com.dravodor.personnel.persistency.employee.partcostcenter;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to PARTCOSTCENTER_T (bean {@code partcostcenterDao}), served by the generic DAO.
 */
public interface IPartcostcenterDao {

	PartcostcenterContainer getInitializedInstance();

	PartcostcenterContainer insert(String user, PartcostcenterContainer container);

	PartcostcenterContainer update(String user, PartcostcenterContainer container);

	/**
	 * Takes the row's object id and an int version; this interface offers no delete by criterion.
	 */
	void delete(String user, String objectid, int version);

	PartcostcenterContainer getRowByObjectID(String objectid);

	PartcostcenterContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * Takes the same Order array and Criterion as getRows but returns a generic PersistencyDataSet
	 * instead of typed containers.
	 */
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
