/*
 * Input holder for posting to a new control account: a transaction date, a financial year OID
 * string, and optional notes and sequence number. Fields are plain and unchecked, and each stays
 * null until its setter is called, the two Optional ones included.
 */
package com.branerix.igf.fi.model.personalaccount;

import java.time.LocalDate;

import java.util.Optional;

import java.util.Date;
import java.util.List;

public class PostToNewControlAccountModel {

	private LocalDate mTransactionDate;

	private String mFinancialYearOID;

	private Optional<String> mNotes;

	private Optional<String> mSequenceNumber;

	public LocalDate getTransactionDate() {
		return mTransactionDate;
	}

	public void setTransactionDate(LocalDate value) {
		mTransactionDate = value;
	}

	public String getFinancialYearOID() {
		return mFinancialYearOID;
	}

	public void setFinancialYearOID(String value) {
		mFinancialYearOID = value;
	}

	public Optional<String> getNotes() {
		return mNotes;
	}

	public void setNotes(Optional<String> value) {
		mNotes = value;
	}

	public Optional<String> getSequenceNumber() {
		return mSequenceNumber;
	}

	public void setSequenceNumber(Optional<String> value) {
		mSequenceNumber = value;
	}
}
