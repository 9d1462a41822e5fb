package com.dravodor.personnel.servantimpl.global.healthfund;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.global.healthfund.itsg.xml.ItsgXmlImport;
import com.dravodor.personnel.domain.global.masterdata.Stammdatendatei;
import com.dravodor.personnel.domain.reports.masterdataimport.MasterDataImportProgressBar;

public class HealthFundServantImpl {

	/**
	 * Imports the health funds (Einzugsstellen) of the master data file with their tariff periods
	 * from twelve months back on.
	 *
	 * @return Summary for the import report
	 */
	public String importStammdatendatei(Stammdatendatei stammdatendatei, MasterDataImportProgressBar progressBar) throws BusinessDomainException {
		// The cut-off follows the day of the run, so a later rerun may import fewer tariff
		// periods.
		ItsgXmlImport itsgImport = new ItsgXmlImport(stammdatendatei, DateHelper.addMonths(DateHelper.today(), -12));
		itsgImport.create(progressBar);
		// The counts are read after create; the report text is German.
		return itsgImport.getCreated() + " Krankenkassen mit " + itsgImport.getCreatedTP() + " Tarifzeiträumen angelegt.";
	}
}
