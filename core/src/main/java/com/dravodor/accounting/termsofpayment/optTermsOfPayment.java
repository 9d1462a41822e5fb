/*
 * Holds either terms of payment or nothing. termsOfPayment(value) sets the discriminator true and
 * __default() resets it to empty. The getter throws BAD_OPERATION when the holder is empty, so
 * callers should test discriminator() first.
 */
package com.dravodor.accounting.termsofpayment;

/** IDL union: terms of payment (discriminator true) or nothing */
public final class optTermsOfPayment {

	private boolean __discriminator;
	private TermsOfPaymentShortStruct __termsOfPayment;

	public boolean discriminator() {
		return __discriminator;
	}

	public TermsOfPaymentShortStruct termsOfPayment() {
		if (!__discriminator) {
			throw new org.omg.CORBA.BAD_OPERATION("optTermsOfPayment holds no termsOfPayment");
		}
		return __termsOfPayment;
	}

	public void termsOfPayment(TermsOfPaymentShortStruct value) {
		__discriminator = true;
		__termsOfPayment = value;
	}

	public void __default() {
		__discriminator = false;
		__termsOfPayment = null;
	}
}
