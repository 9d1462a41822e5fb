package com.dravodor.personnel.domain.pueg.puegantwortkeundigung;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.personnel.domain.pueg.AbstractPuegAntwort;

/** The answer to a PUEG cancellation: only the common header data. */
public class PuegAntwortKuendigung extends AbstractPuegAntwort {

	/**
	 * Saves through the manager bean, which is looked up on each save.
	 */
	@Override
	protected void saveImpl() {
		UtilitiesManager.getBean("puegAntwortKuendigungPersistencyManager",
				IPuegAntwortKuendigungPersistencyManager.class).save(this);
	}
}
