package com.dravodor.personnel.domain.pcompany.disability.contacts;

public class CompanyDisabilityContact {
	private Object mObjectid;

	public Object getObjectid() {
		return (Object) mObjectid;
	}

	public void makeSaveable() {
		throw new UnsupportedOperationException("CompanyDisabilityContact.makeSaveable is not implemented");
	}

	public void destroy() {
		throw new UnsupportedOperationException("CompanyDisabilityContact.destroy is not implemented");
	}
}
