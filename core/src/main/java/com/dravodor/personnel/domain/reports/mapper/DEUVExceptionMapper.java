/*
 * Each factory passes four values to ExceptionMapper.makeDomainException: the class name, the
 * calling class and method reported by StacktraceUtils at depth 1, an empty parameter, and its
 * code with the matching default text from mErrorList. It returns the exception for the caller to
 * throw.
 */
package com.dravodor.personnel.domain.reports.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Error codes and factories of the DEUV reports.
 * Every code has its German default text in mErrorList; the factories turn a code into a
 * BusinessDomainException of class "PYDEUVReport".
 */
public class DEUVExceptionMapper {

	private static final String CLASS_GENERAL = "PYDEUVReport";

	/**
	 * The codes are unique only within "PYDEUVReport". Any new code needs its own ErrorMessage in
	 * mErrorList, since the factories look their text up by code.
	 */
	public static final int NOT_ALPHABETICAL_AND_ANONYMISED = 1;
	public static final int NO_GENERATOR_FOUND = 2;
	public static final int NO_ACCOUNTS_FOUND = 3;
	public static final int NO_DEUV_SENDER = 4;

	public static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL, new ErrorMessage[] {
			new ErrorMessage(NOT_ALPHABETICAL_AND_ANONYMISED, "Eine alphabetische Sortierung ist bei anonymisierter Ausgabe nicht möglich."),
			new ErrorMessage(NO_GENERATOR_FOUND, "Für den Bericht wurde kein Generator gefunden."),
			new ErrorMessage(NO_ACCOUNTS_FOUND, "Es wurden keine Meldungen gefunden."),
			new ErrorMessage(NO_DEUV_SENDER, "Zur gewählten Firma gibt es keinen DEÜV-Absender.")
	});

	/**
	 * The text states that alphabetical sorting cannot be combined with anonymised output.
	 */
	public static BusinessDomainException makeNotAlphabeticalAndAnonymisedDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NOT_ALPHABETICAL_AND_ANONYMISED,
				mErrorList.getDefaultString(NOT_ALPHABETICAL_AND_ANONYMISED));
	}

	public static BusinessDomainException makeNoGeneratorFoundDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NO_GENERATOR_FOUND,
				mErrorList.getDefaultString(NO_GENERATOR_FOUND));
	}

	public static BusinessDomainException makeNoAccountsFoundDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NO_ACCOUNTS_FOUND,
				mErrorList.getDefaultString(NO_ACCOUNTS_FOUND));
	}

	public static BusinessDomainException makeNoDEUVSenderToSelectedCompanyDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NO_DEUV_SENDER,
				mErrorList.getDefaultString(NO_DEUV_SENDER));
	}

}
