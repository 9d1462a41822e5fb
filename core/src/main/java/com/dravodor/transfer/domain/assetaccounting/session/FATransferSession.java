package com.dravodor.transfer.domain.assetaccounting.session;

import com.dravodor.framework.transfer.SessionTypeEnum;

public class FATransferSession {
	private String mImportApplication;
	private int mItemsContained;


	public FATransferSession(SessionTypeEnum sessionTypeEnum, boolean bValue) {
		throw new UnsupportedOperationException("FATransferSession.<init>");
	}

	public void setImportApplication(String string) {
		mImportApplication = string;
	}

	public void setItemsContained(int iValue) {
		mItemsContained = iValue;
	}
}
