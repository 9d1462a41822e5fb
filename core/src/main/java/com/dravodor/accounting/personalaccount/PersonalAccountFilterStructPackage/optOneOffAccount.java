/*
 * Wraps an optional Boolean behind a tag, so a search can ask for true or false or leave the
 * one-off criterion out. Setting null still sets the tag, and oneOffAccount() then returns null.
 */
package com.dravodor.accounting.personalaccount.PersonalAccountFilterStructPackage;

/** IDL union: the one-off flag of a search (discriminator true) or nothing */
public final class optOneOffAccount {

	private boolean __discriminator;
	private Boolean __oneOffAccount;

	public boolean discriminator() {
		return __discriminator;
	}

	public Boolean oneOffAccount() {
		if (!__discriminator) {
			throw new org.omg.CORBA.BAD_OPERATION("optOneOffAccount holds no oneOffAccount");
		}
		return __oneOffAccount;
	}

	public void oneOffAccount(Boolean value) {
		__discriminator = true;
		__oneOffAccount = value;
	}

	public void __default() {
		__discriminator = false;
		__oneOffAccount = null;
	}
}
