/*
 * Holds a payment type or nothing: paymentType(value) stores one and sets the discriminator,
 * __default() clears both, and paymentType() throws BAD_OPERATION while the discriminator is
 * false.
 */
package com.dravodor.framework.paymentbase;

/** IDL union: a payment type or nothing */
public final class optPaymentTypeEnum {

	private boolean __discriminator;
	private PaymentTypeEnum __paymentType;

	public boolean discriminator() {
		return __discriminator;
	}

	public PaymentTypeEnum paymentType() {
		if (!__discriminator) {
			throw new org.omg.CORBA.BAD_OPERATION("optPaymentTypeEnum holds no payment type");
		}
		return __paymentType;
	}

	public void paymentType(PaymentTypeEnum value) {
		__discriminator = true;
		__paymentType = value;
	}

	public void __default() {
		__discriminator = false;
		__paymentType = null;
	}
}
