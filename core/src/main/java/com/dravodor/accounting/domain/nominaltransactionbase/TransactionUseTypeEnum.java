package com.dravodor.accounting.domain.nominaltransactionbase;

/** How a transaction came about; value 0 is an ordinary (entered or imported) transaction. */
public enum TransactionUseTypeEnum {
	// numbers from the first-commit callers: InvoiceTransaction.getIsDownPaymentInvoice reads 25,
	// getIsDownPaymentCreditNote 26 (NominalTransactionBase.getIsDownPaymentRequestInvoice both);
	// NominalTransactionBase tests further numbers up to 38 that no code sets
	TUTE_NONE(0),
	TUTE_DOWN_PAYMENT_REQUEST_INVOICE(25),
	TUTE_DOWN_PAYMENT_REQUEST_CREDITNOTE(26);

	private final int mValue;

	TransactionUseTypeEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	/**
	 * A number without a constant throws IllegalArgumentException rather than mapping to
	 * TUTE_NONE, so a stored use type the enum lacks fails here.
	 */
	public static TransactionUseTypeEnum from_int(int value) {
		for (TransactionUseTypeEnum e : values()) {
			if (e.mValue == value) {
				return e;
			}
		}
		throw new IllegalArgumentException("TransactionUseTypeEnum " + value);
	}

}
