package com.dravodor.personnel.framework.checkup;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFund;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundFilterStruct;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundTP;
import com.dravodor.personnel.domain.assignments.pcompanyzvk.AssignmentPCompanyZVKTP;
import com.dravodor.personnel.domain.global.recipient.Recipient;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.personnel.domain.employee.SexEnum;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * These are static form checks. The void methods throw a BusinessDomainException on failure; the
 * check... methods return whether the assignment exists.
 */
public class CheckUp {
	/** whether the sex is male */
	public static boolean isMale(SexEnum sex) {
		return sex == SexEnum.SE_MAENNLICH;
	}

	/** whether the sex is female */
	public static boolean isFemale(SexEnum sex) {
		return sex == SexEnum.SE_WEIBLICH;
	}

	/** whether the sex is diverse */
	public static boolean isDivers(SexEnum sex) {
		return sex == SexEnum.SE_DIVERS;
	}

	/** whether the sex is not given (unknown or not set) */
	public static boolean isUnkown(SexEnum sex) {
		// Only this test counts null as a match. The other three return false for null.
		return sex == null || sex == SexEnum.SE_UNBESTIMMT;
	}

	/**
	 * A long description may hold letters, digits, punctuation, blanks and line breaks, but no other
	 * control characters.
	 */
	public static void checkLongDescription(String text, String field) throws BusinessDomainException {
		if (text == null) {
			return;
		}
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			// Line breaks and tabs pass, and any other ISO control character fails. Null text is
			// not checked.
			if (Character.isISOControl(ch) && ch != '\n' && ch != '\r' && ch != '\t') {
				throw FrameWorkExceptionMapper.makeLongDescriptionFormatDomainException(field);
			}
		}
	}

	/** a company number (Betriebsnummer) has eight digits */
	public static void stdCompanyNumberCheckup(String companyNumber) throws BusinessDomainException {
		if (StringMapper.isNullString(companyNumber)) {
			return;
		}
		// The pattern must match the whole string and the number is not trimmed, so surrounding
		// blanks fail. "12345678" passes.
		if (!companyNumber.matches("\\d{8}")) {
			throw FrameWorkExceptionMapper.makeInputNotValidDomainException("Betriebsnummer " + companyNumber);
		}
	}

	/** weights of the first twelve digits of a pension insurance number (letter as two digits) for its check digit */
	private static final int[] SV_NUMBER_WEIGHTS = { 2, 1, 2, 5, 7, 1, 2, 1, 2, 1, 2, 1 };

	/**
	 * The pension insurance number (Versicherungsnummer): two digits area number, birth date DDMMYY, the first
	 * letter of the birth name, two digits serial number and a check digit. For the check digit the letter
	 * becomes its two-digit position in the alphabet; the first twelve digits are multiplied by 2 1 2 5 7 1 2 1
	 * 2 1 2 1, the digit sums of the products are added, and the sum modulo 10 is the check digit.
	 */
	public static void socialInsuranceNumberCheckup(Insurance insurance) throws BusinessDomainException {
		// The number is trimmed and upper-cased, so a lower-case letter passes.
		String number = insurance.getInsuranceNo().trim().toUpperCase();
		// Day 01 to 31 and month 01 to 12 are checked by range only, not against the calendar.
		if (!number.matches("\\d{2}(0[1-9]|[12]\\d|3[01])(0[1-9]|1[0-2])\\d{2}[A-Z]\\d{3}")) {
			throw FrameWorkExceptionMapper.makeInputNotValidDomainException("Versicherungsnummer " + number);
		}
		// 'A' gives 1 and 'M' gives 13. With the padding zero the letter adds two digits, which
		// makes twelve digits before the check digit at position 11.
		int letter = number.charAt(8) - 'A' + 1;
		String digits = number.substring(0, 8) + (letter < 10 ? "0" : "") + letter + number.substring(9, 11);
		int sum = 0;
		for (int i = 0; i < SV_NUMBER_WEIGHTS.length; i++) {
			int product = (digits.charAt(i) - '0') * SV_NUMBER_WEIGHTS[i];
			// The largest product is 9 times 7, which is 63 and adds 6 + 3 = 9. A digit 8 with
			// weight 7 gives 56, which adds 11.
			sum += product / 10 + product % 10;
		}
		if (sum % 10 != number.charAt(11) - '0') {
			throw FrameWorkExceptionMapper.makeInputNotValidDomainException("Versicherungsnummer " + number);
		}
	}

	/** the process number (Aktenzeichen) has at most 20 characters and no control characters */
	public static void ProcessNoCheckup(Insurance insurance) throws BusinessDomainException {
		String processNo = insurance.getProcessNo();
		// The length is counted untrimmed, and an empty number passes.
		boolean valid = processNo.length() <= 20;
		for (int i = 0; valid && i < processNo.length(); i++) {
			valid = !Character.isISOControl(processNo.charAt(i));
		}
		if (!valid) {
			throw FrameWorkExceptionMapper.makeInputNotValidDomainException("Aktenzeichen " + processNo);
		}
	}

	/** the pension recipient (ZVK) is assigned to the employee's plant or company at the given time points */
	public static boolean checkRecipientAssignment(Employee employee, Recipient recipient, Date effectiveTimePoint, Date validTimePoint)
			throws BusinessDomainException {
		Plant plant = employee.getAppurtenantPlant(effectiveTimePoint, validTimePoint);
		return AssignmentPCompanyZVKTP.getAssignmentZVKTP(recipient, employee.getPCompany(), plant, effectiveTimePoint, validTimePoint) != null;
	}

	/**
	 * The health fund is assigned to the employee's plant itself at the given time points (without a plant:
	 * to the company itself).
	 */
	public static boolean checkHealthFundAssignmentToPlant(Employee employee, HealthFund healthFund, Date effectiveTimePoint,
			Date validTimePoint) throws BusinessDomainException {
		// Without a fund the result is false rather than an exception.
		if (healthFund == null) {
			return false;
		}
		Plant plant = employee.getAppurtenantPlant(effectiveTimePoint, validTimePoint);
		return AssignmentPCompanyHealthFund.getAssignmentPCompanyHealthFunds(new AssignmentPCompanyHealthFundFilterStruct[] {
				new AssignmentPCompanyHealthFundFilterStruct(employee.getPCompany().getObjectid(), plant == null ? "" : plant.getObjectid(),
						healthFund.getObjectid()) }, null, effectiveTimePoint, validTimePoint).length > 0;
	}

	/**
	 * The health fund is assigned at the given time points to the employee's plant, or to the company when the
	 * plant has no own assignment of that fund.
	 */
	public static boolean checkHealthFundAssignment(Employee employee, HealthFund healthFund, Date effectiveTimePoint, Date validTimePoint)
			throws BusinessDomainException {
		if (healthFund == null) {
			return false;
		}
		Plant plant = employee.getAppurtenantPlant(effectiveTimePoint, validTimePoint);
		// Any assignment of the fund's root object at the two time points counts.
		return AssignmentPCompanyHealthFundTP.getAssignmentHealthFundTPs(employee.getPCompany(), plant,
				Restrictions.eq("oidhealthfundroot", healthFund.getObjectid()), effectiveTimePoint, validTimePoint).length > 0;
	}

	/** person group keys (DEUEV) valid at all times */
	private static final Set<Integer> PERSON_GROUPS = new HashSet<Integer>(Arrays.asList(101, 102, 103, 104, 105, 106, 107, 108, 109,
			110, 111, 112, 113, 114, 116, 117, 118, 119, 121, 122, 123, 124, 140, 141, 142, 143, 144, 190));
	/** person group keys introduced with the flexible pension law on 1 January 2017 (insured full-pension recipients) */
	private static final Set<Integer> PERSON_GROUPS_FROM_2017 = new HashSet<Integer>(Arrays.asList(120, 149));

	/** the person group key exists at validFrom */
	public static void checkPersonGroup(int personGroup, Date validFrom) throws BusinessDomainException {
		// && binds tighter than ||, so the date condition applies only to 120 and 149. 120 valid
		// from 2016-12-31 fails; 101 passes on any date. From 1 January 2017 on, that day
		// included, 120 and 149 pass as well.
		boolean valid = PERSON_GROUPS.contains(personGroup) || PERSON_GROUPS_FROM_2017.contains(personGroup)
				&& !DateHelper.before(validFrom, new VDate(2017, 0, 1).getDate());
		if (!valid) {
			throw FrameWorkExceptionMapper.makeInputNotValidDomainException("Personengruppe " + personGroup);
		}
	}

	/**
	 * The contribution group keys exist: health 0, 1, 3, 4, 5, 6, 9 (2, the increased rate, only for periods
	 * ending before 2009), pension 0, 1, 3, 5, unemployment 0, 1, 2, care 0, 1, 2.
	 */
	public static void checkDuesGroup(Date validFrom, Date validUntil, int health, int pension, int unemployment, int care)
			throws BusinessDomainException {
		// Health group 2 needs a period end before 2009-01-01. An open-ended period (validUntil
		// null) never allows it.
		boolean kv2 = health == 2 && validUntil != null && DateHelper.before(validUntil, new VDate(2009, 0, 1).getDate());
		if (!(kv2 || health == 0 || health == 1 || health == 3 || health == 4 || health == 5 || health == 6 || health == 9)) {
			throw FrameWorkExceptionMapper.makeInputNotValidDomainException("Beitragsgruppe KV " + health);
		}
		if (!(pension == 0 || pension == 1 || pension == 3 || pension == 5)) {
			throw FrameWorkExceptionMapper.makeInputNotValidDomainException("Beitragsgruppe RV " + pension);
		}
		// Unemployment and care accept 0 to 2 only.
		if (unemployment < 0 || unemployment > 2) {
			throw FrameWorkExceptionMapper.makeInputNotValidDomainException("Beitragsgruppe AV " + unemployment);
		}
		if (care < 0 || care > 2) {
			throw FrameWorkExceptionMapper.makeInputNotValidDomainException("Beitragsgruppe PV " + care);
		}
	}
}
