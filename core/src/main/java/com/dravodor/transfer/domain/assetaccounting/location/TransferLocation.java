/*
 * Holds one location record of the fixed asset transfer import: its ID, name, owning company,
 * action type and position number, stored as set without checks. Building the record appends it to
 * the session's list, where getRecords(TransferLocation.class) finds it in building order.
 */
package com.dravodor.transfer.domain.assetaccounting.location;

import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;

public class TransferLocation {
	private String mLocationID;
	/**
	 * This is the ActionTypeEnum of the accounting transfer package, not the personal account one
	 * used by the fixed asset records.
	 */
	private com.dravodor.accounting.transfer.ActionTypeEnum mActionType;
	private String mCompanyID;
	private String mLocationName;
	private int mNoInSession;


	private final FATransferSession mSession;

	/** a record read in the import session; it registers itself there */
	public TransferLocation(FATransferSession session) {
		mSession = session;
		session.addRecord(this);
	}

	public FATransferSession getSession() {
		return mSession;
	}

	public String getLocationID() {
		return mLocationID;
	}

	public void setActionType(com.dravodor.accounting.transfer.ActionTypeEnum object) {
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
	public com.dravodor.accounting.transfer.ActionTypeEnum getActionType() {
		return mActionType;
	}

	public String getCompanyID() {
		return mCompanyID;
	}

	public String getLocationName() {
		return mLocationName;
	}

	public int getNoInSession() {
		return mNoInSession;
	}
}
