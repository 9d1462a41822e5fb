package com.dravodor.personnel.domain.lsta.lstaaccount;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Order;

public class ILStAAccountPersistencyManager {
	public LStAAccount[] query(Order[] orders, Conjunction conjunction, boolean bValue) {
		return null;
	}
}
