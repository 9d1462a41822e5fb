/*
 * Holds an accounting transaction struct or nothing, stored as an Object. accTransaction(value)
 * marks it present and __default() empties it. The getter checks the held value's type, not the
 * discriminator, and throws BAD_OPERATION when that value is not a
 * FATransactionFromAccountingStruct.
 */
package com.dravodor.assetaccounting.accountingtransaction;

/** IDL union */
public final class optFATransactionFromAccounting implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private boolean __discriminator;
	private Object __value;

	public boolean discriminator() {
		return __discriminator;
	}

	public FATransactionFromAccountingStruct accTransaction() {
		if (!(__value instanceof FATransactionFromAccountingStruct)) {
			throw new org.omg.CORBA.BAD_OPERATION("optFATransactionFromAccounting holds no accTransaction");
		}
		return (FATransactionFromAccountingStruct) __value;
	}

	public void accTransaction(FATransactionFromAccountingStruct value) {
		__discriminator = true;
		__value = value;
	}

	public void __default() {
		__discriminator = false;
		__value = null;
	}
}
