package com.dravodor.personnel.domain.reports.wagetaxcertificate;

import com.dravodor.personnel.domain.employee.carriedforward.entry.EECarriedForwardOfEntry;
import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import java.util.Date;
import java.util.List;

public class WageTaxCertificateSubReport {
	public void add(List<TaxContainer> list, Date date, Date date2, Date date3, boolean bValue, Date date4, LStBMonate lStBMonate) {
	}

	public void add(EECarriedForwardOfEntry eECarriedForwardOfEntry) {
	}

	public Object getSubReportList() {
		return null;
	}
}
