package com.dravodor.transfer.domain.assetaccounting.fafileimport;

import com.dravodor.assetaccounting.fafileimport.FAFileImportResultStruct;
import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;

public class FAFileImportStatus {
	private FAFileImportResultStruct mImportStatus;


	public FAFileImportStatus(FATransferSession fATransferSession) {
		throw new UnsupportedOperationException("FAFileImportStatus.<init>");
	}

	public FAFileImportResultStruct getImportStatus() {
		return mImportStatus;
	}
}
