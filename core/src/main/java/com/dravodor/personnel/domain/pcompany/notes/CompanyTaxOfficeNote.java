package com.dravodor.personnel.domain.pcompany.notes;

public class CompanyTaxOfficeNote {
	private Object mObjectid;

	public Object getObjectid() {
		return (Object) mObjectid;
	}

	public void makeSaveable() {
		throw new UnsupportedOperationException("CompanyTaxOfficeNote.makeSaveable is not implemented");
	}

	public void destroy() {
		throw new UnsupportedOperationException("CompanyTaxOfficeNote.destroy is not implemented");
	}
}
