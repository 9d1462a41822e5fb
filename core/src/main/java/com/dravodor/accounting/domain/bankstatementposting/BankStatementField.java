package com.dravodor.accounting.domain.bankstatementposting;

/** A field of a bank statement entry, holding the imported transfer field. */
public class BankStatementField {

	/**
	 * The imported transfer field, null until set.
	 */
	private TransferField mTransferField;

	public TransferField getTransferField() {
		return mTransferField;
	}

	public void setTransferField(TransferField value) {
		mTransferField = value;
	}
}
