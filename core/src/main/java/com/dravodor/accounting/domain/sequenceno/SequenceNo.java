package com.dravodor.accounting.domain.sequenceno;

public class SequenceNo {
	private Object mAssignmentTimePoint;
	private Object mCompany;
	private boolean mWithoutinterrupt;


	public boolean automaticAssignment() {
		throw new UnsupportedOperationException("SequenceNo.automaticAssignment");
	}

	public Object getAssignmentTimePoint() {
		return mAssignmentTimePoint;
	}

	public Object getCompany() {
		return mCompany;
	}

	public boolean getWithoutinterrupt() {
		return mWithoutinterrupt;
	}

	public boolean withTransactionDateInAscendingOrder() {
		throw new UnsupportedOperationException("SequenceNo.withTransactionDateInAscendingOrder");
	}
}
