/*
 * Holds one person record of the fixed asset transfer import: ID, name, company, action type and
 * position number, each kept as set. The constructor appends the record to the session's list, so
 * the session returns it from getRecords(TransferPerson.class) and tracks its outcome by identity.
 */
package com.dravodor.transfer.domain.assetaccounting.person;

import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;

public class TransferPerson {
	private String mPersonID;
	private com.dravodor.accounting.transfer.ActionTypeEnum mActionType;
	private String mCompanyID;
	/**
	 * A primitive int, so it is 0 until setNoInSession runs.
	 */
	private int mNoInSession;
	private String mPersonName;


	private final FATransferSession mSession;

	/** a record read in the import session; it registers itself there */
	public TransferPerson(FATransferSession session) {
		mSession = session;
		session.addRecord(this);
	}

	public FATransferSession getSession() {
		return mSession;
	}

	public String getPersonID() {
		return mPersonID;
	}

	public void setActionType(com.dravodor.accounting.transfer.ActionTypeEnum object) {
		mActionType = object;
	}

	public void setCompanyID(String string) {
		mCompanyID = string;
	}

	public void setNoInSession(int iValue) {
		mNoInSession = iValue;
	}

	public void setPersonID(String string) {
		mPersonID = string;
	}

	public void setPersonName(String string) {
		mPersonName = string;
	}
	public com.dravodor.accounting.transfer.ActionTypeEnum getActionType() {
		return mActionType;
	}

	public String getCompanyID() {
		return mCompanyID;
	}

	public int getNoInSession() {
		return mNoInSession;
	}

	public String getPersonName() {
		return mPersonName;
	}
}
