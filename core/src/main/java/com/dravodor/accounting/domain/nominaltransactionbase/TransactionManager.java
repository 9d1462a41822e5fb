package com.dravodor.accounting.domain.nominaltransactionbase;

public class TransactionManager {
	private Object mJurisdiction;


	public Object getJurisdiction() {
		return mJurisdiction;
	}

	public static TransactionManager getTransactionManager(Object object) {
		throw new UnsupportedOperationException("TransactionManager.getTransactionManager");
	}

	public boolean taxDateAndDocumentDateMustBeInSamePeriod(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("TransactionManager.taxDateAndDocumentDateMustBeInSamePeriod");
	}

	public boolean useTransitoryCustomer() {
		throw new UnsupportedOperationException("TransactionManager.useTransitoryCustomer");
	}
}
