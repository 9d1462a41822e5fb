/*
 * Declares four operations for the per-session cost distribution rows: a blank container, insert,
 * a data-set read and a delete by Criterion. There is no update and no delete by key.
 */
package com.dravodor.accounting.persistency.accstrepsub;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to ACCSTREPCOSTDIST_T (bean {@code accstrepcostdistDao}). */
public interface IAccstrepcostdistDao {

	AccstrepcostdistContainer getInitializedInstance();

	AccstrepcostdistContainer insert(String user, AccstrepcostdistContainer container);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);

	int delete(String user, Criterion criterion);
}
