package com.dravodor.accounting.personalaccount;

/** IDL union: the creditInsuranceShort if set (discriminator true), nothing otherwise. */
public class optCreditInsuranceShort {

	private boolean __discriminator;

	private Object __value;

	public boolean discriminator() {
		return __discriminator;
	}

	/**
	 * Throws IllegalStateException when the union is empty; check discriminator() first.
	 */
	public CreditInsuranceShortStruct creditInsuranceShort() {
		if (__discriminator != true) {
			throw new IllegalStateException("union optCreditInsuranceShort holds no creditInsuranceShort");
		}
		return (CreditInsuranceShortStruct) __value;
	}

	/**
	 * A null value still sets the discriminator to true.
	 */
	public void creditInsuranceShort(CreditInsuranceShortStruct value) {
		__discriminator = true;
		__value = value;
	}

	/** Sets the union to "nothing". */
	public void __default() {
		__discriminator = false;
		__value = null;
	}
}
