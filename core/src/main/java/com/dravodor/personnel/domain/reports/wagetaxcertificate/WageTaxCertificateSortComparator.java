/*
 * Orders employees by each sort level in array order, using the key or the description of its
 * criterion, then by company key, and last by personnel number compared as a number. Null strings
 * compare as empty and so sort before any non-empty value.
 */
package com.dravodor.personnel.domain.reports.wagetaxcertificate;

import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import java.util.Comparator;

/**
 * Orders the employees of the wage tax certificates by the report's sort levels (key or
 * description of each criterion), then by company and personnel number.
 */
public class WageTaxCertificateSortComparator implements Comparator<EmployeeForReport> {

	/**
	 * Kept as given; the no-argument constructor passes an empty array, which skips straight to
	 * company and personnel number.
	 */
	private final ReportSortStruct[] mSorts;

	public WageTaxCertificateSortComparator() {
		this(new ReportSortStruct[0]);
	}

	public WageTaxCertificateSortComparator(ReportSortStruct[] sorts) {
		mSorts = sorts;
	}

	@Override
	public int compare(EmployeeForReport a, EmployeeForReport b) {
		for (ReportSortStruct sort : mSorts) {
			// The first level that differs decides; later levels only break ties.
			int result = compareStrings(value(sort, a), value(sort, b));
			if (result != 0) {
				return result;
			}
		}
		int result = compareStrings(a.getPCompanyKey(), b.getPCompanyKey());
		// Parsing as long puts "9" before "10"; a null or non-numeric personnel number makes
		// Long.parseLong throw a NumberFormatException.
		return result != 0 ? result
				: Long.compare(Long.parseLong(a.getPersonnelNumber()), Long.parseLong(b.getPersonnelNumber()));
	}

	private static int compareStrings(String a, String b) {
		// Missing values compare as "", so they sort first; the comparison is String.compareTo,
		// which is case-sensitive.
		return (a == null ? "" : a).compareTo(b == null ? "" : b);
	}

	private static String value(ReportSortStruct sort, EmployeeForReport e) {
		switch (sort.criteria) {
		case SCE_pcompany:
			return sort.key ? e.getPCompanyKey() : e.getPCompanyDescription();
		case SCE_employee:
			// Left-padding with blanks to width 10 makes the string order follow the numeric
			// order, e.g. "         9" before "        10"; a number longer than 10 characters is
			// not padded. The description form is "surname, firstname", and a null part appears as
			// "null".
			return sort.key ? String.format("%10s", e.getPersonnelNumber()) : e.getSurname() + ", " + e.getFirstname();
		case SCE_plant:
			return sort.key ? e.getPlantKey() : e.getPlantDescription();
		case SCE_employeeCircle:
			return sort.key ? e.getEmployeeCircleKey() : e.getEmployeeCircleDescription();
		case SCE_employeeGroup:
			return sort.key ? e.getEmployeeGroupKey() : e.getEmployeeGroupDescription();
		case SCE_employeeFunction:
			return sort.key ? e.getEmployeeFunctionKey() : e.getEmployeeFunctionDescription();
		case SCE_costCenter:
			return sort.key ? e.getCostCenterKey() : e.getCostCenterDescription();
		case SCE_costUnit:
			return sort.key ? e.getCostUnitKey() : e.getCostUnitDescription();
		case SCE_department:
			return sort.key ? e.getDepartmentKey() : e.getDepartmentDescription();
		case SCE_orgUnit:
			return sort.key ? e.getOrgUnitKey() : e.getOrgUnitDescription();
		case SCE_personInCharge1:
			return sort.key ? e.getPersonInCharge1Key() : e.getPersonInCharge1Description();
		// Every criterion not named above falls to person in charge 2.
		default:
			return sort.key ? e.getPersonInCharge2Key() : e.getPersonInCharge2Description();
		}
	}
}
