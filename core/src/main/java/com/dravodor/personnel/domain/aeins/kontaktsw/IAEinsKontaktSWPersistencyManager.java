package com.dravodor.personnel.domain.aeins.kontaktsw;

public class IAEinsKontaktSWPersistencyManager {
	public void save(AEinsKontaktSW aEinsKontaktSW) {
	}

	public void load(AEinsKontaktSW aEinsKontaktSW) {
	}

	public void delete(AEinsKontaktSW aEinsKontaktSW) {
	}
}
