/*
 * Holds an optional advisor in a typed field behind a boolean tag. advisor() throws CORBA
 * BAD_OPERATION while the tag is false, which is the state of a new instance and the state after
 * __default.
 */
package com.dravodor.accounting.personalaccount.PersonalAccountFilterStructPackage;

import com.dravodor.accounting.personalaccount.AdvisorShortStruct;

/** IDL union: an accounting clerk (discriminator true) or nothing */
public final class optAdvisor {

	private boolean __discriminator;
	private AdvisorShortStruct __advisor;

	public boolean discriminator() {
		return __discriminator;
	}

	public AdvisorShortStruct advisor() {
		if (!__discriminator) {
			throw new org.omg.CORBA.BAD_OPERATION("optAdvisor holds no advisor");
		}
		return __advisor;
	}

	public void advisor(AdvisorShortStruct value) {
		__discriminator = true;
		__advisor = value;
	}

	public void __default() {
		__discriminator = false;
		__advisor = null;
	}
}
