package com.dravodor.accounting.domain.archivetransactiondata;

public class StatusHolder {
	private Object mContext;


	public StatusHolder(boolean bValue) {
		throw new UnsupportedOperationException("StatusHolder.<init>");
	}

	public void commit() {
		throw new UnsupportedOperationException("StatusHolder.commit");
	}

	public void endService() {
		throw new UnsupportedOperationException("StatusHolder.endService");
	}

	public Object getContext() {
		return mContext;
	}

	public void rollback(Error error) {
		throw new UnsupportedOperationException("StatusHolder.rollback");
	}

	public void startTransaction() {
		throw new UnsupportedOperationException("StatusHolder.startTransaction");
	}
}
