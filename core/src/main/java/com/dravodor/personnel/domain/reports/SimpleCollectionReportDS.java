package com.dravodor.personnel.domain.reports;

import com.dravodor.personnel.domain.employee.JournalizeBean;
import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.List;

public class SimpleCollectionReportDS {
	public SimpleCollectionReportDS() {
	}

	public SimpleCollectionReportDS(List<JournalizeBean> list, PCompany pCompany) {
	}
}
