package com.dravodor.accounting.personalaccount;

/** IDL union: the personalAccount if set (discriminator true), nothing otherwise. */
public class optPersonalAccountShort {

	private boolean __discriminator;

	private Object __value;

	public boolean discriminator() {
		return __discriminator;
	}

	/**
	 * Throws IllegalStateException while the union is empty; test discriminator() first.
	 */
	public PersonalAccountShortStruct personalAccount() {
		if (__discriminator != true) {
			throw new IllegalStateException("union optPersonalAccountShort holds no personalAccount");
		}
		return (PersonalAccountShortStruct) __value;
	}

	/**
	 * A null value still sets the discriminator to true.
	 */
	public void personalAccount(PersonalAccountShortStruct value) {
		__discriminator = true;
		__value = value;
	}

	/** Sets the union to "nothing". */
	public void __default() {
		__discriminator = false;
		__value = null;
	}
}
