package com.dravodor.transfer.domain.accounting.transaction;

import java.math.BigDecimal;

public class TransferNLEntry {
	private BigDecimal mBaseAmount;
	private BigDecimal mForeignAmount;
	private String mTaxcodeID;
	private boolean mCreditnote;
	private boolean mDebit;
	private boolean mGross;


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
}
