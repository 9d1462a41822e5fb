/*
 * Holds a RepresentativeShortStruct or nothing, with the discriminator telling which.
 * representative(value) sets it true even for a null value, and __default resets both fields.
 */
package com.dravodor.accounting.representative;

/** IDL union: a sales representative (discriminator true) or nothing */
public final class optRepresentative {

	private boolean __discriminator;
	private RepresentativeShortStruct __representative;

	public boolean discriminator() {
		return __discriminator;
	}

	public RepresentativeShortStruct representative() {
		if (!__discriminator) {
			// Reading an empty union throws CORBA BAD_OPERATION rather than returning null.
			throw new org.omg.CORBA.BAD_OPERATION("optRepresentative holds no representative");
		}
		return __representative;
	}

	public void representative(RepresentativeShortStruct value) {
		__discriminator = true;
		__representative = value;
	}

	public void __default() {
		__discriminator = false;
		__representative = null;
	}
}
