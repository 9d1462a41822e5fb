package com.dravodor.personnel.domain.pcompany.notes;

public class CompanyNote {
	private Object mObjectid;

	public Object getObjectid() {
		return (Object) mObjectid;
	}

	public void makeSaveable() {
		throw new UnsupportedOperationException("CompanyNote.makeSaveable is not implemented");
	}

	public void destroy() {
		throw new UnsupportedOperationException("CompanyNote.destroy is not implemented");
	}
}
