/*
 * Holds customer or supplier data in one Object slot, told apart by a boolean tag: true for
 * CustomerSpecificDataStruct, false for SupplierSpecificDataStruct. Each setter writes tag and
 * value together. Each getter throws IllegalStateException when the tag names the other case.
 */
package com.dravodor.accounting.personalaccount.PersonalAccountStructPackage;

import com.dravodor.accounting.personalaccount.CustomerSpecificDataStruct;
import com.dravodor.accounting.personalaccount.SupplierSpecificDataStruct;

/** IDL union: customerSpecificData (discriminator true) or supplierSpecificData (discriminator false). */
public class PersonalAccountTypeUnion {

	private boolean __discriminator;

	private Object __value;

	public boolean discriminator() {
		return __discriminator;
	}

	public CustomerSpecificDataStruct customerSpecificData() {
		if (__discriminator != true) {
			throw new IllegalStateException("union PersonalAccountTypeUnion holds no customerSpecificData");
		}
		return (CustomerSpecificDataStruct) __value;
	}

	public void customerSpecificData(CustomerSpecificDataStruct value) {
		__discriminator = true;
		__value = value;
	}

	/**
	 * A new instance has the tag false, so this returns null, not throwing, until a setter runs.
	 */
	public SupplierSpecificDataStruct supplierSpecificData() {
		if (__discriminator != false) {
			throw new IllegalStateException("union PersonalAccountTypeUnion holds no supplierSpecificData");
		}
		return (SupplierSpecificDataStruct) __value;
	}

	public void supplierSpecificData(SupplierSpecificDataStruct value) {
		__discriminator = false;
		__value = value;
	}
}
