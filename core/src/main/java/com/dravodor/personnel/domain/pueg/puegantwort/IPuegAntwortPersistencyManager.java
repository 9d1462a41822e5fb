package com.dravodor.personnel.domain.pueg.puegantwort;

import com.dravodor.base.persistency.criterion.Criterion;

/**
 * Persistence of {@link PuegAntwort} (bean {@code puegAntwortPersistencyManager}).
 */
public interface IPuegAntwortPersistencyManager {
	/**
	 * Tells whether any stored answer matches the criterion.
	 */
	boolean exists(Criterion criterion);

	void save(PuegAntwort bo);
}
