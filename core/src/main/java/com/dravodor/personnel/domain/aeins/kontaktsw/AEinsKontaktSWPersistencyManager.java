package com.dravodor.personnel.domain.aeins.kontaktsw;

import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Bean {@code aEinsKontaktSWPersistencyManager}. A contact is a part of its A1 record (DXAV or
 * DXAG); the record with its contacts is stored as the account's record text
 * (AEINSACCOUNT_T.record, see AEinsAccountPersistencyManager), so a contact has no row of its own:
 * saving and deleting it is done by saving or deleting its account.
 */
public class AEinsKontaktSWPersistencyManager implements IAEinsKontaktSWPersistencyManager {

	/** the contact is written with its record when its account is saved */
	@Override
	public void save(AEinsKontaktSW aEinsKontaktSW) {
	}

	/** a contact is read with its record; none is stored under an object id of its own */
	@Override
	public void load(AEinsKontaktSW aEinsKontaktSW) {
		// This always throws. A contact cannot be read by its own object id, so callers must take
		// it from its loaded record instead.
		throw ExceptionMapper.makeDataNotFoundPersistencyException(aEinsKontaktSW.getObjectid());
	}

	/** the contact goes with its record when its account is deleted */
	@Override
	public void delete(AEinsKontaktSW aEinsKontaktSW) {
	}
}
