package com.dravodor.personnel.domain.pcompany.allocation.assignment;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.allocation.foundations.CompanyAllocationFoundationsTP;

public class CompanyAllocationAssignmentPersistencyManager {
	public static void getCompanyAllocationAssignments(PCompany p0, CompanyAllocationFoundationsTP p1) {
		throw new UnsupportedOperationException("CompanyAllocationAssignmentPersistencyManager.getCompanyAllocationAssignments is not implemented");
	}
}
