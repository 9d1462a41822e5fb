/*
 * Declares one read that takes an Order array and a Criterion and returns a WagefactortpContainer
 * array.
 */
package com.dravodor.personnel.persistency.designationtype.wagefactor;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IWagefactortpDao {
	WagefactortpContainer[] getRows(Order[] order, Criterion criterion);
}
