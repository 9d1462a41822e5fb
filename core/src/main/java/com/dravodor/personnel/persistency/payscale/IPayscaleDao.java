/*
 * Declares no writes: it offers an initialized PayscaleContainer, one row by object id, or an
 * ordered filtered array.
 */
package com.dravodor.personnel.persistency.payscale;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IPayscaleDao {
	PayscaleContainer getInitializedInstance();

	PayscaleContainer getRowByObjectID(String objectid);

	PayscaleContainer[] getRows(Order[] order, Criterion criterion);
}
