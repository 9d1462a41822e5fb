package com.dravodor.personnel.domain.uv.dsas;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.query.PutDataException;

public interface IUvDsasPersistencyManager {
	UvDsas[] query(Object aobject, Criterion criterion, boolean bValue) throws PutDataException;
	UvDsas[] query(Order[] orders, Criterion criterion, boolean bValue) throws PutDataException;
}
