/*
 * Union of an amount as decimal text, or nothing; the discriminator turns true after
 * amount(String) and false after __default() or on a new object.
 */
package com.dravodor.framework.basictypes;

/** IDL union: an amount (decimal string) or nothing */
public final class optAmount {

	private boolean __discriminator;
	private String __amount;

	public boolean discriminator() {
		return __discriminator;
	}

	public String amount() {
		if (!__discriminator) {
			// Reading an empty union throws BAD_OPERATION, so test discriminator() first.
			throw new org.omg.CORBA.BAD_OPERATION("optAmount holds no amount");
		}
		return __amount;
	}

	public void amount(String value) {
		__discriminator = true;
		__amount = value;
	}

	public void __default() {
		__discriminator = false;
		__amount = null;
	}
}
