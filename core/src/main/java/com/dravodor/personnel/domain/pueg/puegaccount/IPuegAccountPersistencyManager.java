package com.dravodor.personnel.domain.pueg.puegaccount;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IPuegAccountPersistencyManager {
	long getRowCount(Criterion criterion);
	void load(PuegAccount puegAccount);
	void save(PuegAccount puegAccount);
	void delete(PuegAccount puegAccount);
	PuegAccount[] queryAll(Order[] orders, Criterion criterion, boolean bValue);
	PuegAccount[] query(Object aobject, Criterion criterion, boolean bValue);
}
