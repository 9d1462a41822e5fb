package com.dravodor.accounting.domain.nominaltransactionbase.cancellation;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import java.util.Date;

/**
 * The data of a reversal: the year and date the reversing postings are made in, the dates and
 * numbers they take over, and how the entries are reversed. Built by
 * {@link CancellationContextBuilder}; {@code CancelData} is the older name of the same thing.
 */
public class CancellationContext {

	/**
	 * Only the year and the transaction date are final.
	 */
	private final FinancialYear mFinancialYear;
	private final Date mTransactionDate;
	private Batch mBatch;
	private Date mDocumentDate;
	private Date mTaxDate;
	private String mImportApplication;
	private String mNote;
	private String mReferenceNumber;
	private String mSequenceNumber;
	/**
	 * Both constructors always overwrite this initial true.
	 */
	private boolean mCancellation = true;
	private boolean mInverseDebit;
	private boolean mMustUseOriginalSequenceNumber;

	/**
	 * The dates are taken unresolved; the fallbacks happen in the getters.
	 */
	protected CancellationContext(CancellationContextBuilder builder) {
		mFinancialYear = builder.mFinancialYear;
		mTransactionDate = builder.mTransactionDate;
		mBatch = builder.mBatch;
		mDocumentDate = builder.mDocumentDate;
		mTaxDate = builder.mTaxDate;
		mImportApplication = builder.mImportApplication;
		mNote = builder.mNote;
		mReferenceNumber = builder.mReferenceNumber;
		mSequenceNumber = builder.mSequenceNumber;
		mCancellation = builder.mCancellation;
		mInverseDebit = builder.mInverseDebit;
		mMustUseOriginalSequenceNumber = builder.mMustUseOriginalSequenceNumber;
	}

	/** a copy of the given context */
	protected CancellationContext(CancellationContext other) {
		mFinancialYear = other.mFinancialYear;
		mTransactionDate = other.mTransactionDate;
		mBatch = other.mBatch;
		mDocumentDate = other.mDocumentDate;
		mTaxDate = other.mTaxDate;
		mImportApplication = other.mImportApplication;
		mNote = other.mNote;
		mReferenceNumber = other.mReferenceNumber;
		mSequenceNumber = other.mSequenceNumber;
		mCancellation = other.mCancellation;
		mInverseDebit = other.mInverseDebit;
		mMustUseOriginalSequenceNumber = other.mMustUseOriginalSequenceNumber;
	}

	public Batch getBatch() {
		return mBatch;
	}

	/** the document date of the reversal; the transaction date when none was given */
	public Date getDocumentDate() {
		// Resolved on each read while the field stays null, so a copy falls back the same way.
		return mDocumentDate != null ? mDocumentDate : mTransactionDate;
	}

	public FinancialYear getFinancialYear() {
		return mFinancialYear;
	}

	public String getImportApplication() {
		return mImportApplication;
	}

	public String getNote() {
		return mNote;
	}

	public String getReferenceNumber() {
		return mReferenceNumber;
	}

	public String getSequenceNumber() {
		return mSequenceNumber;
	}

	/** the tax date of the reversal; the document date when none was given */
	public Date getTaxDate() {
		// Tax date, else document date, else transaction date.
		return mTaxDate != null ? mTaxDate : getDocumentDate();
	}

	/**
	 * Null when the builder gave none; then the document and tax dates are null as well unless
	 * they were given.
	 */
	public Date getTransactionDate() {
		return mTransactionDate;
	}

	/** true when the reversal cancels the original (marked as cancellation), false for a plain inverse posting */
	public boolean isCancellation() {
		return mCancellation;
	}

	/** true when the reversing entries swap debit and credit instead of negating the amounts */
	public boolean isInverseDebit() {
		return mInverseDebit;
	}

	/** true when the reversal must take the sequence number of the original transaction */
	public boolean mustUseOriginalSequenceNumber() {
		return mMustUseOriginalSequenceNumber;
	}
}
