package com.dravodor.personnel.domain.rvbea.dxar;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.SimpleExpression;

public interface IRvbeaDxarPersistencyManager {
	RvbeaDxar[] query(Object aobject, SimpleExpression simpleExpression);
	RvbeaDxar[] query(Object aobject, Criterion criterion);
}
