package com.dravodor.personnel.domain.pcompany.disability;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class CompanyDisabilityTP extends PersonnelTimedPersistenceObject {

	public CompanyDisabilityTP() {
		super(1);
	}

	protected CompanyDisabilityTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected CompanyDisabilityTP createNew() {
		CompanyDisabilityTP copy = new CompanyDisabilityTP(false);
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
		return "Company Disability TP";
	}
}
