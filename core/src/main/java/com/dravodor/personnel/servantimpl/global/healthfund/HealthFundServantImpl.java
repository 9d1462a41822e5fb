package com.dravodor.personnel.servantimpl.global.healthfund;

import com.dravodor.personnel.domain.global.masterdata.Stammdatendatei;
import com.dravodor.personnel.domain.reports.masterdataimport.MasterDataImportProgressBar;

public class HealthFundServantImpl {
	public static Object importStammdatendatei(Stammdatendatei p0, MasterDataImportProgressBar p1) {
		throw new UnsupportedOperationException("HealthFundServantImpl.importStammdatendatei is not implemented");
	}
}
