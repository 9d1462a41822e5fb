package com.dravodor.transfer.domain.assetaccounting.location;

import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;

public class TransferLocation {
	private String mLocationID;
	private Object mActionType;
	private String mCompanyID;
	private String mLocationName;
	private int mNoInSession;


	public TransferLocation(FATransferSession fATransferSession) {
		throw new UnsupportedOperationException("TransferLocation.<init>");
	}

	public String getLocationID() {
		return mLocationID;
	}

	public void setActionType(Object object) {
		mActionType = object;
	}

	public void setCompanyID(String string) {
		mCompanyID = string;
	}

	public void setLocationID(String string) {
		mLocationID = string;
	}

	public void setLocationName(String string) {
		mLocationName = string;
	}

	public void setNoInSession(int iValue) {
		mNoInSession = iValue;
	}
}
