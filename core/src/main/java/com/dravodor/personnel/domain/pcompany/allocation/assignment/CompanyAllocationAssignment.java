package com.dravodor.personnel.domain.pcompany.allocation.assignment;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class CompanyAllocationAssignment extends PersonnelPersistenceObject<CompanyAllocationAssignmentTP> {
	private Object mCompanyAllocationAssignmentTPs;

	public void getCompanyAllocationAssignmentTPs() {
		requireLoaded();
		mCompanyAllocationAssignmentTPs.toString();
	}

	public CompanyAllocationAssignment() {
		super(1);
	}

	protected CompanyAllocationAssignment(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<CompanyAllocationAssignmentTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<CompanyAllocationAssignmentTP>(new CompanyAllocationAssignmentTP[0]);
		}
		return mHistory;
	}
}
