package com.dravodor.accounting.persistency.openitemalloc;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Criterion;

public interface IOpenitemallocDao {

	OpenitemallocContainer[] getRows(Order[] order, Criterion criterion);
}
