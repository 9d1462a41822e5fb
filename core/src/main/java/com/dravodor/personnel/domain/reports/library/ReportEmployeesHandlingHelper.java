package com.dravodor.personnel.domain.reports.library;

import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.personnel.persistency.global.lumpsumitaxall.LumpsumitaxallContainer;
import com.dravodor.personnel.persistency.global.socialinsurance.SocialinsuranceContainer;
import java.util.Date;
import java.util.List;

public class ReportEmployeesHandlingHelper {
	public static Date getRetroactiveCorrectionDate(String[] strings, Date date, Date date2, Date date3) {
		return null;
	}

	public static Date getDateOfEntry(String string, Date date, Date date2) {
		return null;
	}

	public static List<String> getOidUniqueOidEmployeeList(EmployeeForReport[] employeeForReports) {
		return null;
	}

	public static HealthFundTP[] getHealthFundsTP(String string, Date date, Date date2, Date date3) {
		return null;
	}

	public static List<LumpsumitaxallContainer> getLumpsumiTaxallLi(Date date, Date date2) {
		return null;
	}

	public static List<SocialinsuranceContainer> getGlobalSocialInsuranceLi(Date date, Date date2, Date date3) {
		return null;
	}

	public static List<ValuepositionContainer> getValuePositionsLi(String string, String[] strings, Date date, Date date2, Date date3) {
		return null;
	}

	public static HealthFundTP[] getHealthFundsTP(Object aobject, Date date, Date date2, Date date3) {
		return null;
	}

	public static List<ValuepositionContainer> getValuePositionsLi(Object q1390, String[] strings, Date date, Date date2, Date date3) {
		return null;
	}
}
