package com.dravodor.accounting.personalaccount.PersonalAccountStructPackage;


public class optRelatedCompany {

	public Object relatedCompany(Object arg0) {
		throw new UnsupportedOperationException("optRelatedCompany.relatedCompany");
	}
}
