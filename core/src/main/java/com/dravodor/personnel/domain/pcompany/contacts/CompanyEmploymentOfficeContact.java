package com.dravodor.personnel.domain.pcompany.contacts;

public class CompanyEmploymentOfficeContact {
	public static Object getObjectid() {
		throw new UnsupportedOperationException("CompanyEmploymentOfficeContact.getObjectid is not implemented");
	}

	public static void makeSaveable() {
		throw new UnsupportedOperationException("CompanyEmploymentOfficeContact.makeSaveable is not implemented");
	}

	public static void destroy() {
		throw new UnsupportedOperationException("CompanyEmploymentOfficeContact.destroy is not implemented");
	}
}
