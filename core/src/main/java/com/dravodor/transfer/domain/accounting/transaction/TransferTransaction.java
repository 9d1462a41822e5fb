package com.dravodor.transfer.domain.accounting.transaction;

/**
 * A transfer record with its nominal ledger lines, its tax lines, its type and its import session.
 */
public class TransferTransaction {
	private TransferNLEntry[] mNLEntries;
	private TransferTax[] mTaxes;
	private com.dravodor.transfer.domain.accounting.session.TransferSession mSession;
	private TransferTransactionTypeEnum mType;

	/** the kind of the transfer record (customer/supplier invoice, final invoice, cash transaction) */
	public TransferTransactionTypeEnum getType() {
		return mType;
	}

	public void setType(TransferTransactionTypeEnum type) {
		mType = type;
	}

	/** the import session the record was read in; a record given alone gets a session of its own */
	public com.dravodor.transfer.domain.accounting.session.TransferSession getSession() {
		// The session is created lazily on first read. A later setSession replaces it, so anything
		// already attached to the lazy session stays with that one.
		if (mSession == null) {
			mSession = new com.dravodor.transfer.domain.accounting.session.TransferSession();
		}
		return mSession;
	}

	public void setSession(com.dravodor.transfer.domain.accounting.session.TransferSession session) {
		mSession = session;
	}


	public TransferNLEntry[] getNLEntries() {
		return mNLEntries;
	}

	/**
	 * This may be null when the record has no tax lines; the array is returned as stored.
	 */
	public TransferTax[] getTaxes() {
		return mTaxes;
	}

	public void setNLEntries(TransferNLEntry[] value) {
		mNLEntries = value;
	}

	public void setTaxes(TransferTax[] value) {
		mTaxes = value;
	}
}
