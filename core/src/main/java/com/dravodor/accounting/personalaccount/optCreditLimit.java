package com.dravodor.accounting.personalaccount;

/** IDL union: the creditLimit if set (discriminator true), nothing otherwise. */
public class optCreditLimit {

	private boolean __discriminator;

	private Object __value;

	public boolean discriminator() {
		return __discriminator;
	}

	/**
	 * Throws IllegalStateException on an empty union; test discriminator() first.
	 */
	public CreditLimitStruct creditLimit() {
		if (__discriminator != true) {
			throw new IllegalStateException("union optCreditLimit holds no creditLimit");
		}
		return (CreditLimitStruct) __value;
	}

	/**
	 * Null still marks the union as set.
	 */
	public void creditLimit(CreditLimitStruct value) {
		__discriminator = true;
		__value = value;
	}

	/** Sets the union to "nothing". */
	public void __default() {
		__discriminator = false;
		__value = null;
	}
}
