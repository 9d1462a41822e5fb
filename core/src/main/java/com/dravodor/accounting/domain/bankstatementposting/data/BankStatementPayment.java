package com.dravodor.accounting.domain.bankstatementposting.data;

import java.util.Date;
import java.util.List;

public class BankStatementPayment {

	private Date mValueDate;

	private Date mTransactionDate;

	private String mAdditionalInfo2;

	private String mReturnInfo;

	private List<String> mRemittances;

	private BankStatementOrderingParty mOrderingParty;

	private String mTransactionText;

	private String mReferenceNumber;

	private BankStatementAmountAndCurrency mChargesCurrencyAndAmount;

	private BankStatementAmountAndCurrency mOriginalCurrencyAndAmount;

	private BankStatementTransactionCode mTransactionCode;

	private BankStatementAmountAndCurrency mCurrencyAndAmount;

	public void setCurrencyAndAmount(BankStatementAmountAndCurrency arg0) {
		mCurrencyAndAmount = arg0;
	}

	public void setTransactionCode(BankStatementTransactionCode arg0) {
		mTransactionCode = arg0;
	}

	public void setOriginalCurrencyAndAmount(BankStatementAmountAndCurrency arg0) {
		mOriginalCurrencyAndAmount = arg0;
	}

	public void setChargesCurrencyAndAmount(BankStatementAmountAndCurrency arg0) {
		mChargesCurrencyAndAmount = arg0;
	}

	public void setReferenceNumber(String arg0) {
		mReferenceNumber = arg0;
	}

	public void setTransactionText(String arg0) {
		mTransactionText = arg0;
	}

	public void setOrderingParty(BankStatementOrderingParty arg0) {
		mOrderingParty = arg0;
	}

	public void setRemittances(List<String> arg0) {
		mRemittances = arg0;
	}

	public void setReturnInfo(String arg0) {
		mReturnInfo = arg0;
	}

	public void setAdditionalInfo2(String arg0) {
		mAdditionalInfo2 = arg0;
	}

	public void setTransactionDate(Date arg0) {
		mTransactionDate = arg0;
	}

	public void setValueDate(Date arg0) {
		mValueDate = arg0;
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
