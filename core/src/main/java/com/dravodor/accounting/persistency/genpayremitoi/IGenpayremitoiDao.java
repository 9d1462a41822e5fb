package com.dravodor.accounting.persistency.genpayremitoi;

import com.dravodor.base.persistency.PersistencyDataSet;

public interface IGenpayremitoiDao {

	PersistencyDataSet getDataSet(Object object, Object object1);
}
