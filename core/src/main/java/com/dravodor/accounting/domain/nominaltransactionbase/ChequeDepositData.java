package com.dravodor.accounting.domain.nominaltransactionbase;

/** Reference number and process id that a cheque deposit line carries of its own. */
public class ChequeDepositData {
	private String mProcessId;
	private String mReferenceNumber;

	/**
	 * Note the parameter order: the reference number comes first, then the process id.
	 */
	public ChequeDepositData(String referenceNumber, String processId) {
		mReferenceNumber = referenceNumber;
		mProcessId = processId;
	}

	public String getProcessId() {
		return mProcessId;
	}

	public String getReferenceNumber() {
		return mReferenceNumber;
	}
}
