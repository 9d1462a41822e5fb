/*
 * Mutable holder of one payment line of a bank statement: value and transaction date, texts and
 * reference, remittance lines, the ordering party, the transaction code and three amount-currency
 * pairs for the booked, the original and the charges amount. Nested objects and the remittance
 * list are stored and returned by reference, so a caller that changes them after setting changes
 * this payment too.
 */
package com.dravodor.accounting.domain.bankstatementposting.data;

import java.util.Date;
import java.util.List;

public class BankStatementPayment {

	/**
	 * Two separate dates; neither is derived from the other, and either may be null.
	 */
	private Date mValueDate;

	private Date mTransactionDate;

	private String mAdditionalInfo2;

	private String mReturnInfo;

	/**
	 * Null until setRemittances is called; an empty list and null are kept as distinct values.
	 */
	private List<String> mRemittances;

	private BankStatementOrderingParty mOrderingParty;

	private String mTransactionText;

	private String mReferenceNumber;

	/**
	 * Each of the three pairs is a separate object that stays null until its setter is called, and
	 * nothing here checks that their currencies agree.
	 */
	private BankStatementAmountAndCurrency mChargesCurrencyAndAmount;

	private BankStatementAmountAndCurrency mOriginalCurrencyAndAmount;

	private BankStatementTransactionCode mTransactionCode;

	private BankStatementAmountAndCurrency mCurrencyAndAmount;

	public void setCurrencyAndAmount(BankStatementAmountAndCurrency currencyAndAmount) {
		mCurrencyAndAmount = currencyAndAmount;
	}

	public void setTransactionCode(BankStatementTransactionCode transactionCode) {
		mTransactionCode = transactionCode;
	}

	public void setOriginalCurrencyAndAmount(BankStatementAmountAndCurrency originalCurrencyAndAmount) {
		mOriginalCurrencyAndAmount = originalCurrencyAndAmount;
	}

	public void setChargesCurrencyAndAmount(BankStatementAmountAndCurrency chargesCurrencyAndAmount) {
		mChargesCurrencyAndAmount = chargesCurrencyAndAmount;
	}

	public void setReferenceNumber(String referenceNumber) {
		mReferenceNumber = referenceNumber;
	}

	public void setTransactionText(String transactionText) {
		mTransactionText = transactionText;
	}

	public void setOrderingParty(BankStatementOrderingParty orderingParty) {
		mOrderingParty = orderingParty;
	}

	public void setRemittances(List<String> remittances) {
		mRemittances = remittances;
	}

	public void setReturnInfo(String returnInfo) {
		mReturnInfo = returnInfo;
	}

	public void setAdditionalInfo2(String additionalInfo2) {
		mAdditionalInfo2 = additionalInfo2;
	}

	public void setTransactionDate(Date transactionDate) {
		mTransactionDate = transactionDate;
	}

	public void setValueDate(Date valueDate) {
		mValueDate = valueDate;
	}

	public Date getValueDate() {
		return mValueDate;
	}

	public Date getTransactionDate() {
		return mTransactionDate;
	}

	public String getAdditionalInfo2() {
		return mAdditionalInfo2;
	}

	public String getReturnInfo() {
		return mReturnInfo;
	}

	/**
	 * Returns the stored list itself, not an unmodifiable view as TransferDetails.getFields does.
	 */
	public List<String> getRemittances() {
		return mRemittances;
	}

	public BankStatementOrderingParty getOrderingParty() {
		return mOrderingParty;
	}

	public String getTransactionText() {
		return mTransactionText;
	}

	public String getReferenceNumber() {
		return mReferenceNumber;
	}

	public BankStatementAmountAndCurrency getChargesCurrencyAndAmount() {
		return mChargesCurrencyAndAmount;
	}

	public BankStatementAmountAndCurrency getOriginalCurrencyAndAmount() {
		return mOriginalCurrencyAndAmount;
	}

	public BankStatementTransactionCode getTransactionCode() {
		return mTransactionCode;
	}

	public BankStatementAmountAndCurrency getCurrencyAndAmount() {
		return mCurrencyAndAmount;
	}
}
