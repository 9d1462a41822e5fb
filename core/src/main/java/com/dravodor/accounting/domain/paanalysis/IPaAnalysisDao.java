package com.dravodor.accounting.domain.paanalysis;

import com.branerix.igf.core.persistency.PersistencyContainer;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.framework.domain.setting.IDomainDao;

/** The DAO members the payment analysis tables need besides those of every domain DAO. */
public interface IPaAnalysisDao<C extends PersistencyContainer> extends IDomainDao<C> {

	/**
	 * Reads rows matching the criterion as a data set, sorted by the given order.
	 */
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);

	/**
	 * Deletes by criterion rather than object by object, given the user name.
	 */
	int delete(String user, Criterion criterion);
}
