/*
 * Optional holder for a short nominal ledger account: account(value) marks it as held, __default
 * empties it, and account() throws CORBA BAD_OPERATION when nothing is held, including on a new
 * instance.
 */
package com.dravodor.accounting.nominalledger;

/** IDL union: a nominal ledger account (discriminator true) or nothing */
public final class optAccount {

	private boolean __discriminator;
	private NLAccountShortStruct __account;

	public boolean discriminator() {
		return __discriminator;
	}

	public NLAccountShortStruct account() {
		if (!__discriminator) {
			throw new org.omg.CORBA.BAD_OPERATION("optAccount holds no account");
		}
		return __account;
	}

	public void account(NLAccountShortStruct value) {
		__discriminator = true;
		__account = value;
	}

	public void __default() {
		__discriminator = false;
		__account = null;
	}
}
