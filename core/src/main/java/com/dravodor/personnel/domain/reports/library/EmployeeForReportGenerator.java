package com.dravodor.personnel.domain.reports.library;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportRespectValuateEnum;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.ReportThirdFilterStruct;
import com.dravodor.personnel.framework.ISpecialAccessPersistencyContext;
import java.util.Date;
import java.util.List;

public class EmployeeForReportGenerator {
	public EmployeeForReportGenerator() {
	}

	public EmployeeForReportGenerator(ISpecialAccessPersistencyContext iSpecialAccessPersistencyContext, ReportFirstFilterStruct reportFirstFilterStruct, ReportSecondFilterStruct[] reportSecondFilterStructs, ReportThirdFilterStruct reportThirdFilterStruct, ReportSortStruct[] reportSortStructs, Date date, Date date2, Date date3, List<String> list) {
	}

	public EmployeeForReportGenerator(ISpecialAccessPersistencyContext iSpecialAccessPersistencyContext, ReportFirstFilterStruct reportFirstFilterStruct, ReportSecondFilterStruct[] reportSecondFilterStructs, ReportThirdFilterStruct reportThirdFilterStruct, ReportSortStruct[] reportSortStructs, Date date, Date date2, Date date3, List<String> list, ReportRespectValuateEnum reportRespectValuateEnum, ProgressBarUpdater progressBarUpdater) {
	}

	public EmployeeForReportGenerator(ISpecialAccessPersistencyContext iSpecialAccessPersistencyContext, ReportFirstFilterStruct reportFirstFilterStruct, ReportSecondFilterStruct[] reportSecondFilterStructs, ReportThirdFilterStruct reportThirdFilterStruct, ReportSortStruct[] reportSortStructs, Date date, Date date2, Date date3, Date date4, Date date5, List<String> list, ReportRespectValuateEnum reportRespectValuateEnum) {
	}

	public EmployeeForReportGenerator(ISpecialAccessPersistencyContext iSpecialAccessPersistencyContext, Object aobject, Object aobject2, Object aobject3, ReportSortStruct[] reportSortStructs, Date date, Object aobject4, Object aobject5, List<String> list, ProgressBarUpdater progressBarUpdater) {
	}

	public EmployeeForReport[] getEmployeesForReport() {
		return null;
	}

	public boolean isSuperiorForConsolidation() {
		return false;
	}

	public PCompany getPCompany() {
		return null;
	}

	public Object getPCompanyForSettings() {
		return null;
	}

	public PCompany getPCompanyForFoundations() {
		return null;
	}

	public static EmployeeForReport createNew(EmployeeForReport employeeForReport) {
		return null;
	}

	public String getForValidFromDate() {
		return null;
	}

	public static Object getPCompanies(PCompany pCompany) {
		return null;
	}
}
