/*
 * Options for a transaction search: six show flags and a list of transaction types. The flags
 * start as false and the type list starts empty, so a new filter has every show option off and no
 * types selected.
 */
package com.branerix.igf.fi.model.transactionsearch;


public class TransactionSearchFilterModel {

	/**
	 * Each show flag is an independent boolean, so any mix of them can be set.
	 */
	private boolean mShowFinancialPeriod;

	private boolean mShowDueDate;

	private boolean mShowCostInformations;

	private boolean mShowTaxInformations;

	private boolean mShowNominalAccounts;

	private boolean mShowPersonalAccountName;

	/**
	 * Starts as an empty ArrayList, so callers can add to getTransactionTypes() at once. The
	 * getter returns this same list. setTransactionTypes replaces the reference with the caller's
	 * list, which may be null.
	 */
	private java.util.List<com.dravodor.accounting.domain.nominaltransactionbase.TransactionType> mTransactionTypes = new java.util.ArrayList<>();

	public boolean isShowFinancialPeriod() {
		return mShowFinancialPeriod;
	}

	public void setShowFinancialPeriod(boolean value) {
		mShowFinancialPeriod = value;
	}

	public boolean isShowDueDate() {
		return mShowDueDate;
	}

	public void setShowDueDate(boolean value) {
		mShowDueDate = value;
	}

	public boolean isShowCostInformations() {
		return mShowCostInformations;
	}

	public void setShowCostInformations(boolean value) {
		mShowCostInformations = value;
	}

	public boolean isShowTaxInformations() {
		return mShowTaxInformations;
	}

	public void setShowTaxInformations(boolean value) {
		mShowTaxInformations = value;
	}

	public boolean isShowNominalAccounts() {
		return mShowNominalAccounts;
	}

	public void setShowNominalAccounts(boolean value) {
		mShowNominalAccounts = value;
	}

	public boolean isShowPersonalAccountName() {
		return mShowPersonalAccountName;
	}

	public void setShowPersonalAccountName(boolean value) {
		mShowPersonalAccountName = value;
	}

	public java.util.List<com.dravodor.accounting.domain.nominaltransactionbase.TransactionType> getTransactionTypes() {
		return mTransactionTypes;
	}

	public void setTransactionTypes(java.util.List<com.dravodor.accounting.domain.nominaltransactionbase.TransactionType> value) {
		mTransactionTypes = value;
	}
}
