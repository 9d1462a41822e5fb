/*
 * Keeps a master-data file (Stammdatendatei) and a progress bar, both handed in at construction,
 * for an import of employment offices; getCreated returns the text held in mCreated.
 */
package com.dravodor.personnel.domain.global.employmentoffice;

import com.dravodor.personnel.domain.global.masterdata.Stammdatendatei;
import com.dravodor.personnel.domain.reports.masterdataimport.MasterDataImportProgressBar;

public class EmploymentOfficeXmlImport {
	private Stammdatendatei mStammdatendatei;
	private MasterDataImportProgressBar mProgressBar;
	private String mCreated;

	public EmploymentOfficeXmlImport(Stammdatendatei stammdatendatei, MasterDataImportProgressBar progressBar) {
		mStammdatendatei = stammdatendatei;
		mProgressBar = progressBar;
	}

	public void importXml() {
		throw new UnsupportedOperationException("EmploymentOfficeXmlImport.importXml is not implemented");
	}

	public String getCreated() {
		return mCreated;
	}
}
