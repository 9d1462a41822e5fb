/*
 * Declares no writes for PayscalegrouptpContainer rows, only an initialized instance, lookup by
 * object id, and ordered filtered reads.
 */
package com.dravodor.personnel.persistency.payscale;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IPayscalegrouptpDao {
	PayscalegrouptpContainer getInitializedInstance();

	PayscalegrouptpContainer getRowByObjectID(String objectid);

	PayscalegrouptpContainer[] getRows(Order[] order, Criterion criterion);
}
