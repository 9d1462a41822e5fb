/*
 * Holds one period of a State. The validity and effectiveness dates come from
 * PersonnelTimedPersistenceObject, and this class adds the descriptive values that
 * StateTPPersistencyManager reads and writes. The data fields are set through setData when loading
 * or copied in createNew, and each getter calls requireLoaded first.
 */
package com.dravodor.personnel.domain.global.state;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class StateTP extends PersonnelTimedPersistenceObject {
	/**
	 * Points to the owning State; it is null when the stored row has no owner id.
	 */
	private State mState;
	private String mLongDescription;
	private String mNationality;
	private boolean mEuEeaCountryOfBirth;
	private String mStateTag;

	public State getState() {
		requireLoaded();
		return mState;
	}

	public String getLongDescription() {
		requireLoaded();
		return mLongDescription;
	}

	public String getNationality() {
		requireLoaded();
		return mNationality;
	}

	public boolean getEuEeaCountryOfBirth() {
		requireLoaded();
		return mEuEeaCountryOfBirth;
	}

	public String getStateTag() {
		requireLoaded();
		return mStateTag;
	}

	public StateTP() {
		super(1);
	}

	protected StateTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected StateTP createNew() {
		// The copy gets all four dates and all data fields but not the object id or version. It
		// shares the same State instance rather than a copy of it.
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
		// Only the date checks run; none of the descriptive fields is checked.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// A period reports its own domain key as its root key.
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "State TP";
	}

	StateTP(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		StateTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		StateTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		StateTPPersistencyManager.delete(this);
	}

	void setData(State root, String longDescription, String nationality, boolean euEeaCountryOfBirth, String stateTag) {
		mState = root;
		mLongDescription = longDescription;
		mNationality = nationality;
		mEuEeaCountryOfBirth = euEeaCountryOfBirth;
		mStateTag = stateTag;
	}
}
