package com.dravodor.personnel.domain.global.socialinsurance;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class SocialInsuranceTP extends PersonnelTimedPersistenceObject {
	private Object mLawAreaWest;
	private Object mGlobal;

	public Object getLawAreaWest() {
		requireLoaded();
		return (Object) mLawAreaWest;
	}

	public Object getGlobal() {
		requireLoaded();
		return (Object) mGlobal;
	}

	public static Object getLawAreaEast() {
		throw new UnsupportedOperationException("SocialInsuranceTP.getLawAreaEast is not implemented");
	}

	public void calculationOfRemainingFields() {
		throw new UnsupportedOperationException("SocialInsuranceTP.calculationOfRemainingFields is not implemented");
	}

	public SocialInsuranceTP() {
		super(1);
	}

	protected SocialInsuranceTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected SocialInsuranceTP createNew() {
		SocialInsuranceTP copy = new SocialInsuranceTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mLawAreaWest = mLawAreaWest;
		copy.mGlobal = mGlobal;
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
		return "Social Insurance TP";
	}
}
