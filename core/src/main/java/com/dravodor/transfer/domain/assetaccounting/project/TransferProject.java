/*
 * Holds one project record of the fixed asset transfer import: ID, name, company, action type and
 * position number, with no checks on set. The constructor appends the record to the session's
 * list, so getRecords(TransferProject.class) returns it in building order.
 */
package com.dravodor.transfer.domain.assetaccounting.project;

import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;

public class TransferProject {
	private String mProjectID;
	private com.dravodor.accounting.transfer.ActionTypeEnum mActionType;
	private String mCompanyID;
	private int mNoInSession;
	private String mProjectName;


	/**
	 * Fixed at construction; the record's import outcome is held by this session, keyed by
	 * identity.
	 */
	private final FATransferSession mSession;

	/** a record read in the import session; it registers itself there */
	public TransferProject(FATransferSession session) {
		mSession = session;
		session.addRecord(this);
	}

	public FATransferSession getSession() {
		return mSession;
	}

	public String getProjectID() {
		return mProjectID;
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

	public void setProjectID(String string) {
		mProjectID = string;
	}

	public void setProjectName(String string) {
		mProjectName = string;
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

	public String getProjectName() {
		return mProjectName;
	}
}
