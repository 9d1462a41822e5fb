package com.dravodor.accounting.nominalledger.NLItemCompanySettingStructPackage;

public class optRelatedCompany {

	public void __default() {
		throw new UnsupportedOperationException("optRelatedCompany.__default");
	}

	public boolean discriminator() {
		throw new UnsupportedOperationException("optRelatedCompany.discriminator");
	}

	public void relatedCompany(Object object) {
		throw new UnsupportedOperationException("optRelatedCompany.relatedCompany");
	}

	public Object relatedCompany() {
		throw new UnsupportedOperationException("optRelatedCompany.relatedCompany");
	}
}
