package com.dravodor.personnel.domain.global.federalstate;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class FederalStateTP extends PersonnelTimedPersistenceObject {
	private Object mLawArea;
	private String mLongDescription;
	private Object mShortDescSocialInsuranceLaw;
	private FederalState mFederalState;

	public Object getLawArea() {
		requireLoaded();
		return (Object) mLawArea;
	}

	public String getLongDescription() {
		requireLoaded();
		return (String) mLongDescription;
	}

	public Object getShortDescSocialInsuranceLaw() {
		requireLoaded();
		return (Object) mShortDescSocialInsuranceLaw;
	}

	public FederalState getFederalState() {
		requireLoaded();
		return (FederalState) mFederalState;
	}

	public FederalStateTP() {
		super(1);
	}

	protected FederalStateTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected FederalStateTP createNew() {
		FederalStateTP copy = new FederalStateTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mLawArea = mLawArea;
		copy.mLongDescription = mLongDescription;
		copy.mShortDescSocialInsuranceLaw = mShortDescSocialInsuranceLaw;
		copy.mFederalState = mFederalState;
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
		return "Federal State TP";
	}
}
