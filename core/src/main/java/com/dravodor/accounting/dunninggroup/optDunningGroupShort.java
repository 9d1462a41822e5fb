/*
 * Optional holder for a short dunning group: dunningGroup(value) marks a group as held, __default
 * clears both fields, and dunningGroup() refuses to read while nothing is held.
 */
package com.dravodor.accounting.dunninggroup;

/** IDL union: a dunning group (discriminator true) or nothing */
public final class optDunningGroupShort {

	private boolean __discriminator;
	private DunningGroupShortStruct __dunningGroup;

	public boolean discriminator() {
		return __discriminator;
	}

	public DunningGroupShortStruct dunningGroup() {
		// Throws CORBA BAD_OPERATION instead of returning null; a group set to null still counts
		// as held.
		if (!__discriminator) {
			throw new org.omg.CORBA.BAD_OPERATION("optDunningGroupShort holds no dunningGroup");
		}
		return __dunningGroup;
	}

	public void dunningGroup(DunningGroupShortStruct value) {
		__discriminator = true;
		__dunningGroup = value;
	}

	public void __default() {
		__discriminator = false;
		__dunningGroup = null;
	}
}
