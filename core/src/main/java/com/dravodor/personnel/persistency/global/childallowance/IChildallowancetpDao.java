/*
 * Offers a single read: child-allowance period rows filtered by Criterion and sorted by Order.
 */
package com.dravodor.personnel.persistency.global.childallowance;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IChildallowancetpDao {
	ChildallowancetpContainer[] getRows(Order[] order, Criterion criterion);
}
