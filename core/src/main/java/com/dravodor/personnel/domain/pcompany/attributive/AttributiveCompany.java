package com.dravodor.personnel.domain.pcompany.attributive;

public class AttributiveCompany {
	private Object mObjectid;

	public void makeSaveable() {
		throw new UnsupportedOperationException("AttributiveCompany.makeSaveable is not implemented");
	}

	public void destroy() {
		throw new UnsupportedOperationException("AttributiveCompany.destroy is not implemented");
	}

	public Object getObjectid() {
		return (Object) mObjectid;
	}

	public static AttributiveCompany getAttributiveCompany() {
		throw new UnsupportedOperationException("AttributiveCompany.getAttributiveCompany is not implemented");
	}
}
