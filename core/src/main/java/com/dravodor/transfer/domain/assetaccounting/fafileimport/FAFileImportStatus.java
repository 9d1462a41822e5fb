/*
 * Counts, once when it is built, how many records of each of the six kinds the session marked
 * imported and how many it marked failed, and keeps them in a result struct. Marks the session
 * sets later do not change these numbers, so the object must be built after the import methods
 * have run.
 */
package com.dravodor.transfer.domain.assetaccounting.fafileimport;

import com.dravodor.assetaccounting.fafileimport.FAFileImportResultStruct;
import com.dravodor.transfer.domain.assetaccounting.additionaltext.TransferAdditionalText;
import com.dravodor.transfer.domain.assetaccounting.fatransaction.TransferFATransaction;
import com.dravodor.transfer.domain.assetaccounting.fixedasset.TransferFixedAsset;
import com.dravodor.transfer.domain.assetaccounting.location.TransferLocation;
import com.dravodor.transfer.domain.assetaccounting.person.TransferPerson;
import com.dravodor.transfer.domain.assetaccounting.project.TransferProject;
import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;

/** The outcome of an import session: per kind of record, how many were imported and how many failed. */
public class FAFileImportStatus {
	/**
	 * Filled only by the constructor; getImportStatus hands out this same object, not a copy, so a
	 * change made by the caller shows in later calls.
	 */
	private final FAFileImportResultStruct mImportStatus = new FAFileImportResultStruct();

	public FAFileImportStatus(FATransferSession session) {
		// Fields come in pairs per kind, imported then failed, in the struct's own spelling.
		mImportStatus.fixedAssetsSuccessfullImported = session.countImported(TransferFixedAsset.class);
		mImportStatus.fixedAssetsUnsuccessfullImported = session.countFailed(TransferFixedAsset.class);
		mImportStatus.transactionsSuccessfullImported = session.countImported(TransferFATransaction.class);
		mImportStatus.transactionsUnsuccessfullImported = session.countFailed(TransferFATransaction.class);
		mImportStatus.locationsSuccessfullImported = session.countImported(TransferLocation.class);
		mImportStatus.locationsUnsuccessfullImported = session.countFailed(TransferLocation.class);
		mImportStatus.projectsSuccessfullImported = session.countImported(TransferProject.class);
		mImportStatus.projectsUnsuccessfullImported = session.countFailed(TransferProject.class);
		mImportStatus.personsSuccessfullImported = session.countImported(TransferPerson.class);
		mImportStatus.personsUnsuccessfullImported = session.countFailed(TransferPerson.class);
		mImportStatus.textsSuccessfullImported = session.countImported(TransferAdditionalText.class);
		mImportStatus.textsUnsuccessfullImported = session.countFailed(TransferAdditionalText.class);
	}

	public FAFileImportResultStruct getImportStatus() {
		return mImportStatus;
	}
}
