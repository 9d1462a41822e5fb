/*
 * Mutable holder of the three transaction code texts of a payment: the code of the transaction
 * type, a special code and its supplement, each null until set.
 */
package com.dravodor.accounting.domain.bankstatementposting.data;


public class BankStatementTransactionCode {

	/**
	 * Kept apart from the special code; nothing in this class joins the two or checks either.
	 */
	private String mSpecialTransactionCodeSupplement;

	private String mCodeOfTransactionType;

	private String mSpecialTransactionCode;

	public void setSpecialTransactionCode(String specialTransactionCode) {
		mSpecialTransactionCode = specialTransactionCode;
	}

	public void setCodeOfTransactionType(String codeOfTransactionType) {
		mCodeOfTransactionType = codeOfTransactionType;
	}

	public void setSpecialTransactionCodeSupplement(String specialTransactionCodeSupplement) {
		mSpecialTransactionCodeSupplement = specialTransactionCodeSupplement;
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
