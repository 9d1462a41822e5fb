/*
 * Declares data access for AccstrepnlentryContainer rows. Sets of rows are read, counted, tested
 * and deleted through a Criterion, while single rows are fetched by object id and inserted or
 * updated as whole containers.
 */
package com.dravodor.accounting.persistency.accstrepnlentry;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.SimpleExpression;

public interface IAccstrepnlentryDao {

	int delete(String user, Criterion criterion);

	/**
	 * Deletes one row by two strings and an int, the same shape the other DAOs name user, objectid
	 * and version.
	 */
	void delete(String string, String string1, int iValue);

	boolean exists(Criterion criterion);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);

	AccstrepnlentryContainer getInitializedInstance();

	AccstrepnlentryContainer getRowByObjectID(String string);

	long getRowCount(Criterion criterion);

	AccstrepnlentryContainer insert(String string, AccstrepnlentryContainer accstrepnlentryContainer);

	AccstrepnlentryContainer update(String string, AccstrepnlentryContainer accstrepnlentryContainer);
}
