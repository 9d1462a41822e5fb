/*
 * Record kinds. value() is the declaration position (TTTE_CUSTOMERINVOICE is 1); from_int throws
 * ArrayIndexOutOfBoundsException outside 0 to 4.
 */
package com.dravodor.transfer.domain.accounting.transaction;

public enum TransferTransactionTypeEnum {
	TTTE_CASHTRANSACTION_CUSTOMER,
	TTTE_CUSTOMERINVOICE,
	TTTE_CUSTOMER_FINALINVOICE,
	TTTE_SUPPLIERINVOICE,
	TTTE_SUPPLIER_FINALINVOICE;

	public int value() {
		return ordinal();
	}

	public static TransferTransactionTypeEnum from_int(int value) {
		return values()[value];
	}

}
