package com.dravodor.personnel.domain.bea.dbee;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public class BeaDbeePersistencyManager {
	public Object query(Order[] orders, Criterion criterion, boolean bValue) {
		return null;
	}
}
