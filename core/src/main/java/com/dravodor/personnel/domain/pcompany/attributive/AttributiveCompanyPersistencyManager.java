package com.dravodor.personnel.domain.pcompany.attributive;

import com.dravodor.personnel.domain.pcompany.PCompany;

public class AttributiveCompanyPersistencyManager {
	public static void getAttributiveCompanys(PCompany p0) {
		throw new UnsupportedOperationException("AttributiveCompanyPersistencyManager.getAttributiveCompanys is not implemented");
	}
}
