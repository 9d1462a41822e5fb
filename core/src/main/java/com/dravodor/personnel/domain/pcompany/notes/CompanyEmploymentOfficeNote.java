package com.dravodor.personnel.domain.pcompany.notes;

public class CompanyEmploymentOfficeNote {
	private Object mObjectid;

	public Object getObjectid() {
		return (Object) mObjectid;
	}

	public void makeSaveable() {
		throw new UnsupportedOperationException("CompanyEmploymentOfficeNote.makeSaveable is not implemented");
	}

	public void destroy() {
		throw new UnsupportedOperationException("CompanyEmploymentOfficeNote.destroy is not implemented");
	}
}
