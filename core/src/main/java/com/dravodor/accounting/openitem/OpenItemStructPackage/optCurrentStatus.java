/*
 * Optional holder for a CurrentStatusStruct: currentStatus(value) marks it as held even for a null
 * value, __default resets it, and currentStatus() throws CORBA BAD_OPERATION while nothing is
 * held, so callers test discriminator() first.
 */
package com.dravodor.accounting.openitem.OpenItemStructPackage;

/** IDL union: the currentStatus of an open item, or nothing */
public class optCurrentStatus {

	private boolean __discriminator;
	private com.dravodor.accounting.openitem.CurrentStatusStruct __currentStatus;

	public void __default() {
		__discriminator = false;
		__currentStatus = null;
	}

	public boolean discriminator() {
		return __discriminator;
	}

	public void currentStatus(com.dravodor.accounting.openitem.CurrentStatusStruct value) {
		__discriminator = true;
		__currentStatus = value;
	}

	public com.dravodor.accounting.openitem.CurrentStatusStruct currentStatus() {
		if (!__discriminator) {
			throw new org.omg.CORBA.BAD_OPERATION("optCurrentStatus holds no currentStatus");
		}
		return __currentStatus;
	}
}
