/*
 * Each factory passes the class name, the calling class and method reported by StacktraceUtils at
 * depth 1, a parameter, its code and a message to ExceptionMapper.makeDomainException, and returns
 * the result for the caller to throw. Factories without an argument use an empty parameter and the
 * plain default text. The others put their argument into the parameter and append it to the text
 * after a space.
 */
package com.dravodor.personnel.domain.reports.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Error codes and factories of the payments (Zahlungen).
 * Every code has its German default text in mErrorList; the factories turn a code into a
 * BusinessDomainException of class "PYPayment".
 */
public class PaymentExceptionMapper {

	private static final String CLASS_GENERAL = "PYPayment";

	/**
	 * Codes are unique within "PYPayment", and each must have an ErrorMessage in mErrorList, since
	 * every message starts with the default text looked up by its code.
	 */
	public static final int MISSING_AMOUNT_OR_HEALTH_FUND = 1;
	public static final int NO_NAME = 2;
	public static final int NAME_TOO_LONG = 3;
	public static final int DUPLICATE_NAME = 4;
	public static final int WRONG_CHAR_NAME = 5;
	public static final int NO_SV_BANK = 6;

	public static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL, new ErrorMessage[] {
			new ErrorMessage(MISSING_AMOUNT_OR_HEALTH_FUND, "Auszahlungsbetrag oder Krankenkasse fehlt:"),
			new ErrorMessage(NO_NAME, "Die Zahlung hat keinen Namen."),
			new ErrorMessage(NAME_TOO_LONG, "Der Name der Zahlung ist zu lang."),
			new ErrorMessage(DUPLICATE_NAME, "Der Name ist bereits vergeben:"),
			new ErrorMessage(WRONG_CHAR_NAME, "Der Name enthält unzulässige Zeichen:"),
			new ErrorMessage(NO_SV_BANK, "Für die Krankenkasse ist keine SV-Bankverbindung hinterlegt:")
	});

	public static BusinessDomainException makeMissingAuszahlungsbetragOrCompHF(String[] names) {
		// The names are joined with ", " for both the parameter and the message: names {"A", "B"}
		// give the parameter "A, B" and the default text followed by " A, B".
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), String.join(", ", names), MISSING_AMOUNT_OR_HEALTH_FUND,
				mErrorList.getDefaultString(MISSING_AMOUNT_OR_HEALTH_FUND) + " " + String.join(", ", names));
	}

	public static BusinessDomainException makeNoNameForPaymentDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NO_NAME,
				mErrorList.getDefaultString(NO_NAME));
	}

	public static BusinessDomainException makeNameOfPaymentToLongDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NAME_TOO_LONG,
				mErrorList.getDefaultString(NAME_TOO_LONG));
	}

	public static BusinessDomainException makeDuplicateName(String name) {
		// makeDuplicateName("X") gives the parameter "X" and the message "Der Name ist bereits
		// vergeben: X"; the same pattern holds for the other single-argument factories below.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), name, DUPLICATE_NAME,
				mErrorList.getDefaultString(DUPLICATE_NAME) + " " + name);
	}

	public static BusinessDomainException makeWrongCharName(String name) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), name, WRONG_CHAR_NAME,
				mErrorList.getDefaultString(WRONG_CHAR_NAME) + " " + name);
	}

	public static BusinessDomainException makeNoCompHealthFundSVBankDomainException(String healthFund) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), healthFund, NO_SV_BANK,
				mErrorList.getDefaultString(NO_SV_BANK) + " " + healthFund);
	}

}
