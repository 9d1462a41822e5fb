package com.dravodor.accounting.domain.personalaccount;

import java.util.Date;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;

public class PAControlAccountHistory {

	private Object mControlAccountType;

	private Date mValidUntil;

	private NLAccountCompanySetting mNominalAccount;

	private Object mFinancialYear;

	private String mNote;

	public Object getControlAccountType() {
		return mControlAccountType;
	}

	public void setControlAccountType(Object value) {
		mControlAccountType = value;
	}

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

	public Object getFinancialYear() {
		return mFinancialYear;
	}

	public void setFinancialYear(Object value) {
		mFinancialYear = value;
	}

	public String getNote() {
		return mNote;
	}

	public void setNote(String value) {
		mNote = value;
	}
}
