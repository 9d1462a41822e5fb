package com.branerix.igf.fi.model.transactionsearch;


public class TransactionSearchFilterModel {

	public boolean isShowFinancialPeriod() {
		throw new UnsupportedOperationException("TransactionSearchFilterModel.isShowFinancialPeriod");
	}

	public boolean isShowDueDate() {
		throw new UnsupportedOperationException("TransactionSearchFilterModel.isShowDueDate");
	}

	public boolean isShowCostInformations() {
		throw new UnsupportedOperationException("TransactionSearchFilterModel.isShowCostInformations");
	}

	public boolean isShowTaxInformations() {
		throw new UnsupportedOperationException("TransactionSearchFilterModel.isShowTaxInformations");
	}

	public boolean isShowNominalAccounts() {
		throw new UnsupportedOperationException("TransactionSearchFilterModel.isShowNominalAccounts");
	}

	public boolean isShowPersonalAccountName() {
		throw new UnsupportedOperationException("TransactionSearchFilterModel.isShowPersonalAccountName");
	}

	public Object getTransactionTypes() {
		throw new UnsupportedOperationException("TransactionSearchFilterModel.getTransactionTypes");
	}
}
