/*
 * Declares four operations for the per-session invoice allocation rows: a blank container, insert,
 * a data-set read and a delete by Criterion. There is no update and no delete by key.
 */
package com.dravodor.accounting.persistency.accstrepsub;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to ACCSTREPINVALLOC_T (bean {@code accstrepinvallocDao}). */
public interface IAccstrepinvallocDao {

	AccstrepinvallocContainer getInitializedInstance();

	AccstrepinvallocContainer insert(String user, AccstrepinvallocContainer container);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);

	int delete(String user, Criterion criterion);
}
