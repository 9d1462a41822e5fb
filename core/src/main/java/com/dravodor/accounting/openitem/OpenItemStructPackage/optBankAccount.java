/*
 * Optional holder for the bank account of an open item: bankAccount(value) marks it as held,
 * __default empties it, and bankAccount() throws CORBA BAD_OPERATION until a value has been set.
 */
package com.dravodor.accounting.openitem.OpenItemStructPackage;

/** IDL union: the bankAccount of an open item, or nothing */
public class optBankAccount {

	private boolean __discriminator;
	private Object __bankAccount;

	public void __default() {
		__discriminator = false;
		__bankAccount = null;
	}

	public boolean discriminator() {
		return __discriminator;
	}

	public void bankAccount(Object value) {
		__discriminator = true;
		__bankAccount = value;
	}

	public Object bankAccount() {
		if (!__discriminator) {
			throw new org.omg.CORBA.BAD_OPERATION("optBankAccount holds no bankAccount");
		}
		return __bankAccount;
	}
}
