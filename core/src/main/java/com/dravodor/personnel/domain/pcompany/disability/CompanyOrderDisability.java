package com.dravodor.personnel.domain.pcompany.disability;

public class CompanyOrderDisability {
	private Object mObjectid;

	public Object getObjectid() {
		return (Object) mObjectid;
	}

	public void makeSaveable() {
		throw new UnsupportedOperationException("CompanyOrderDisability.makeSaveable is not implemented");
	}

	public void destroy() {
		throw new UnsupportedOperationException("CompanyOrderDisability.destroy is not implemented");
	}

	public void checkAttributes() {
		throw new UnsupportedOperationException("CompanyOrderDisability.checkAttributes is not implemented");
	}
}
