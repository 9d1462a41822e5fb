/*
 * Declares no writes for PayscalelevelContainer rows, only an initialized instance, lookup by
 * object id, and ordered filtered reads.
 */
package com.dravodor.personnel.persistency.payscale;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IPayscalelevelDao {
	PayscalelevelContainer getInitializedInstance();

	PayscalelevelContainer getRowByObjectID(String objectid);

	PayscalelevelContainer[] getRows(Order[] order, Criterion criterion);
}
