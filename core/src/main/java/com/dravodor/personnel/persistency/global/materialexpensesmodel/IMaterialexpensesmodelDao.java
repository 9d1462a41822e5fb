/*
 * Declares the operations on MATERIALEXPENSESMODEL_T rows held as MaterialexpensesmodelContainer:
 * insert and update, each taking a user string and returning a container; delete; lookup by object
 * id; and listing and counting under a Criterion, with listing also ordered.
 */
package com.dravodor.personnel.persistency.global.materialexpensesmodel;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to MATERIALEXPENSESMODEL_T (bean {@code materialexpensesmodelDao}). */
public interface IMaterialexpensesmodelDao {

	MaterialexpensesmodelContainer getInitializedInstance();

	MaterialexpensesmodelContainer insert(String user, MaterialexpensesmodelContainer container);

	MaterialexpensesmodelContainer update(String user, MaterialexpensesmodelContainer container);

	/**
	 * Removes the row named by objectid, with the int version supplied alongside it; the user
	 * string is passed as in the writes above.
	 */
	void delete(String user, String objectid, int version);

	MaterialexpensesmodelContainer getRowByObjectID(String objectid);

	MaterialexpensesmodelContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
