package com.dravodor.accounting.domain.bankstatementposting.data;


public class BankStatementTransactionCode {

	private String mSpecialTransactionCodeSupplement;

	private String mCodeOfTransactionType;

	private String mSpecialTransactionCode;

	public void setSpecialTransactionCode(String arg0) {
		mSpecialTransactionCode = arg0;
	}

	public void setCodeOfTransactionType(String arg0) {
		mCodeOfTransactionType = arg0;
	}

	public void setSpecialTransactionCodeSupplement(String arg0) {
		mSpecialTransactionCodeSupplement = arg0;
	}

	public String getSpecialTransactionCodeSupplement() {
		return mSpecialTransactionCodeSupplement;
	}

	public String getCodeOfTransactionType() {
		return mCodeOfTransactionType;
	}

	public String getSpecialTransactionCode() {
		return mSpecialTransactionCode;
	}
}
