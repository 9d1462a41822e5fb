/*
 * Persists PuegAntwort through the generic DomainPersistencyManager, set up with DAO bean
 * puegantwortDao and PuegAntwort::new as factory; the interface's exists and save are inherited
 * from that base.
 */
package com.dravodor.personnel.domain.pueg.puegantwort;

import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.personnel.persistency.pueg.puegantwort.PuegantwortContainer;

/**
 * Stores {@link PuegAntwort} in PUEGANTWORT_T (bean {@code puegAntwortPersistencyManager}).
 */
public class PuegAntwortPersistencyManager extends DomainPersistencyManager<PuegAntwort, PuegantwortContainer>
		implements IPuegAntwortPersistencyManager {

	public PuegAntwortPersistencyManager() {
		super("puegantwortDao", PuegAntwort::new);
	}
}
