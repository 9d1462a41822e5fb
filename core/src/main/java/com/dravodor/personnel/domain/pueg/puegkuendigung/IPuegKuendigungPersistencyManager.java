package com.dravodor.personnel.domain.pueg.puegkuendigung;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.SimpleExpression;

public interface IPuegKuendigungPersistencyManager {
	PuegKuendigung[] query(Object aobject, Criterion criterion, boolean bValue);
	PuegKuendigung[] query(Object aobject, SimpleExpression simpleExpression, boolean bValue);
}
