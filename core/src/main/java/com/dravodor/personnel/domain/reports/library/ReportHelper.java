package com.dravodor.personnel.domain.reports.library;

import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.domain.reports.ReportThirdFilterStruct;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ReportHelper {
	public Date getCalculationStartDate(CompanyFoundations companyFoundations) {
		return null;
	}

	public static List<String[]> createArrayListByMaxNumbers(String[] strings, int iValue) {
		return null;
	}

	public static Object toCurrencyFormat(BigDecimal bigDecimal) {
		return null;
	}

	public static Object getLogoOfCompany(String string, Date date, Date date2) {
		return null;
	}

	public static String getMonthDescription(int iValue) {
		return null;
	}

	public static String removeZeroFromLeft(String string) {
		return null;
	}

	public static Iterator<String> getIteratorFromHashMap(Set<String> set) {
		return null;
	}

	public static Object toCurrencyFormatIfNullString(BigDecimal bigDecimal) {
		return null;
	}

	public static String getPaymentSessionName(String string, String string2) {
		return null;
	}

	public static Object toCurrencyFormatSeperatedCents(BigDecimal bigDecimal) {
		return null;
	}

	public static String toIbanFormat(String string) {
		return null;
	}

	public static void reportsCheckUserValidDate(Date date, Date date2, ReportFirstFilterStruct reportFirstFilterStruct, ReportSecondFilterStruct[] reportSecondFilterStructs, ReportThirdFilterStruct reportThirdFilterStruct) {
	}

	public static String getMonthDescriptionShort(int iValue) {
		return null;
	}

	public Object getRueckrechnungssperre(int iValue) {
		return null;
	}

	public String getReasonForTransferU1(Employment employment) {
		return null;
	}

	public String getReasonForTransferU2BT(Employment employment) {
		return null;
	}

	public String getReasonForTransferU2ZU(Employment employment) {
		return null;
	}

	public static Object toCurrencyFormatIfNullString(Object aobject) {
		return null;
	}

	public static Object getOidPcompany(Object aobject, Object aobject2, Object aobject3) {
		return null;
	}

	public static String toIbanFormat(Object q1062) {
		return null;
	}

	public static Object changeToCompare(String string) {
		return null;
	}
}
