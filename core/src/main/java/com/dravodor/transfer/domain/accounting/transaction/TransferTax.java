package com.dravodor.transfer.domain.accounting.transaction;

import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;

public class TransferTax extends PersistentObject {
	static final int PRIORITY = 5;

	private BigDecimal mBaseAmount;
	private BigDecimal mForeignAmount;
	private String mTaxCodeID;
	private boolean mCorrespondingEntry;
	private boolean mCreditnote;
	private boolean mDebit;
	private boolean mIsCorrespondingEntry;
	private Object mIsCreditnote;
	private Object mIsDebit;
	private boolean mIsMirror;


	public TransferTax() {
		super(PRIORITY);
	}

	public TransferTax(TransferTransaction transferTransaction) {
		super(PRIORITY);
		throw new UnsupportedOperationException("TransferTax.<init>");
	}

	public BigDecimal getBaseAmount() {
		return mBaseAmount;
	}

	public BigDecimal getForeignAmount() {
		return mForeignAmount;
	}

	public String getTaxCodeID() {
		return mTaxCodeID;
	}

	public boolean isCorrespondingEntry() {
		return mCorrespondingEntry;
	}

	public boolean isCreditnote() {
		return mCreditnote;
	}

	public boolean isDebit() {
		return mDebit;
	}

	public void setBaseAmount(BigDecimal bigDecimal) {
		mBaseAmount = bigDecimal;
	}

	public void setForeignAmount(BigDecimal bigDecimal) {
		mForeignAmount = bigDecimal;
	}

	public void setIsCorrespondingEntry(boolean bValue) {
		mIsCorrespondingEntry = bValue;
	}

	public void setIsCreditnote(Object object) {
		mIsCreditnote = object;
	}

	public void setIsDebit(Object object) {
		mIsDebit = object;
	}

	public void setIsMirror(boolean bValue) {
		mIsMirror = bValue;
	}

	public void setTaxCodeID(String object) {
		mTaxCodeID = object;
	}
}
