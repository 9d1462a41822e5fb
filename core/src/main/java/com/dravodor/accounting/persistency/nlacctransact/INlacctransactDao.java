/*
 * Read-only access offering two read forms with the same Order and Criterion arguments: a raw data
 * set or typed NlacctransactContainer rows.
 */
package com.dravodor.accounting.persistency.nlacctransact;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface INlacctransactDao {

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);

	NlacctransactContainer[] getRows(Order[] order, Criterion criterion);
}
