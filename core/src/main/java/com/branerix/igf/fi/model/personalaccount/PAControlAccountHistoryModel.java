package com.branerix.igf.fi.model.personalaccount;

import java.time.LocalDate;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;

public class PAControlAccountHistoryModel {

	private String mFinancialYearCode;

	private Optional<String> mNotes;

	private String mOldAccount;

	private LocalDate mValidTo;

	private com.dravodor.accounting.domain.personalaccount.ControlAccountType mControlAccountType;

	private ObjectIdentifierModel mObjectIdentifier;

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public com.dravodor.accounting.domain.personalaccount.ControlAccountType getControlAccountType() {
		return mControlAccountType;
	}

	public LocalDate getValidTo() {
		return mValidTo;
	}

	public String getOldAccount() {
		return mOldAccount;
	}

	public String getFinancialYearCode() {
		return mFinancialYearCode;
	}

	public void setFinancialYearCode(String value) {
		mFinancialYearCode = value;
	}

	public Optional<String> getNotes() {
		return mNotes;
	}

	public void setObjectIdentifier(ObjectIdentifierModel arg0) {
		mObjectIdentifier = arg0;
	}

	public void setControlAccountType(com.dravodor.accounting.domain.personalaccount.ControlAccountType arg0) {
		mControlAccountType = arg0;
	}

	public void setNotes(Optional<String> arg0) {
		mNotes = arg0;
	}

	public void setValidTo(LocalDate arg0) {
		mValidTo = arg0;
	}

	public void setOldAccount(String arg0) {
		mOldAccount = arg0;
	}
}
