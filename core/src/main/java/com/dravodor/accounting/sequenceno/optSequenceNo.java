/*
 * Either a SequenceNoShortStruct or nothing, with the discriminator saying which.
 * sequenceNo(value) fills it and __default empties it, so a new instance starts empty.
 */
package com.dravodor.accounting.sequenceno;

/** IDL union: a sequence number range (register) (discriminator true) or nothing */
public final class optSequenceNo {

	private boolean __discriminator;
	private SequenceNoShortStruct __sequenceNo;

	public boolean discriminator() {
		return __discriminator;
	}

	public SequenceNoShortStruct sequenceNo() {
		if (!__discriminator) {
			// An empty union throws CORBA BAD_OPERATION here, so callers check discriminator()
			// first.
			throw new org.omg.CORBA.BAD_OPERATION("optSequenceNo holds no sequenceNo");
		}
		return __sequenceNo;
	}

	public void sequenceNo(SequenceNoShortStruct value) {
		__discriminator = true;
		__sequenceNo = value;
	}

	public void __default() {
		__discriminator = false;
		__sequenceNo = null;
	}
}
