package com.dravodor.accounting.personalaccount;

/** IDL union: the bankAddress if set (discriminator true), nothing otherwise. */
public class optBankAddress {

	private boolean __discriminator;

	private Object __value;

	public boolean discriminator() {
		return __discriminator;
	}

	/**
	 * Throws IllegalStateException on an empty union; test discriminator() first.
	 */
	public BankAddressStruct bankAddress() {
		if (__discriminator != true) {
			throw new IllegalStateException("union optBankAddress holds no bankAddress");
		}
		return (BankAddressStruct) __value;
	}

	/**
	 * A null value still marks the union as set.
	 */
	public void bankAddress(BankAddressStruct value) {
		__discriminator = true;
		__value = value;
	}

	/** Sets the union to "nothing". */
	public void __default() {
		__discriminator = false;
		__value = null;
	}
}
