/*
 * Declares single-row create, read, update and delete for NlentryContainer rows, array and
 * data-set reads by Criterion and Order, and a criterion-based updateAttributes.
 */
package com.dravodor.accounting.persistency.nlentry;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface INlentryDao {

	NlentryContainer getInitializedInstance();

	NlentryContainer insert(String user, NlentryContainer container);

	NlentryContainer update(String user, NlentryContainer container);

	void delete(String user, String objectid, int version);

	NlentryContainer getRowByObjectID(String objectid);

	NlentryContainer[] getRows(Order[] order, Criterion criterion);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);

	/**
	 * Unlike update, this takes no user and picks rows by Criterion, with a list of attribute
	 * names beside the container.
	 */
	int updateAttributes(NlentryContainer container, String[] attributes, Criterion criterion);
}
