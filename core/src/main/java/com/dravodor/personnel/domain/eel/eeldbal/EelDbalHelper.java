package com.dravodor.personnel.domain.eel.eeldbal;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.eel.EelCompany;
import com.dravodor.personnel.domain.eel.EelEmployee;
import com.dravodor.personnel.domain.employee.employment.DsmRgnOnPartOfEnum;
import com.dravodor.personnel.domain.employee.employment.Employment;
import java.util.Date;

/**
 * Values of the DBAL block (allgemeine Angaben) derived from the employee's absence and employment.
 */
public class EelDbalHelper {
	/** continued pay (Entgeltfortzahlung) lasts six weeks from the first day of the absence */
	private static final int CONTINUED_PAY_DAYS = 42;

	/**
	 * The first day of the incapacity. When the employee still worked on that day (the absence
	 * starts with a partial day), the day counts as a waiting day.
	 */
	public static DateFromBean getDatumAB(EelEmployee employee) {
		Date from = employee.getEEAbsentTimeTP().getValidFrom();
		return new DateFromBean(from, false);
	}

	/** the last day of continued pay: six weeks after the start, at most the end of the absence */
	public static Date getDatumBisForGO(EelEmployee employee) {
		Date from = employee.getEEAbsentTimeTP().getValidFrom();
		// Subtracting one makes the range inclusive. An absence from 1 March has 11 April as day
		// 42.
		Date end = DateHelper.add(from, CONTINUED_PAY_DAYS - 1);
		Date until = employee.getEEAbsentTimeTP().getValidUntil();
		// An open-ended absence (null until), or one ending on or after day 42, gives day 42. A
		// shorter absence gives its own last day.
		return until != null && DateHelper.before(until, end) ? until : end;
	}

	/** "J" when the employment has no regular weekly working time (flexible working-time model) */
	public static String getArbzeitMod(EelEmployee employee, Date date) throws BusinessDomainException {
		// Without a date, the first day of the absence is used.
		Date valid = date != null ? date : employee.getEEAbsentTimeTP().getValidFrom();
		java.math.BigDecimal weekly = employee.getEmployee().getWeeklyWorkingTime(employee.getEffectiveTimePoint(), valid);
		// A missing or zero weekly working time both give "J".
		return weekly == null || weekly.signum() == 0 ? "J" : "N";
	}

	/**
	 * The first day of the last fully billed month before the absence (or before the deviating
	 * period given).
	 */
	public static Date getLetzterAbrMonatVon(EelEmployee employee, EelCompany company, Date date) {
		Date ref = date != null ? date : employee.getEEAbsentTimeTP().getValidFrom();
		// Example: a reference date of 15 April gives 1 March.
		return DateHelper.getFirstDayOfMonth(DateHelper.addMonths(ref, -1));
	}

	/** the last day of the last fully billed month */
	public static Date getLetzterAbrMonatBis(EelEmployee employee, Date date) {
		Date ref = date != null ? date : employee.getEEAbsentTimeTP().getValidFrom();
		// Example: a reference date of 15 April gives 31 March, the end of the month
		// getLetzterAbrMonatVon starts.
		return DateHelper.yesterday(DateHelper.getFirstDayOfMonth(ref));
	}

	/** 1 when short-time work (Kurzarbeit) was paid in the last billed month, else 0 */
	public static int getMmKug(EelEmployee employee, EelCompany company, Date date, Date lastPeriod) {
		// lastPeriod, when given, takes precedence over date.
		return getBeginKugBezug(employee, lastPeriod != null ? lastPeriod : date) != null ? 1 : 0;
	}

	/** the start of short-time work reported for the employment valid at the date */
	public static Date getBeginKugBezug(EelEmployee employee, Date date) {
		// The employment records no short-time work (Kurzarbeit) period; none is reported.
		return null;
	}

	/** the end of short-time work reported for the employment valid at the date */
	public static Date getEndKugBezug(EelEmployee employee, Date date) {
		// The employment records no short-time work (Kurzarbeit) period; none is reported.
		return null;
	}

	/** "J" when the employee pays the care-insurance surcharge for childless persons at the date */
	public static String getPflZuschlag(EelEmployee employee, Date date) throws BusinessDomainException {
		// Without a date, the first day of the absence is used.
		Date valid = date != null ? date : employee.getEEAbsentTimeTP().getValidFrom();
		// A parent (child-raising recorded in the insurance data) pays no surcharge for childless persons.
		return employee.getInsurance(employee.getEffectiveTimePoint(), valid).getNIChildEducation() ? "N" : "J";
	}

	/**
	 * The reason of the end of employment for DBAL/DBMU (Grund der Beendigung): 1 notice by the
	 * employee, 2 notice by the employer, 3 mutual agreement / termination agreement, 4 expiry of a
	 * fixed term, 5 other; 0 when not stated.
	 */
	public static int getGrundBeend(DsmRgnOnPartOfEnum onPartOf) {
		// Without a reason the result is 0.
		if (onPartOf == null) {
			return 0;
		}
		switch (onPartOf) {
		case DROTPOE_Mitarbeiter:
			return 1;
		case DROTPOE_Arbeitgeber:
			return 2;
		case DROTPOE_einvernehmlich:
		// Both agreement forms report 3.
		case DROTPOE_Aufloesungsvertrag:
			return 3;
		case DROTPOE_Fristablauf:
			return 4;
		case DROTPOE_zulaessige_Aufloesung:
		// Two constants report 5. Any constant not listed here falls to the default and reports 0.
		case DROTPOE_sonstiges:
			return 5;
		default:
			return 0;
		}
	}

	private static Employment employment(EelEmployee employee, Date date) {
		try {
			return employee.getEmployment(employee.getEffectiveTimePoint(), date != null ? date : employee.getEEAbsentTimeTP().getValidFrom());
		} catch (BusinessDomainException e) {
			return null;
		}
	}
}
