/*
 * Persists PuegAntwortKuendigung through the generic DomainPersistencyManager; the interface's
 * exists and save are inherited from that base class.
 */
package com.dravodor.personnel.domain.pueg.puegantwortkeundigung;

import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.personnel.persistency.pueg.puegantwortkuendigung.PuegantwortkuendigungContainer;

/**
 * Stores {@link PuegAntwortKuendigung} in PUEGANTWORTKUENDIGUNG_T (bean
 * {@code puegAntwortKuendigungPersistencyManager}).
 */
public class PuegAntwortKuendigungPersistencyManager extends DomainPersistencyManager<PuegAntwortKuendigung, PuegantwortkuendigungContainer>
		implements IPuegAntwortKuendigungPersistencyManager {

	/**
	 * Passes the DAO bean name and the no-argument constructor as factory; nothing else is
	 * configured here.
	 */
	public PuegAntwortKuendigungPersistencyManager() {
		super("puegantwortkuendigungDao", PuegAntwortKuendigung::new);
	}
}
