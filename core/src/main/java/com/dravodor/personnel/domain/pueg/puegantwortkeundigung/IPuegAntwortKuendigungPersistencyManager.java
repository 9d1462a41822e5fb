package com.dravodor.personnel.domain.pueg.puegantwortkeundigung;

import com.dravodor.base.persistency.criterion.SimpleExpression;

/**
 * Persistence of {@link PuegAntwortKuendigung} (bean {@code puegAntwortKuendigungPersistencyManager}).
 */
public interface IPuegAntwortKuendigungPersistencyManager {
	boolean exists(SimpleExpression simpleExpression);

	void save(PuegAntwortKuendigung bo);
}
