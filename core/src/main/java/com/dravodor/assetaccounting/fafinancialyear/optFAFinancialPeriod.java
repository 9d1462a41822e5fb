/*
 * Optional holder for one financial period: period(value) marks it present, __default() empties
 * it, and a fresh instance starts empty.
 */
package com.dravodor.assetaccounting.fafinancialyear;

/** IDL union */
public final class optFAFinancialPeriod implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private boolean __discriminator;
	private Object __value;

	public boolean discriminator() {
		return __discriminator;
	}

	public FAFinancialPeriodStruct period() {
		// Checks the stored object, not the flag, so a null set by period(null) still throws.
		if (!(__value instanceof FAFinancialPeriodStruct)) {
			throw new org.omg.CORBA.BAD_OPERATION("optFAFinancialPeriod holds no period");
		}
		return (FAFinancialPeriodStruct) __value;
	}

	public void period(FAFinancialPeriodStruct value) {
		__discriminator = true;
		__value = value;
	}

	public void __default() {
		__discriminator = false;
		__value = null;
	}
}
