/*
 * Offers a single read: IncreaseinpayratestpContainer rows chosen by one Criterion with the given
 * Orders, returned as an array.
 */
package com.dravodor.personnel.persistency.payscale.increaseinpayratestp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to INCREASEINPAYRATESTP_T (bean {@code increaseinpayratestpDao}). */
public interface IIncreaseinpayratestpDao {

	IncreaseinpayratestpContainer[] getRows(Order[] order, Criterion criterion);
}
