/*
 * Plain holder of one posting line of a transfer record. NLEntryMapper reads the account code,
 * side, tax code, gross flag, amounts, description and analysis codes from it.
 */
package com.dravodor.transfer.domain.accounting.transaction;

import java.math.BigDecimal;

public class TransferNLEntry {
	private BigDecimal mBaseAmount;
	/**
	 * When non-zero it is the entered amount and mBaseAmount becomes the base amount; when zero or
	 * null, mBaseAmount is the entered amount.
	 */
	private BigDecimal mForeignAmount;
	/**
	 * Matched against the import codes of tax codes in the company's jurisdiction.
	 */
	private String mTaxcodeID;
	private boolean mCreditnote;
	private boolean mDebit;
	private boolean mGross;
	private String mAccountID;
	private String mDescription;
	private String[] mAnalysisCodes;

	/** the code of the nominal account the line posts on */
	public String getAccountID() {
		return mAccountID;
	}

	public void setAccountID(String value) {
		mAccountID = value;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String value) {
		mDescription = value;
	}

	public String[] getAnalysisCodes() {
		return mAnalysisCodes;
	}

	/**
	 * Keeps the given array itself, not a copy, so later changes to it show through.
	 */
	public void setAnalysisCodes(String[] value) {
		mAnalysisCodes = value;
	}


	public BigDecimal getBaseAmount() {
		return mBaseAmount;
	}

	public BigDecimal getForeignAmount() {
		return mForeignAmount;
	}

	public String getTaxcodeID() {
		return mTaxcodeID;
	}

	public boolean isCreditnote() {
		return mCreditnote;
	}

	public boolean isDebit() {
		return mDebit;
	}

	public boolean isGross() {
		return mGross;
	}

	public void setBaseAmount(BigDecimal value) {
		mBaseAmount = value;
	}

	public void setForeignAmount(BigDecimal value) {
		mForeignAmount = value;
	}

	public void setTaxcodeID(String value) {
		mTaxcodeID = value;
	}

	public void setCreditnote(boolean value) {
		mCreditnote = value;
	}

	public void setDebit(boolean value) {
		mDebit = value;
	}

	public void setGross(boolean value) {
		mGross = value;
	}
}
