/*
 * Declares the operations on MATERIALEXPENSESMODELTP_T rows held as
 * MaterialexpensesmodeltpContainer: user-stamped insert and update returning a container, delete,
 * lookup by object id, and listing and counting under a Criterion.
 */
package com.dravodor.personnel.persistency.global.materialexpensesmodeltp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to MATERIALEXPENSESMODELTP_T (bean {@code materialexpensesmodeltpDao}). */
public interface IMaterialexpensesmodeltpDao {

	MaterialexpensesmodeltpContainer getInitializedInstance();

	MaterialexpensesmodeltpContainer insert(String user, MaterialexpensesmodeltpContainer container);

	MaterialexpensesmodeltpContainer update(String user, MaterialexpensesmodeltpContainer container);

	/**
	 * Takes an object id and an int version rather than a container, so the caller must keep both
	 * from the row it read.
	 */
	void delete(String user, String objectid, int version);

	MaterialexpensesmodeltpContainer getRowByObjectID(String objectid);

	MaterialexpensesmodeltpContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
