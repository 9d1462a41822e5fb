package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to PERSONALACCOUNT_T for the personal-account persistency manager (bean
 * {@code personalAccountRowDao}; the table's own {@code IPersonalaccountDao} serves the
 * first-commit callers).
 */
public interface IPersonalAccountRowDao {

	PersonalaccountContainer getInitializedInstance();

	PersonalaccountContainer insert(String user, PersonalaccountContainer container);

	PersonalaccountContainer update(String user, PersonalaccountContainer container);

	void delete(String user, String objectid, int version);

	PersonalaccountContainer getRowByObjectID(String objectid);

	/**
	 * The rows that match the criterion, sorted by the given orders.
	 */
	PersonalaccountContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * The same selection as getRows, as a data set instead of containers.
	 */
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);

	/**
	 * True when at least one row matches the criterion.
	 */
	boolean exists(Criterion criterion);
}
