package com.dravodor.personnel.domain.elo2.account;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.elo2.dueab.Elo2Dueab;
import com.dravodor.personnel.domain.elo2.duean.Elo2Duean;
import com.dravodor.personnel.domain.elo2.dueum.Elo2Dueum;

/**
 * The ELStAM element of one employee that {@link Elo2Advice} builds. The base class checks the
 * employee and fills every field of the registration (DUEAN), deregistration (DUEAB) and change
 * (DUEUM) records; what it leaves to this class is the mark of an account built manually, which
 * keeps an automatic run from overwriting it while it is unsent.
 */
public class Elo2EmployeeImpl extends Elo2Employee {

	public Elo2EmployeeImpl(Elo2EmplData data) throws BusinessDomainException {
		super(data);
	}

	/**
	 * Every account of the reason is sent: nothing to reuse; the checks by reason decide whether a
	 * new request is needed.
	 */
	@Override
	public void specialCheckExistingAccountByReason() {
	}

	/** The base fills every field of the deregistration. */
	@Override
	public void fillSpecialABFields(Elo2Dueab ab) {
	}

	/** The base fills every field of the registration. */
	@Override
	public void fillSpecialANFields(Elo2Duean an) {
	}

	/** The base fills every field of the change. */
	@Override
	public void fillSpecialUMFields(Elo2Dueum um) {
	}

	/** The account is marked manual when a manual request builds or refills it. */
	@Override
	public void mergeWithSpecialValues() {
		// The flag is written on every merge, not only when it is true. The account therefore
		// carries the value of the latest request that filled it, and a later non-manual fill can
		// clear an earlier manual mark.
		mCurrentElo2Account.setIsManual(forManualCreation);
	}
}
