/*
 * Collects the data of a reversal through chained with-methods, each storing one field and
 * returning this builder; build() hands the builder to the CancellationContext constructor, which
 * reads the package-private fields directly. Financial year and transaction date are set once in
 * the constructor, and every other field is optional.
 */
package com.dravodor.accounting.domain.nominaltransactionbase.cancellation;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import java.util.Date;

/** Builds a {@link CancellationContext}: year and transaction date are required, the rest optional. */
public class CancellationContextBuilder {

	final FinancialYear mFinancialYear;
	final Date mTransactionDate;
	Batch mBatch;
	/**
	 * Left null, the built context falls back to the transaction date; a null tax date in turn
	 * falls back to the document date.
	 */
	Date mDocumentDate;
	Date mTaxDate;
	String mImportApplication;
	String mNote;
	String mReferenceNumber;
	String mSequenceNumber;
	/**
	 * Defaults to true, so a context is a cancellation unless withCancellation(false) is called.
	 */
	boolean mCancellation = true;
	boolean mInverseDebit;
	boolean mMustUseOriginalSequenceNumber;

	public CancellationContextBuilder(FinancialYear financialYear, Date transactionDate) {
		mFinancialYear = financialYear;
		mTransactionDate = transactionDate;
	}

	public CancellationContextBuilder withBatch(Batch batch) {
		mBatch = batch;
		return this;
	}

	public CancellationContextBuilder withDocumentDate(Date date) {
		mDocumentDate = date;
		return this;
	}

	public CancellationContextBuilder withTaxDate(Date date) {
		mTaxDate = date;
		return this;
	}

	public CancellationContextBuilder withImportApplication(String importApplication) {
		mImportApplication = importApplication;
		return this;
	}

	public CancellationContextBuilder withNote(String note) {
		mNote = note;
		return this;
	}

	public CancellationContextBuilder withReferenceNumber(String referenceNumber) {
		mReferenceNumber = referenceNumber;
		return this;
	}

	public CancellationContextBuilder withSequenceNumber(String sequenceNumber) {
		mSequenceNumber = sequenceNumber;
		return this;
	}

	public CancellationContextBuilder withCancellation(boolean cancellation) {
		mCancellation = cancellation;
		return this;
	}

	public CancellationContextBuilder withInverseDebit(boolean inverseDebit) {
		mInverseDebit = inverseDebit;
		return this;
	}

	public CancellationContextBuilder withMustUseOriginalSequenceNumber(boolean value) {
		mMustUseOriginalSequenceNumber = value;
		return this;
	}

	/**
	 * Each call makes a new context from the current fields; later with-calls do not alter
	 * contexts already built.
	 */
	public CancellationContext build() {
		return new CancellationContext(this);
	}
}
