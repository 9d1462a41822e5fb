/*
 * Declares no writes: it offers an initialized PayscaletpContainer, one row by object id, or an
 * ordered filtered array.
 */
package com.dravodor.personnel.persistency.payscale;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IPayscaletpDao {
	PayscaletpContainer getInitializedInstance();

	PayscaletpContainer getRowByObjectID(String objectid);

	PayscaletpContainer[] getRows(Order[] order, Criterion criterion);
}
