/*
 * Adds two operations to the IDomainDao operations for NltransactionContainer: a data-set read by
 * Order and Criterion, and an updateAttributes that picks rows by Criterion.
 */
package com.dravodor.accounting.persistency.nltransaction;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of NLTRANSACTION_T. */
public interface INltransactionDao extends IDomainDao<NltransactionContainer> {

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);

	int updateAttributes(NltransactionContainer container, String[] attributes, Criterion criterion);
}
