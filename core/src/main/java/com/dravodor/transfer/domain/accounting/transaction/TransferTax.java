package com.dravodor.transfer.domain.accounting.transaction;

import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;

/**
 * A tax line of a transfer record: the tax code (import code), side and amounts in base and entered
 * currency. Read as given (not stored); mirrored lines (EU acquisition, split payment) are flagged.
 */
public class TransferTax extends PersistentObject {
	/**
	 * Both constructors pass this same priority to the persistent base class.
	 */
	static final int PRIORITY = 5;

	/**
	 * The amounts may carry a sign. The tax entry mapper takes their absolute values and reads the
	 * side from the debit flag.
	 */
	private BigDecimal mBaseAmount;
	private BigDecimal mForeignAmount;
	/**
	 * This is an import code, resolved against the company's jurisdiction type, not the tax code's
	 * own key.
	 */
	private String mTaxCodeID;
	private boolean mCorrespondingEntry;
	private boolean mCreditnote;
	private boolean mDebit;
	private boolean mMirror;


	public TransferTax() {
		super(PRIORITY, true);
	}

	/** a tax line made from the record (manual tax of an entry line, mirrored tax) */
	public TransferTax(TransferTransaction transferTransaction) {
		super(PRIORITY, true);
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

	public boolean isMirror() {
		return mMirror;
	}

	public void setBaseAmount(BigDecimal bigDecimal) {
		mBaseAmount = bigDecimal;
	}

	public void setForeignAmount(BigDecimal bigDecimal) {
		mForeignAmount = bigDecimal;
	}

	public void setIsCorrespondingEntry(boolean bValue) {
		mCorrespondingEntry = bValue;
	}

	public void setIsCreditnote(boolean value) {
		mCreditnote = value;
	}

	public void setIsDebit(boolean value) {
		mDebit = value;
	}

	public void setIsMirror(boolean bValue) {
		mMirror = bValue;
	}

	public void setTaxCodeID(String object) {
		mTaxCodeID = object;
	}
}
