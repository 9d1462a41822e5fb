package com.dravodor.personnel.domain.pueg.pueganfrage;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.SimpleExpression;

public interface IPuegAnfragePersistencyManager {
	PuegAnfrage[] query(Object aobject, Criterion criterion, boolean bValue);
	PuegAnfrage[] query(Object aobject, SimpleExpression simpleExpression, boolean bValue);
}
