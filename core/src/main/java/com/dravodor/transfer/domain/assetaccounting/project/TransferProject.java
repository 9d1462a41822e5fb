package com.dravodor.transfer.domain.assetaccounting.project;

import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;

public class TransferProject {
	private String mProjectID;
	private Object mActionType;
	private String mCompanyID;
	private int mNoInSession;
	private String mProjectName;


	public TransferProject(FATransferSession fATransferSession) {
		throw new UnsupportedOperationException("TransferProject.<init>");
	}

	public String getProjectID() {
		return mProjectID;
	}

	public void setActionType(Object object) {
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
}
