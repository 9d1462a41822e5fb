package com.dravodor.personnel.domain.global.taxoffice;

public class TaxOfficePersistencyManager {
	public static TaxOffice getTaxOffice(String p0) {
		throw new UnsupportedOperationException("TaxOfficePersistencyManager.getTaxOffice is not implemented");
	}

	public static String getTaxOfficeByKey(String p0) {
		throw new UnsupportedOperationException("TaxOfficePersistencyManager.getTaxOfficeByKey is not implemented");
	}
}
