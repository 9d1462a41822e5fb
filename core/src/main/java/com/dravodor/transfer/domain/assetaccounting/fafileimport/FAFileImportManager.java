package com.dravodor.transfer.domain.assetaccounting.fafileimport;

import com.dravodor.base.service.TransactionStatusHolder;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;

public class FAFileImportManager {

	public FAFileImportManager(TransactionStatusHolder transactionStatusHolder, ReportFileStructCallback reportFileStructCallback, Language language) {
		throw new UnsupportedOperationException("FAFileImportManager.<init>");
	}

	public void importLocationSessionWithProgressBar(FATransferSession fATransferSession) {
		throw new UnsupportedOperationException("FAFileImportManager.importLocationSessionWithProgressBar");
	}

	public void importPersonSessionWithProgressBar(FATransferSession fATransferSession) {
		throw new UnsupportedOperationException("FAFileImportManager.importPersonSessionWithProgressBar");
	}

	public void importProjectSessionWithProgressBar(FATransferSession fATransferSession) {
		throw new UnsupportedOperationException("FAFileImportManager.importProjectSessionWithProgressBar");
	}

	public void importTextSessionWithProgressBar(FATransferSession fATransferSession) {
		throw new UnsupportedOperationException("FAFileImportManager.importTextSessionWithProgressBar");
	}
}
