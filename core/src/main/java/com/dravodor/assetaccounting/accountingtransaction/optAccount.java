/*
 * Holds an AccountShortStruct or nothing. account(value) sets the discriminator and __default()
 * clears both fields. The getter throws BAD_OPERATION unless the held value is an
 * AccountShortStruct, so a null stored through account(value) also reads back as BAD_OPERATION.
 */
package com.dravodor.assetaccounting.accountingtransaction;

/** IDL union */
public final class optAccount implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private boolean __discriminator;
	private Object __value;

	public boolean discriminator() {
		return __discriminator;
	}

	public AccountShortStruct account() {
		if (!(__value instanceof AccountShortStruct)) {
			throw new org.omg.CORBA.BAD_OPERATION("optAccount holds no account");
		}
		return (AccountShortStruct) __value;
	}

	public void account(AccountShortStruct value) {
		__discriminator = true;
		__value = value;
	}

	public void __default() {
		__discriminator = false;
		__value = null;
	}
}
