/*
 * Read-only here: personal account rows come as typed containers filtered by Criterion and sorted
 * by Order.
 */
package com.dravodor.accounting.persistency.personalaccount;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Junction;

public interface IPersonalaccountDao {

	PersonalaccountContainer[] getRows(Order[] order, Criterion criterion);
}
