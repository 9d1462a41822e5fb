/*
 * Groups the correction lines for an earlier EC sales list together with the company and a note.
 */
package com.dravodor.accounting.domain.ecsaleslistcorrection;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.ecsaleslist.ECSalesList;

public class ECSalesListCorrection {

	private ECSalesList mECSalesList;

	/**
	 * Kept apart from the list's own accounting company; nothing here keeps the two equal.
	 */
	private AccountingCompany mCompany;

	/**
	 * Null until set, unlike the reported entries of ECSalesList, which start as an empty array.
	 */
	private ECSalesListCorrectionEntry[] mReportedCorrectionEntries;

	private String mNote;

	public ECSalesList getECSalesList() {
		return mECSalesList;
	}

	public void setECSalesList(ECSalesList value) {
		mECSalesList = value;
	}

	public AccountingCompany getCompany() {
		return mCompany;
	}

	public void setCompany(AccountingCompany value) {
		mCompany = value;
	}

	public ECSalesListCorrectionEntry[] getReportedCorrectionEntries() {
		return mReportedCorrectionEntries;
	}

	public void setReportedCorrectionEntries(ECSalesListCorrectionEntry[] value) {
		mReportedCorrectionEntries = value;
	}

	public String getNote() {
		return mNote;
	}

	public void setNote(String value) {
		mNote = value;
	}
}
