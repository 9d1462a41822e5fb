package com.dravodor.transfer.domain.assetaccounting.additionaltext;

import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;

public class TransferAdditionalText {
	private String mFixedAsset;
	private String mCompanyID;
	private int mNoInSession;
	private Object mOrder;
	private String mText;


	public TransferAdditionalText(FATransferSession fATransferSession) {
		throw new UnsupportedOperationException("TransferAdditionalText.<init>");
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

	public void setOrder(Object object) {
		mOrder = object;
	}

	public void setText(String string) {
		mText = string;
	}
}
