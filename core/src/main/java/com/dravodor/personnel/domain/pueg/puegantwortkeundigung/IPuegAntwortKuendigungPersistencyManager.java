package com.dravodor.personnel.domain.pueg.puegantwortkeundigung;

import com.dravodor.base.persistency.criterion.Criterion;

/**
 * Persistence of {@link PuegAntwortKuendigung} (bean {@code puegAntwortKuendigungPersistencyManager}).
 */
public interface IPuegAntwortKuendigungPersistencyManager {
	/**
	 * Tells whether any stored answer matches the criterion.
	 */
	boolean exists(Criterion criterion);

	void save(PuegAntwortKuendigung bo);
}
