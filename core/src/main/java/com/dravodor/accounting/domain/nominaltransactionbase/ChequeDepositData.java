package com.dravodor.accounting.domain.nominaltransactionbase;

public class ChequeDepositData {
	private String mProcessId;
	private String mReferenceNumber;


	public String getProcessId() {
		return mProcessId;
	}

	public String getReferenceNumber() {
		return mReferenceNumber;
	}
}
