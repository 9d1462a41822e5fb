package com.dravodor.personnel.domain.uv.dsln;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.serverbase.query.PutDataException;

public interface IUvDslnPersistencyManager {
	UvDsln[] query(Object aobject, Conjunction conjunction, boolean bValue) throws PutDataException;
	UvDsln[] query(Object aobject, Criterion criterion, boolean bValue) throws PutDataException;
	boolean exist(Criterion criterion);
}
