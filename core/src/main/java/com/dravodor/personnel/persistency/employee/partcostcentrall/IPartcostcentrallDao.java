/*
 * Declares insert, update, delete by id and version, and object-id lookup for PARTCOSTCENTRALL_T,
 * and reads many rows either as PartcostcentrallContainer arrays or as a PersistencyDataSet from
 * one Order array and Criterion.
 */
package com.dravodor.personnel.persistency.employee.partcostcentrall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to PARTCOSTCENTRALL_T (bean {@code partcostcentrallDao}), served by the generic DAO.
 */
public interface IPartcostcentrallDao {

	PartcostcentrallContainer getInitializedInstance();

	PartcostcentrallContainer insert(String user, PartcostcentrallContainer container);

	PartcostcentrallContainer update(String user, PartcostcentrallContainer container);

	/**
	 * Needs both the object id and the int version; this interface has no delete by criterion.
	 */
	void delete(String user, String objectid, int version);

	PartcostcentrallContainer getRowByObjectID(String objectid);

	PartcostcentrallContainer[] getRows(Order[] order, Criterion criterion);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
