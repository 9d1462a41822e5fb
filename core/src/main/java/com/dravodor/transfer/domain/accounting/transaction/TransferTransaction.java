package com.dravodor.transfer.domain.accounting.transaction;

public class TransferTransaction {
	private TransferNLEntry[] mNLEntries;
	private TransferTax[] mTaxes;


	public TransferNLEntry[] getNLEntries() {
		return mNLEntries;
	}

	public TransferTax[] getTaxes() {
		return mTaxes;
	}
}
