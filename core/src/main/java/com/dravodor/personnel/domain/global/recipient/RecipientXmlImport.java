/*
 * Holds the master-data file and the progress bar given to the constructor for a recipient import.
 * It exposes the created and updated texts through getters, which return null while unset.
 */
package com.dravodor.personnel.domain.global.recipient;

import com.dravodor.personnel.domain.global.masterdata.Stammdatendatei;
import com.dravodor.personnel.domain.reports.masterdataimport.MasterDataImportProgressBar;

public class RecipientXmlImport {
	private Stammdatendatei mStammdatendatei;
	private MasterDataImportProgressBar mProgressBar;
	private String mCreated;
	private String mUpdated;

	public RecipientXmlImport(Stammdatendatei stammdatendatei, MasterDataImportProgressBar progressBar) {
		mStammdatendatei = stammdatendatei;
		mProgressBar = progressBar;
	}

	public void importXml() {
		throw new UnsupportedOperationException("RecipientXmlImport.importXml is not implemented");
	}

	public String getCreated() {
		return mCreated;
	}

	public String getUpdated() {
		return mUpdated;
	}
}
