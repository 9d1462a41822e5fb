package com.dravodor.accounting.personalaccount.PersonalAccountStructPackage;

import com.dravodor.framework.domain.company.CompanyShortStruct;

/** IDL union: the relatedCompany if set (discriminator true), nothing otherwise. */
public class optRelatedCompany {

	private boolean __discriminator;

	private Object __value;

	public boolean discriminator() {
		return __discriminator;
	}

	/**
	 * Throws IllegalStateException on an empty union; test discriminator() first.
	 */
	public CompanyShortStruct relatedCompany() {
		if (__discriminator != true) {
			throw new IllegalStateException("union optRelatedCompany holds no relatedCompany");
		}
		return (CompanyShortStruct) __value;
	}

	/**
	 * Setting any value, including null, marks the union as set.
	 */
	public void relatedCompany(CompanyShortStruct value) {
		__discriminator = true;
		__value = value;
	}

	/** Sets the union to "nothing". */
	public void __default() {
		__discriminator = false;
		__value = null;
	}
}
