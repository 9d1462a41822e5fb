package com.dravodor.personnel.domain.pcompany.community;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.companyplant.GeneralCommunity;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class CompanyCommunity extends PersonnelTimedPersistenceObject {
	public static GeneralCommunity getGeneralCommunity() {
		throw new UnsupportedOperationException("CompanyCommunity.getGeneralCommunity is not implemented");
	}

	public CompanyCommunity() {
		super(1);
	}

	protected CompanyCommunity(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected CompanyCommunity createNew() {
		CompanyCommunity copy = new CompanyCommunity(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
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
		return "Company Community";
	}
}
