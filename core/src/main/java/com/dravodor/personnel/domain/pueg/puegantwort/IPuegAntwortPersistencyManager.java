package com.dravodor.personnel.domain.pueg.puegantwort;

import com.dravodor.base.persistency.criterion.SimpleExpression;

/**
 * Persistence of {@link PuegAntwort} (bean {@code puegAntwortPersistencyManager}).
 */
public interface IPuegAntwortPersistencyManager {
	boolean exists(SimpleExpression simpleExpression);

	void save(PuegAntwort bo);
}
