package com.dravodor.personnel.domain.pcompany.disability;

import com.dravodor.personnel.domain.pcompany.PCompany;

public class CompanyOrderDisabilityPersistencyManager {
	public static void getCompanyOrderDisabilitys(PCompany p0) {
		throw new UnsupportedOperationException("CompanyOrderDisabilityPersistencyManager.getCompanyOrderDisabilitys is not implemented");
	}

	public static CompanyOrderDisability[] getCompanyOrdersDisability(PCompany p0, int p1) {
		throw new UnsupportedOperationException("CompanyOrderDisabilityPersistencyManager.getCompanyOrdersDisability is not implemented");
	}
}
