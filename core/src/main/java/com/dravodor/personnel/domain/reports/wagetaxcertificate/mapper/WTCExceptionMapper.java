/*
 * Defines the error codes of the wage tax certificates with their German default texts, and
 * factories that build a BusinessDomainException for each code. Every factory looks up its default
 * text in mErrorList by code, so each code constant needs a matching ErrorMessage entry.
 */
package com.dravodor.personnel.domain.reports.wagetaxcertificate.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Error codes and factories of the wage tax certificates (Lohnsteuerbescheinigung).
 * Every code has its German default text in mErrorList; the factories turn a code into a
 * BusinessDomainException of class "PYWageTaxCertificate".
 */
public class WTCExceptionMapper {

	/**
	 * Used both as the name of the error list and as the class of every exception built here,
	 * which keeps them matched.
	 */
	private static final String CLASS_GENERAL = "PYWageTaxCertificate";

	/**
	 * Codes 1 to 4 are the keys of the ErrorMessage entries below; a new code needs both a
	 * constant and an entry.
	 */
	public static final int NO_LSTB = 1;
	public static final int NO_ETIN = 2;
	public static final int USER_EMAIL_MISSING = 3;
	public static final int USER_PHONE_MISSING = 4;

	public static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL, new ErrorMessage[] {
			new ErrorMessage(NO_LSTB, "Es sind keine Lohnsteuerbescheinigungen zu erstellen."),
			new ErrorMessage(NO_ETIN, "Für den Mitarbeiter fehlt die eTIN bzw. Identifikationsnummer:"),
			new ErrorMessage(USER_EMAIL_MISSING, "Beim Benutzer fehlt die E-Mail-Adresse."),
			new ErrorMessage(USER_PHONE_MISSING, "Beim Benutzer fehlt die Telefonnummer.")
	});

	public static BusinessDomainException makeNoLStBsToCreateException() {
		// Every factory passes the same depth 1 to getCallingClassAndMethod, so each records its
		// origin in the same way. The detail argument is "" here because the error has no subject.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NO_LSTB,
				mErrorList.getDefaultString(NO_LSTB));
	}

	public static BusinessDomainException makeNoETINforEmployee(String employee) {
		// The employee string is passed as the detail and also appended after the default text
		// with a blank, e.g. "...Identifikationsnummer: 123 Name".
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), employee, NO_ETIN,
				mErrorList.getDefaultString(NO_ETIN) + " " + employee);
	}

	public static BusinessDomainException makeUserEmailMissedDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", USER_EMAIL_MISSING,
				mErrorList.getDefaultString(USER_EMAIL_MISSING));
	}

	public static BusinessDomainException makeUserPhoneMissedDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", USER_PHONE_MISSING,
				mErrorList.getDefaultString(USER_PHONE_MISSING));
	}

}
