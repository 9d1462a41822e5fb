package com.dravodor.personnel.domain.pcompany.allocation.assignment;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class CompanyAllocationAssignmentTP extends PersonnelTimedPersistenceObject {

	public CompanyAllocationAssignmentTP() {
		super(1);
	}

	protected CompanyAllocationAssignmentTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected CompanyAllocationAssignmentTP createNew() {
		CompanyAllocationAssignmentTP copy = new CompanyAllocationAssignmentTP(false);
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
		return "Company Allocation Assignment TP";
	}
}
