package com.dravodor.personnel.domain.reports.wagetaxperemployee;

import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.library.ReportEmployeesHandlingHelper;
import java.util.Date;

/**
 * Decides how often the beans of an employee month are collected: twice when the month holds
 * chamber contributions (Kammerbeitrag Bremen/Saarland), which are reported in a bean of their
 * own, otherwise once.
 */
public class WageTaxPerEmployeeHelper {

	/** Value types of the chamber contributions: Bremen, Saarland. */
	public static final String[] KAMMERBEITRAG_VALUETYPENUMBERS = { "250510", "250610" };

	private final Date mForEffectiveDate;

	public WageTaxPerEmployeeHelper(Date forEffectiveDate) {
		mForEffectiveDate = forEffectiveDate;
	}

	/**
	 * Returns 1 or 2. It is 2 when any chamber contribution position of the month is known on the
	 * effective date.
	 */
	public int getRunIndex(EmployeeForReport employee, Date monthFrom, Date monthUntil) {
		return ReportEmployeesHandlingHelper.getValuePositionsLi(employee.getOidEmployee(),
				KAMMERBEITRAG_VALUETYPENUMBERS, mForEffectiveDate, monthFrom, monthUntil).isEmpty() ? 1 : 2;
	}

	/**
	 * Must hold the same numbers as KAMMERBEITRAG_VALUETYPENUMBERS, which keeps them as strings
	 * for the query.
	 */
	public static boolean isKammerbeitrag(int valueTypeNumber) {
		return valueTypeNumber == 250510 || valueTypeNumber == 250610;
	}
}
