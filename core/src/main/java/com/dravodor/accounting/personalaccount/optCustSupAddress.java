/*
 * Holds either a CustSupAddressStruct or nothing, with the boolean discriminator recording which;
 * address(value) sets it true, and __default clears both fields.
 */
package com.dravodor.accounting.personalaccount;

/** IDL union: a deviating (correspondence) address (discriminator true) or nothing */
public final class optCustSupAddress {

	private boolean __discriminator;
	private CustSupAddressStruct __address;

	public boolean discriminator() {
		return __discriminator;
	}

	public CustSupAddressStruct address() {
		if (!__discriminator) {
			// Reading while empty throws the CORBA BAD_OPERATION runtime exception instead of
			// returning null.
			throw new org.omg.CORBA.BAD_OPERATION("optCustSupAddress holds no address");
		}
		return __address;
	}

	public void address(CustSupAddressStruct value) {
		__discriminator = true;
		__address = value;
	}

	public void __default() {
		__discriminator = false;
		__address = null;
	}
}
