/*
 * Contract for saving, loading and deleting one AEinsKontaktSW per call.
 */
package com.dravodor.personnel.domain.aeins.kontaktsw;

public interface IAEinsKontaktSWPersistencyManager {
	void save(AEinsKontaktSW aEinsKontaktSW);

	void load(AEinsKontaktSW aEinsKontaktSW);

	void delete(AEinsKontaktSW aEinsKontaktSW);
}
