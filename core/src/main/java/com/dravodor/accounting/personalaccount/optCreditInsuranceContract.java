package com.dravodor.accounting.personalaccount;

/** IDL union: the creditInsuranceContract if set (discriminator true), nothing otherwise. */
public class optCreditInsuranceContract {

	private boolean __discriminator;

	private Object __value;

	public boolean discriminator() {
		return __discriminator;
	}

	/**
	 * Throws IllegalStateException when the union is empty; check discriminator() before reading.
	 */
	public CreditInsuranceContractStruct creditInsuranceContract() {
		if (__discriminator != true) {
			throw new IllegalStateException("union optCreditInsuranceContract holds no creditInsuranceContract");
		}
		return (CreditInsuranceContractStruct) __value;
	}

	/**
	 * Setting any value, null included, marks the union as set.
	 */
	public void creditInsuranceContract(CreditInsuranceContractStruct value) {
		__discriminator = true;
		__value = value;
	}

	/** Sets the union to "nothing". */
	public void __default() {
		__discriminator = false;
		__value = null;
	}
}
