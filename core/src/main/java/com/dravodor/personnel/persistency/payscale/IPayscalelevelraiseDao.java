/*
 * Declares no writes for PayscalelevelraiseContainer rows, only an initialized instance, lookup by
 * object id, and ordered filtered reads.
 */
package com.dravodor.personnel.persistency.payscale;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IPayscalelevelraiseDao {
	PayscalelevelraiseContainer getInitializedInstance();

	PayscalelevelraiseContainer getRowByObjectID(String objectid);

	PayscalelevelraiseContainer[] getRows(Order[] order, Criterion criterion);
}
