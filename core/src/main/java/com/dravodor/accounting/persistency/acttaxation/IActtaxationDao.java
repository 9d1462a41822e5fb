package com.dravodor.accounting.persistency.acttaxation;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
public interface IActtaxationDao {

	ActtaxationContainer getRowByObjectID(String string);

	ActtaxationContainer[] getRows(Order[] order, Criterion criterion);
}
