package com.dravodor.assetaccounting.persistency.fatransaction;

import com.dravodor.assetaccounting.persistency.fixedassettransaction.FixedassettransactionContainer;
import com.dravodor.base.persistency.criterion.Criterion;

/**
 * Bulk access to the asset transactions (FIXEDASSETTRANSACTION_T, bean fatransactionDao with
 * containerClass FixedassettransactionContainer).
 */
public interface IFatransactionDao {

	/** deletes every row the criterion selects, returns their number */
	int delete(String user, Criterion criterion);

	/**
	 * Returns the rows the criterion selects, in the given order. This interface extends nothing,
	 * so delete and getRows are its only calls.
	 */
	FixedassettransactionContainer[] getRows(com.dravodor.base.persistency.criterion.Order[] order, Criterion criterion);
}
