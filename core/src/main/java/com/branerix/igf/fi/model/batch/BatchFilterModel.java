/*
 * Collects the criteria used to filter batches: batch, reference and sequence numbers, transaction
 * type, time period, batch states and an optional user id. Only the user id has a default, an
 * empty Optional. Every other field stays null until set, so a reader must tell "not set" from a
 * given value.
 */
package com.branerix.igf.fi.model.batch;

import com.dravodor.accounting.domain.batch.BatchState;
import java.util.List;
import java.util.Optional;
import com.branerix.igf.ca.model.common.TimePeriodModel;

public class BatchFilterModel {

	private String mBatchNumber;

	/**
	 * The only field with a default; setOidUser replaces the whole Optional.
	 */
	private Optional<String> mOidUser = Optional.empty();

	private String mReferenceNumber;

	private com.dravodor.accounting.domain.nominaltransactionbase.TransactionType mTransactionType;

	private String mSequenceNumber;

	private TimePeriodModel mTimePeriod;

	/**
	 * The setter keeps the caller's list itself, so later changes the caller makes to that list
	 * show up here.
	 */
	private List<BatchState> mBatchStates;

	public String getBatchNumber() {
		return mBatchNumber;
	}

	public void setBatchNumber(String value) {
		mBatchNumber = value;
	}

	public Optional<String> getOidUser() {
		return mOidUser;
	}

	public void setOidUser(Optional<String> value) {
		mOidUser = value;
	}

	public String getReferenceNumber() {
		return mReferenceNumber;
	}

	public void setReferenceNumber(String value) {
		mReferenceNumber = value;
	}

	public com.dravodor.accounting.domain.nominaltransactionbase.TransactionType getTransactionType() {
		return mTransactionType;
	}

	public void setTransactionType(com.dravodor.accounting.domain.nominaltransactionbase.TransactionType value) {
		mTransactionType = value;
	}

	public String getSequenceNumber() {
		return mSequenceNumber;
	}

	public void setSequenceNumber(String value) {
		mSequenceNumber = value;
	}

	public TimePeriodModel getTimePeriod() {
		return mTimePeriod;
	}

	public void setTimePeriod(TimePeriodModel value) {
		mTimePeriod = value;
	}

	public List<BatchState> getBatchStates() {
		return mBatchStates;
	}

	public void setBatchStates(List<BatchState> value) {
		mBatchStates = value;
	}
}
