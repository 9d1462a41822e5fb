package com.dravodor.accounting.personalaccount;

/** IDL union: the postToNewControlAccount if set (discriminator true), nothing otherwise. */
public class optPostToNewControlAccount {

	private boolean __discriminator;

	private Object __value;

	public boolean discriminator() {
		return __discriminator;
	}

	/**
	 * Throws IllegalStateException when nothing is held; check discriminator() before reading.
	 */
	public PostToNewControlAccountStruct postToNewControlAccount() {
		if (__discriminator != true) {
			throw new IllegalStateException("union optPostToNewControlAccount holds no postToNewControlAccount");
		}
		return (PostToNewControlAccountStruct) __value;
	}

	/**
	 * Any value, null included, marks the union as set.
	 */
	public void postToNewControlAccount(PostToNewControlAccountStruct value) {
		__discriminator = true;
		__value = value;
	}

	/** Sets the union to "nothing". */
	public void __default() {
		__discriminator = false;
		__value = null;
	}
}
