package com.dravodor.personnel.domain.global.state;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class StateTP extends PersonnelTimedPersistenceObject {
	private State mState;
	private String mLongDescription;
	private String mNationality;
	private boolean mEuEeaCountryOfBirth;
	private String mStateTag;

	public State getState() {
		requireLoaded();
		return (State) mState;
	}

	public String getLongDescription() {
		requireLoaded();
		return (String) mLongDescription;
	}

	public String getNationality() {
		requireLoaded();
		return (String) mNationality;
	}

	public boolean getEuEeaCountryOfBirth() {
		requireLoaded();
		return (boolean) mEuEeaCountryOfBirth;
	}

	public String getStateTag() {
		requireLoaded();
		return (String) mStateTag;
	}

	public StateTP() {
		super(1);
	}

	protected StateTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected StateTP createNew() {
		StateTP copy = new StateTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mState = mState;
		copy.mLongDescription = mLongDescription;
		copy.mNationality = mNationality;
		copy.mEuEeaCountryOfBirth = mEuEeaCountryOfBirth;
		copy.mStateTag = mStateTag;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "State TP";
	}
}
