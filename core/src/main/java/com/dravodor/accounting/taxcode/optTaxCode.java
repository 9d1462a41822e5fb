/*
 * Holds either a tax code or nothing. The setter taxCode(value) marks it present, __default()
 * clears it, and reading taxCode throws BAD_OPERATION while the discriminator is false.
 */
package com.dravodor.accounting.taxcode;

/** IDL union: a tax code (discriminator true) or nothing */
public final class optTaxCode {

	private boolean __discriminator;
	private TaxCodeShortStruct __taxCode;

	public boolean discriminator() {
		return __discriminator;
	}

	public TaxCodeShortStruct taxCode() {
		if (!__discriminator) {
			throw new org.omg.CORBA.BAD_OPERATION("optTaxCode holds no taxCode");
		}
		return __taxCode;
	}

	public void taxCode(TaxCodeShortStruct value) {
		__discriminator = true;
		__taxCode = value;
	}

	public void __default() {
		__discriminator = false;
		__taxCode = null;
	}
}
