/*
 * Holds an optional int pnr: pnr(int) sets the value and the discriminator, reading it while unset
 * throws BAD_OPERATION, and __default clears both.
 */
package com.dravodor.personnel.domain.employee.varpayment;

/** IDL union: a pnr number or nothing. */
public final class optPnr {

	private boolean __discriminator;
	private int __pnr;

	public boolean discriminator() {
		return __discriminator;
	}

	public int pnr() {
		if (!__discriminator) {
			throw new org.omg.CORBA.BAD_OPERATION("optPnr holds no pnr");
		}
		return __pnr;
	}

	public void pnr(int value) {
		__discriminator = true;
		__pnr = value;
	}

	public void __default() {
		__discriminator = false;
		__pnr = 0;
	}
}
