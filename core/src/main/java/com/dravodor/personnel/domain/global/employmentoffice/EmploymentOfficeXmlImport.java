package com.dravodor.personnel.domain.global.employmentoffice;

import com.dravodor.personnel.domain.global.masterdata.Stammdatendatei;
import com.dravodor.personnel.domain.reports.masterdataimport.MasterDataImportProgressBar;

public class EmploymentOfficeXmlImport {
	private Stammdatendatei mArg0_0;
	private MasterDataImportProgressBar mArg0_1;
	private String mCreated;

	public EmploymentOfficeXmlImport(Stammdatendatei p0, MasterDataImportProgressBar p1) {
		mArg0_0 = p0;
		mArg0_1 = p1;
	}

	public void importXml() {
		throw new UnsupportedOperationException("EmploymentOfficeXmlImport.importXml is not implemented");
	}

	public String getCreated() {
		return (String) mCreated;
	}
}
