package com.dravodor.personnel.domain.pcompany.allocation.foundations;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class CompanyAllocationFoundationsTP extends PersonnelTimedPersistenceObject {

	public CompanyAllocationFoundationsTP() {
		super(1);
	}

	protected CompanyAllocationFoundationsTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected CompanyAllocationFoundationsTP createNew() {
		CompanyAllocationFoundationsTP copy = new CompanyAllocationFoundationsTP(false);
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
		return "Company Allocation Foundations TP";
	}
}
