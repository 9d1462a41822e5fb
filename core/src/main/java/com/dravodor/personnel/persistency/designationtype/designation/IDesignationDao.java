/*
 * Declares lookup by object id, ordered filtered reads, a fresh instance, insert and update for
 * DesignationContainer rows. Unlike ICompanycontactDao, it has no delete and no getRowCount.
 */
package com.dravodor.personnel.persistency.designationtype.designation;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDesignationDao {
	DesignationContainer getRowByObjectID(String objectid);

	DesignationContainer[] getRows(Order[] order, Criterion criterion);

	DesignationContainer getInitializedInstance();

	DesignationContainer insert(String user, DesignationContainer container);

	DesignationContainer update(String user, DesignationContainer container);
}
