package com.dravodor.accounting.refusalreason;

/** IDL union: a reason for a posting or shipment block (discriminator true) or nothing */
public final class optRefusalReason {

	private boolean __discriminator;
	private RefusalReasonStruct __refusalReason;

	public boolean discriminator() {
		return __discriminator;
	}

	/**
	 * Throws the CORBA BAD_OPERATION when the union is empty; check discriminator() first.
	 */
	public RefusalReasonStruct refusalReason() {
		if (!__discriminator) {
			throw new org.omg.CORBA.BAD_OPERATION("optRefusalReason holds no refusalReason");
		}
		return __refusalReason;
	}

	/**
	 * A null value still marks the union as set.
	 */
	public void refusalReason(RefusalReasonStruct value) {
		__discriminator = true;
		__refusalReason = value;
	}

	public void __default() {
		__discriminator = false;
		__refusalReason = null;
	}
}
