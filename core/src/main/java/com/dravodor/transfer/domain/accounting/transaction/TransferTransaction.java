package com.dravodor.transfer.domain.accounting.transaction;

public class TransferTransaction {
	private TransferNLEntry[] mNLEntries;
	private TransferTax[] mTaxes;
	private com.dravodor.transfer.domain.accounting.session.TransferSession mSession;

	/** the import session the record was read in */
	public com.dravodor.transfer.domain.accounting.session.TransferSession getSession() {
		return mSession;
	}

	public void setSession(com.dravodor.transfer.domain.accounting.session.TransferSession session) {
		mSession = session;
	}


	public TransferNLEntry[] getNLEntries() {
		return mNLEntries;
	}

	public TransferTax[] getTaxes() {
		return mTaxes;
	}
}
