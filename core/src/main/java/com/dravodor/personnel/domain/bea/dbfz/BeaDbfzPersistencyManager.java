package com.dravodor.personnel.domain.bea.dbfz;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public class BeaDbfzPersistencyManager {
	public BeaDbfz[] query(Order[] orders, Criterion criterion, boolean bValue) {
		return null;
	}
}
