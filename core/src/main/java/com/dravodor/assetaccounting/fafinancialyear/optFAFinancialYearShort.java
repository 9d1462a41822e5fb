/*
 * Optional holder for a financial year's short record: yearShort(value) marks it present,
 * __default() empties it, and a fresh instance starts empty.
 */
package com.dravodor.assetaccounting.fafinancialyear;

/** IDL union */
public final class optFAFinancialYearShort implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private boolean __discriminator;
	private Object __value;

	public boolean discriminator() {
		return __discriminator;
	}

	public FAFinancialYearShortStruct yearShort() {
		// Tests the held object, not the flag, so after yearShort(null) the flag is true yet this
		// throws.
		if (!(__value instanceof FAFinancialYearShortStruct)) {
			throw new org.omg.CORBA.BAD_OPERATION("optFAFinancialYearShort holds no yearShort");
		}
		return (FAFinancialYearShortStruct) __value;
	}

	public void yearShort(FAFinancialYearShortStruct value) {
		__discriminator = true;
		__value = value;
	}

	public void __default() {
		__discriminator = false;
		__value = null;
	}
}
