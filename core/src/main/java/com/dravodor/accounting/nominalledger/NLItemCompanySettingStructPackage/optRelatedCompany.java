/*
 * Optional holder for a CompanyShortStruct. Calling relatedCompany(value) marks a company as held
 * even when value is null; relatedCompany() then returns it, while before that call, or after
 * __default, it throws CORBA BAD_OPERATION.
 */
package com.dravodor.accounting.nominalledger.NLItemCompanySettingStructPackage;

import com.dravodor.framework.domain.company.CompanyShortStruct;

/** IDL union: the related company of an account, or nothing */
public class optRelatedCompany {

	private boolean __discriminator;
	private CompanyShortStruct __relatedCompany;

	public void __default() {
		__discriminator = false;
		__relatedCompany = null;
	}

	public boolean discriminator() {
		return __discriminator;
	}

	public void relatedCompany(CompanyShortStruct value) {
		__discriminator = true;
		__relatedCompany = value;
	}

	public CompanyShortStruct relatedCompany() {
		if (!__discriminator) {
			throw new org.omg.CORBA.BAD_OPERATION("optRelatedCompany holds no company");
		}
		return __relatedCompany;
	}
}
