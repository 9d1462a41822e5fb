package com.dravodor.personnel.domain.pcompany.disability.notes;

public class CompanyDisabilityNote {
	private Object mObjectid;

	public Object getObjectid() {
		return (Object) mObjectid;
	}

	public void makeSaveable() {
		throw new UnsupportedOperationException("CompanyDisabilityNote.makeSaveable is not implemented");
	}

	public void destroy() {
		throw new UnsupportedOperationException("CompanyDisabilityNote.destroy is not implemented");
	}
}
