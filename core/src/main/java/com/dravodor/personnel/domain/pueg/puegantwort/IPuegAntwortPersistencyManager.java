package com.dravodor.personnel.domain.pueg.puegantwort;

import com.dravodor.base.persistency.criterion.SimpleExpression;

public interface IPuegAntwortPersistencyManager {
	boolean exists(SimpleExpression simpleExpression);
}
