package com.dravodor.personnel.domain.bea.dben;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public class BeaDbenPersistencyManager {
	public BeaDben[] query(Order[] orders, Criterion criterion, boolean bValue) {
		return null;
	}
}
