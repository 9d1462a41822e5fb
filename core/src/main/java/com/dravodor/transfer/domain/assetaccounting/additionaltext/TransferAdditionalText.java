/*
 * Holds one additional-text record of a fixed asset import: the asset and company codes, the
 * record's number in the session, an order and the text.
 */
package com.dravodor.transfer.domain.assetaccounting.additionaltext;

import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;

public class TransferAdditionalText {
	private String mFixedAsset;
	private String mCompanyID;
	private int mNoInSession;
	private int mOrder;
	private String mText;


	private final FATransferSession mSession;

	/** a record read in the import session; it registers itself there */
	public TransferAdditionalText(FATransferSession session) {
		mSession = session;
		// Registration happens before any setter runs, so the session holds the record while its
		// fields are still empty. A null session fails here with a NullPointerException.
		session.addRecord(this);
	}

	public FATransferSession getSession() {
		return mSession;
	}

	public String getFixedAsset() {
		return mFixedAsset;
	}

	public void setCompanyID(String string) {
		mCompanyID = string;
	}

	public void setFixedAsset(String string) {
		mFixedAsset = string;
	}

	public void setNoInSession(int iValue) {
		mNoInSession = iValue;
	}

	public void setOrder(int object) {
		mOrder = object;
	}

	public void setText(String string) {
		mText = string;
	}
	public String getCompanyID() {
		return mCompanyID;
	}

	public int getNoInSession() {
		return mNoInSession;
	}

	public int getOrder() {
		return mOrder;
	}

	public String getText() {
		return mText;
	}
}
