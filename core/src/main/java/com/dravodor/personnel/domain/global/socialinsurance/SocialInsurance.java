package com.dravodor.personnel.domain.global.socialinsurance;

import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class SocialInsurance extends PersonnelPersistenceObject<SocialInsuranceTP> {
	public static BigDecimal getSocialInsuranceHistory(Date p0, Date p1) {
		throw new UnsupportedOperationException("SocialInsurance.getSocialInsuranceHistory is not implemented");
	}

	public SocialInsuranceTP getSocialInsurance(Date p0, Date p1) {
		throw new UnsupportedOperationException("SocialInsurance.getSocialInsurance is not implemented");
	}

	public SocialInsurance() {
		super(1);
	}

	protected SocialInsurance(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<SocialInsuranceTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<SocialInsuranceTP>(new SocialInsuranceTP[0]);
		}
		return mHistory;
	}
}
