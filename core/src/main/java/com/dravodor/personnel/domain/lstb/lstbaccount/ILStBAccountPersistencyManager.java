package com.dravodor.personnel.domain.lstb.lstbaccount;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Order;

public class ILStBAccountPersistencyManager {
	public void delete(String string) {
	}

	public Object query(Order[] orders, Conjunction conjunction, boolean bValue) {
		return null;
	}
}
