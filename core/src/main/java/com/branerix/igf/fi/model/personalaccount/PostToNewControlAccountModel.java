package com.branerix.igf.fi.model.personalaccount;

import java.util.Date;
import java.util.List;

public class PostToNewControlAccountModel {

	private Date mTransactionDate;

	private String mFinancialYearOID;

	private List<PersonalAccountNoteModel> mNotes;

	private String mSequenceNumber;

	public Date getTransactionDate() {
		return mTransactionDate;
	}

	public void setTransactionDate(Date value) {
		mTransactionDate = value;
	}

	public String getFinancialYearOID() {
		return mFinancialYearOID;
	}

	public void setFinancialYearOID(String value) {
		mFinancialYearOID = value;
	}

	public List<PersonalAccountNoteModel> getNotes() {
		return mNotes;
	}

	public void setNotes(List<PersonalAccountNoteModel> value) {
		mNotes = value;
	}

	public String getSequenceNumber() {
		return mSequenceNumber;
	}

	public void setSequenceNumber(String value) {
		mSequenceNumber = value;
	}
}
