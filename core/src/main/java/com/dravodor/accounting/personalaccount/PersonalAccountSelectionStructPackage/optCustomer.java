/*
 * Holds optional customer-only selection criteria as a boolean tag and an Object slot. The setter
 * sets both, and customerSpecificData() throws IllegalStateException while the tag is false,
 * including on a new instance. __default clears both.
 */
package com.dravodor.accounting.personalaccount.PersonalAccountSelectionStructPackage;

import com.dravodor.accounting.personalaccount.CustomerSpecificDataSelectionStruct;

/** IDL union: the customerSpecificData if set (discriminator true), nothing otherwise. */
public class optCustomer {

	private boolean __discriminator;

	private Object __value;

	public boolean discriminator() {
		return __discriminator;
	}

	public CustomerSpecificDataSelectionStruct customerSpecificData() {
		if (__discriminator != true) {
			throw new IllegalStateException("union optCustomer holds no customerSpecificData");
		}
		// This cast cannot fail, because only the typed setter puts anything other than null into
		// __value.
		return (CustomerSpecificDataSelectionStruct) __value;
	}

	public void customerSpecificData(CustomerSpecificDataSelectionStruct value) {
		__discriminator = true;
		__value = value;
	}

	/** Sets the union to "nothing". */
	public void __default() {
		__discriminator = false;
		__value = null;
	}
}
