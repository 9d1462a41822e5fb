/*
 * Public fields only; accountOfTransfer is an optAccount, so read it only after its
 * discriminator() is true.
 */
package com.dravodor.accounting.openitem;

public class CurrentStatusStruct {
	public com.dravodor.accounting.nominalledger.optAccount accountOfTransfer;
	public Object setStatusDate;
	public Object status;
	public com.dravodor.framework.basictypes.optAmount transferredAmount;
}
