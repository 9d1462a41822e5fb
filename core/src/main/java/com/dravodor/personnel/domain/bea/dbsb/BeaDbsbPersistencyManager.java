package com.dravodor.personnel.domain.bea.dbsb;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public class BeaDbsbPersistencyManager {
	public BeaDbsb[] query(Order[] orders, Criterion criterion, boolean bValue) {
		return null;
	}
}
