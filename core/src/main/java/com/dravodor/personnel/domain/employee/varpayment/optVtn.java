/*
 * Holds an optional int vtn: vtn(int) sets the value and the discriminator, reading it while unset
 * throws BAD_OPERATION, and __default clears both.
 */
package com.dravodor.personnel.domain.employee.varpayment;

/** IDL union: a vtn number or nothing. */
public final class optVtn {

	private boolean __discriminator;
	private int __vtn;

	public boolean discriminator() {
		return __discriminator;
	}

	public int vtn() {
		if (!__discriminator) {
			throw new org.omg.CORBA.BAD_OPERATION("optVtn holds no vtn");
		}
		return __vtn;
	}

	public void vtn(int value) {
		__discriminator = true;
		__vtn = value;
	}

	public void __default() {
		__discriminator = false;
		__vtn = 0;
	}
}
