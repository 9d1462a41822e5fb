package com.dravodor.accounting.personalaccount.PersonalAccountSelectionStructPackage;

import com.dravodor.accounting.personalaccount.YesNoEnum;

/** IDL union: the deliveryStop if set (discriminator true), nothing otherwise. */
public class optDeliveryStop {

	private boolean __discriminator;

	private Object __value;

	public boolean discriminator() {
		return __discriminator;
	}

	public YesNoEnum deliveryStop() {
		if (__discriminator != true) {
			throw new IllegalStateException("union optDeliveryStop holds no deliveryStop");
		}
		// Returns null when set with a null YesNoEnum, so discriminator() alone does not prove a
		// value.
		return (YesNoEnum) __value;
	}

	public void deliveryStop(YesNoEnum value) {
		__discriminator = true;
		__value = value;
	}

	/** Sets the union to "nothing". */
	public void __default() {
		__discriminator = false;
		__value = null;
	}
}
