/*
 * Holds an optional YesNoEnum payment stop criterion behind a boolean tag. paymentStop() throws
 * CORBA BAD_OPERATION while the tag is false, the initial state and the one __default restores.
 */
package com.dravodor.accounting.personalaccount.PersonalAccountSelectionStructPackage;

import com.dravodor.accounting.personalaccount.YesNoEnum;

/** IDL union: the payment stop criterion of a selection (discriminator true) or nothing */
public final class optPaymentStop {

	private boolean __discriminator;
	private YesNoEnum __paymentStop;

	public boolean discriminator() {
		return __discriminator;
	}

	public YesNoEnum paymentStop() {
		if (!__discriminator) {
			throw new org.omg.CORBA.BAD_OPERATION("optPaymentStop holds no paymentStop");
		}
		return __paymentStop;
	}

	public void paymentStop(YesNoEnum value) {
		__discriminator = true;
		__paymentStop = value;
	}

	public void __default() {
		__discriminator = false;
		__paymentStop = null;
	}
}
