package com.dravodor.accounting.personalaccount;

/** IDL union: the reverseFactoring if set (discriminator true), nothing otherwise. */
public class optReverseFactoring {

	private boolean __discriminator;

	private Object __value;

	public boolean discriminator() {
		return __discriminator;
	}

	/**
	 * Throws IllegalStateException on an empty union; check discriminator() first.
	 */
	public ReverseFactoringStruct reverseFactoring() {
		if (__discriminator != true) {
			throw new IllegalStateException("union optReverseFactoring holds no reverseFactoring");
		}
		return (ReverseFactoringStruct) __value;
	}

	/**
	 * A null value still marks the union as set.
	 */
	public void reverseFactoring(ReverseFactoringStruct value) {
		__discriminator = true;
		__value = value;
	}

	/** Sets the union to "nothing". */
	public void __default() {
		__discriminator = false;
		__value = null;
	}
}
