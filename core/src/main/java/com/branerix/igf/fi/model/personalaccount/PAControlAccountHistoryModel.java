/*
 * Records one entry in the control account history of a personal account: the control account
 * type, the old account, the date it was valid to, the financial year code and optional notes. It
 * is a plain bean with no checks, and every field except the notes is a plain reference that stays
 * null until set.
 */
package com.branerix.igf.fi.model.personalaccount;

import java.time.LocalDate;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;

public class PAControlAccountHistoryModel {

	private String mFinancialYearCode;

	private Optional<String> mNotes;

	private String mOldAccount;

	/**
	 * mValidTo is a LocalDate without an Optional wrapper, so an unset value is null. Nothing here
	 * orders history entries by this date or checks it against the financial year code.
	 */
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

	public void setObjectIdentifier(ObjectIdentifierModel objectIdentifier) {
		mObjectIdentifier = objectIdentifier;
	}

	public void setControlAccountType(com.dravodor.accounting.domain.personalaccount.ControlAccountType controlAccountType) {
		mControlAccountType = controlAccountType;
	}

	public void setNotes(Optional<String> notes) {
		mNotes = notes;
	}

	public void setValidTo(LocalDate validTo) {
		mValidTo = validTo;
	}

	public void setOldAccount(String oldAccount) {
		mOldAccount = oldAccount;
	}
}
