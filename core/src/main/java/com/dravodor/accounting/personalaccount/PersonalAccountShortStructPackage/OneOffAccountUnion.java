/*
 * Keeps one of two values in a shared Object slot. Each setter also sets the tag, and each getter
 * throws IllegalStateException when the tag points at the other case.
 */
package com.dravodor.accounting.personalaccount.PersonalAccountShortStructPackage;

import com.dravodor.accounting.personalaccount.CustSupAddressStruct;

/** IDL union: shortAddress (discriminator true) or address (discriminator false). */
public class OneOffAccountUnion {

	private boolean __discriminator;

	private Object __value;

	public boolean discriminator() {
		return __discriminator;
	}

	public String shortAddress() {
		if (__discriminator != true) {
			throw new IllegalStateException("union OneOffAccountUnion holds no shortAddress");
		}
		return (String) __value;
	}

	public void shortAddress(String value) {
		__discriminator = true;
		__value = value;
	}

	/**
	 * A new instance has the tag false and a null slot, so this returns null, not throwing, until
	 * a setter runs.
	 */
	public CustSupAddressStruct address() {
		if (__discriminator != false) {
			throw new IllegalStateException("union OneOffAccountUnion holds no address");
		}
		return (CustSupAddressStruct) __value;
	}

	public void address(CustSupAddressStruct value) {
		__discriminator = false;
		__value = value;
	}
}
