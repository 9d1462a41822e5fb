/*
 * Holds an optional head account as a boolean tag and an Object slot. The setter writes both, the
 * getter checks the tag first, and __default clears both. A new instance starts with the tag
 * false, so calling headAccount() before any setter throws IllegalStateException.
 */
package com.dravodor.accounting.personalaccount.PersonalAccountAssociationShortStructPackage;

import com.dravodor.accounting.personalaccount.PersonalAccountShortStruct;

/** IDL union: the headAccount if set (discriminator true), nothing otherwise. */
public class optHeadAccountUnion {

	private boolean __discriminator;

	private Object __value;

	public boolean discriminator() {
		return __discriminator;
	}

	public PersonalAccountShortStruct headAccount() {
		if (__discriminator != true) {
			throw new IllegalStateException("union optHeadAccountUnion holds no headAccount");
		}
		return (PersonalAccountShortStruct) __value;
	}

	public void headAccount(PersonalAccountShortStruct value) {
		__discriminator = true;
		__value = value;
	}

	/** Sets the union to "nothing". */
	public void __default() {
		__discriminator = false;
		__value = null;
	}
}
