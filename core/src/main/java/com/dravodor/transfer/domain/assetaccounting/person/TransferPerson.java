package com.dravodor.transfer.domain.assetaccounting.person;

import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;

public class TransferPerson {
	private String mPersonID;
	private Object mActionType;
	private String mCompanyID;
	private int mNoInSession;
	private String mPersonName;


	public TransferPerson(FATransferSession fATransferSession) {
		throw new UnsupportedOperationException("TransferPerson.<init>");
	}

	public String getPersonID() {
		return mPersonID;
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

	public void setPersonID(String string) {
		mPersonID = string;
	}

	public void setPersonName(String string) {
		mPersonName = string;
	}
}
