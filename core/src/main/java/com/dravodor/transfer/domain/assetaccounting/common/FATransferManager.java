package com.dravodor.transfer.domain.assetaccounting.common;

import com.dravodor.base.service.TransactionStatusHolder;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;

public class FATransferManager {

	public void importFATransactionSession(FATransferSession fATransferSession, TransactionStatusHolder transactionStatusHolder, ReportFileStructCallback reportFileStructCallback, String string) {
		throw new UnsupportedOperationException("FATransferManager.importFATransactionSession");
	}

	public void importFixedAssetSession(FATransferSession fATransferSession, TransactionStatusHolder transactionStatusHolder, ReportFileStructCallback reportFileStructCallback, String string) {
		throw new UnsupportedOperationException("FATransferManager.importFixedAssetSession");
	}
}
