/*
 * Declares access to EEMATERIALEXPENSES_T rows. Insert and update return an
 * EematerialexpensesContainer, and reads return one row by objectid or an array by Criterion.
 * getRowCount, exists and the Criterion delete take a Criterion alone.
 */
package com.dravodor.personnel.persistency.employee.eematerialexpenses;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEMATERIALEXPENSES_T (bean {@code eematerialexpensesDao}), served by the generic DAO.
 */
public interface IEematerialexpensesDao {

	EematerialexpensesContainer getInitializedInstance();
	EematerialexpensesContainer insert(String user, EematerialexpensesContainer container);
	EematerialexpensesContainer update(String user, EematerialexpensesContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EematerialexpensesContainer getRowByObjectID(String objectid);
	EematerialexpensesContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
