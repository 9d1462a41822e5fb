package com.dravodor.personnel.domain.pcompany.contacts;

public class CompanyTaxOfficeContact {
	public static Object getObjectid() {
		throw new UnsupportedOperationException("CompanyTaxOfficeContact.getObjectid is not implemented");
	}

	public static void makeSaveable() {
		throw new UnsupportedOperationException("CompanyTaxOfficeContact.makeSaveable is not implemented");
	}

	public static void destroy() {
		throw new UnsupportedOperationException("CompanyTaxOfficeContact.destroy is not implemented");
	}
}
