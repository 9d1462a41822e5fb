package com.dravodor.accounting.personalaccount.PersonalAccountSelectionStructPackage;

import com.dravodor.accounting.personalaccount.YesNoEnum;

/** IDL union: the withCession if set (discriminator true), nothing otherwise. */
public class optWithCession {

	private boolean __discriminator;

	private Object __value;

	public boolean discriminator() {
		return __discriminator;
	}

	/**
	 * Throws IllegalStateException while the union is empty; check discriminator() first.
	 */
	public YesNoEnum withCession() {
		if (__discriminator != true) {
			throw new IllegalStateException("union optWithCession holds no withCession");
		}
		return (YesNoEnum) __value;
	}

	/**
	 * A null value still sets the discriminator to true.
	 */
	public void withCession(YesNoEnum value) {
		__discriminator = true;
		__value = value;
	}

	/** Sets the union to "nothing". */
	public void __default() {
		__discriminator = false;
		__value = null;
	}
}
