/*
 * Builds the BusinessDomainExceptions of the wage tax report from fixed numeric codes, each paired
 * with a German default text in one ErrorList. Four factories take no arguments and pass that text
 * unchanged with an empty values string. The two month-specific factories go through make, which
 * fills tax office, tax number and month into the placeholders {0} to {2} of the text and also
 * passes the three as a comma-joined values string. Every exception records a class and method
 * taken from the call stack.
 */
package com.dravodor.personnel.domain.reports.wagetax.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Error codes and factories of the wage tax report (Lohnsteueranmeldung).
 * Every code has its German default text in mErrorList; the factories turn a code into a
 * BusinessDomainException of class "PYWageTax".
 */
public class WTExceptionMapper {

	/**
	 * Error class shared by the ErrorList and by every exception made here.
	 */
	private static final String CLASS_GENERAL = "PYWageTax";

	/**
	 * Each code is both the exception code and the key into mErrorList, so a new code needs its
	 * own ErrorMessage below for getDefaultString to find a text.
	 */
	public static final int NO_DIFFERENCES_EPP = 1;
	public static final int USER_EMAIL_MISSING = 2;
	public static final int USER_PHONE_MISSING = 3;
	public static final int NEGATIVE_VALUES = 4;
	public static final int CORRECTED_LSTA_SUBMITTED = 5;
	public static final int LAST_ONE_WAS_CORRECTED = 6;

	/**
	 * Only the texts of codes 5 and 6 have MessageFormat placeholders: {0} tax office, {1} tax
	 * number, {2} month; the umlauts are written as Unicode escapes.
	 */
	public static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL, new ErrorMessage[] {
			new ErrorMessage(NO_DIFFERENCES_EPP, "Es gibt keine Differenzen in der Lohnsteueranmeldung."),
			new ErrorMessage(USER_EMAIL_MISSING, "Beim Benutzer fehlt die E-Mail-Adresse."),
			new ErrorMessage(USER_PHONE_MISSING, "Beim Benutzer fehlt die Telefonnummer."),
			new ErrorMessage(NEGATIVE_VALUES, "Negative Werte: bitte eine berichtigte Lohnsteueranmeldung erstellen."),
			new ErrorMessage(CORRECTED_LSTA_SUBMITTED, "F\u00fcr Finanzamt {0}, Steuernummer {1} und Monat {2} wurde bereits eine berichtigte Lohnsteueranmeldung \u00fcbermittelt."),
			new ErrorMessage(LAST_ONE_WAS_CORRECTED, "F\u00fcr Finanzamt {0}, Steuernummer {1} und Monat {2} wurde zuletzt eine Berichtigung \u00fcbermittelt; eine Verrechnung ist nicht m\u00f6glich.")
	});

	public static BusinessDomainException makeNoDifferencesInTheEPPDomainException() {
		// Depth 1 here and depth 2 in make differ by make's own extra frame, so both point at the
		// same level of the call stack relative to the public factory.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NO_DIFFERENCES_EPP,
				mErrorList.getDefaultString(NO_DIFFERENCES_EPP));
	}

	public static BusinessDomainException makeUserEmailMissedDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", USER_EMAIL_MISSING,
				mErrorList.getDefaultString(USER_EMAIL_MISSING));
	}

	public static BusinessDomainException makeUserPhoneMissedDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", USER_PHONE_MISSING,
				mErrorList.getDefaultString(USER_PHONE_MISSING));
	}

	public static BusinessDomainException makeNegativeValuesUseAdjustedLStADomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NEGATIVE_VALUES,
				mErrorList.getDefaultString(NEGATIVE_VALUES));
	}

	public static BusinessDomainException makeACorrectedLSTAHasSubmittedDomainException(String taxOffice, String taxNumber,
			java.util.Date month) {
		// Goes through make so that both corrected-return codes fill their placeholders and values
		// string the same way.
		return make(CORRECTED_LSTA_SUBMITTED, taxOffice, taxNumber, month);
	}

	public static BusinessDomainException makeTheLastOneWasCorrectedDomainException(String taxOffice, String taxNumber,
			java.util.Date month) {
		return make(LAST_ONE_WAS_CORRECTED, taxOffice, taxNumber, month);
	}

	private static BusinessDomainException make(int code, String taxOffice, String taxNumber, java.util.Date month) {
		// The month is turned into text once and used both in the values string and as placeholder
		// {2}, so both show the same form.
		String monthText = com.dravodor.serverbase.mapper.DateMapper.toMMYYYYPointSeparationString(month);
		// For tax office "2345", tax number "123/456" and month text m this gives "2345, 123/456,
		// m"; a null argument appears as "null" through string concatenation.
		String values = taxOffice + ", " + taxNumber + ", " + monthText;
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(2), values, code,
				java.text.MessageFormat.format(mErrorList.getDefaultString(code), taxOffice, taxNumber, monthText));
	}
}
