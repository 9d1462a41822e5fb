package com.dravodor.personnel.domain.reports.wagetaxperemployee;

import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.ReportThirdFilterStruct;
import com.dravodor.personnel.domain.reports.wagetax.RetroActiveTreatmentEnum;
import com.dravodor.personnel.framework.ISpecialAccessPersistencyContext;
import com.dravodor.serverbase.query.AllCallback;
import java.util.Date;
import java.util.List;

public class WageTaxPerEmployeeReportDataSource {
	public WageTaxPerEmployeeReportDataSource() {
	}

	public WageTaxPerEmployeeReportDataSource(AllCallback allCallback, ISpecialAccessPersistencyContext iSpecialAccessPersistencyContext, ReportFirstFilterStruct reportFirstFilterStruct, ReportSecondFilterStruct[] reportSecondFilterStructs, ReportThirdFilterStruct reportThirdFilterStruct, ReportSortStruct[] reportSortStructs, Date date, Date date2, boolean bValue, boolean bValue2, boolean bValue3, RetroActiveTreatmentEnum retroActiveTreatmentEnum, List<String> list, ProgressBarUpdater progressBarUpdater) {
	}

	public void delete() {
	}

	public String getTaxOfficeByKey(String string) {
		return null;
	}

	public Object getLongDescription() {
		return null;
	}
}
