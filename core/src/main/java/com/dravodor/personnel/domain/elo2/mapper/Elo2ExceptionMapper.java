/*
 * Defines three ELO2 error codes with their German default texts and builds
 * BusinessDomainExceptions for them through ExceptionMapper.makeDomainException. Each factory
 * passes class PYElo2, the caller location from StacktraceUtils at depth 1, its argument as the
 * detail, the code, and a message made of the code's default text, a space and the argument.
 */
package com.dravodor.personnel.domain.elo2.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Error codes and factories of the ELStAM procedure (ELO2).
 * Every code has its German default text in mErrorList; the factories turn a code into a
 * BusinessDomainException of class "PYElo2".
 */
public class Elo2ExceptionMapper {

	private static final String CLASS_GENERAL = "PYElo2";

	/**
	 * Each code needs an ErrorMessage with the same number in mErrorList, because the factories
	 * take their text from it.
	 */
	public static final int MANUAL_ACCOUNT_NOT_POSSIBLE = 1;
	public static final int TAX_NUMBER_TOO_LONG = 2;
	public static final int NO_COMPANY_FOR_TAXID = 3;

	public static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL, new ErrorMessage[] {
			new ErrorMessage(MANUAL_ACCOUNT_NOT_POSSIBLE, "Eine ELStAM-Meldung kann nicht manuell angelegt werden:"),
			new ErrorMessage(TAX_NUMBER_TOO_LONG, "Die Steuernummer des Arbeitgebers ist zu lang:"),
			new ErrorMessage(NO_COMPANY_FOR_TAXID, "Zur Steuernummer wurde keine Firma gefunden:")
	});

	public static BusinessDomainException makeManualAccountCreationNotPossibleDomainException(String reason) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), reason, MANUAL_ACCOUNT_NOT_POSSIBLE,
				mErrorList.getDefaultString(MANUAL_ACCOUNT_NOT_POSSIBLE) + " " + reason);
	}

	public static BusinessDomainException makeEmployerTaxNumberTooLongDomainException(String taxNumber) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), taxNumber, TAX_NUMBER_TOO_LONG,
				mErrorList.getDefaultString(TAX_NUMBER_TOO_LONG) + " " + taxNumber);
	}

	public static BusinessDomainException makeNoCompanyFoundForTaxidDomainException(String taxNumber, String taxOffice) {
		// Both values are joined with " / ": tax number 123 and office 45 give the detail "123 /
		// 45". A null value is appended as "null" by string concatenation.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), taxNumber + " / " + taxOffice, NO_COMPANY_FOR_TAXID,
				mErrorList.getDefaultString(NO_COMPANY_FOR_TAXID) + " " + taxNumber + " / " + taxOffice);
	}

}
