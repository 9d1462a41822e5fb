/*
 * Declares no writes for PayscalegroupContainer rows, only an initialized instance, lookup by
 * object id, and ordered filtered reads.
 */
package com.dravodor.personnel.persistency.payscale;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IPayscalegroupDao {
	PayscalegroupContainer getInitializedInstance();

	PayscalegroupContainer getRowByObjectID(String objectid);

	PayscalegroupContainer[] getRows(Order[] order, Criterion criterion);
}
