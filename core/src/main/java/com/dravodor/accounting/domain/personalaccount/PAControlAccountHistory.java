/*
 * Plain mutable holder with no logic, no persistence of its own and no checks. Every setter stores
 * its value as given, null included, and every getter returns that same reference, so a Date
 * passed in or read out is shared with the caller rather than copied.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import java.util.Date;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;

/** A former control account of a personal account, valid until a date of a financial year. */
public class PAControlAccountHistory {

	private ControlAccountType mControlAccountType;

	private Date mValidUntil;

	private NLAccountCompanySetting mNominalAccount;

	private FinancialYear mFinancialYear;

	private String mNote;

	public ControlAccountType getControlAccountType() {
		return mControlAccountType;
	}

	public void setControlAccountType(ControlAccountType value) {
		mControlAccountType = value;
	}

	/**
	 * The Date is kept exactly as set; no time of day is stripped or added here.
	 */
	public Date getValidUntil() {
		return mValidUntil;
	}

	public void setValidUntil(Date value) {
		mValidUntil = value;
	}

	public NLAccountCompanySetting getNominalAccount() {
		return mNominalAccount;
	}

	public void setNominalAccount(NLAccountCompanySetting value) {
		mNominalAccount = value;
	}

	public FinancialYear getFinancialYear() {
		return mFinancialYear;
	}

	public void setFinancialYear(FinancialYear value) {
		mFinancialYear = value;
	}

	public String getNote() {
		return mNote;
	}

	public void setNote(String value) {
		mNote = value;
	}
}
