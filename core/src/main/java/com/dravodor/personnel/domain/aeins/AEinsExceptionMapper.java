/*
 * Holds the error codes of the error class with their default texts, and a public factory per
 * code. Every factory goes through make, which reads the code's text from mErrorList, inserts the
 * given value at {0} where there is one, and wraps the result in a domain exception. The date
 * factories first turn the date into text with DateMapper.
 */
package com.dravodor.personnel.domain.aeins;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.text.MessageFormat;
import java.util.Date;

/**
 * Error codes and factories of the A1 certificate requests (posting abroad); every code has its
 * German default text and becomes a BusinessDomainException of class "PYAEins".
 */
public class AEinsExceptionMapper {

	private static final String CLASS_GENERAL = "PYAEins";

	/**
	 * Each code must have its entry in mErrorList below, since make looks the text up by this
	 * number.
	 */
	public static final int STATE_NOT_ALLOWED = 1;
	public static final int NO_FROM_DATE = 2;
	public static final int END_BEFORE_BEGIN = 3;
	public static final int MONTHS_EXCEEDED = 4;
	public static final int NO_ECONOMIC_SECTOR = 5;
	public static final int DIFF_HEALTH_FUND_NEEDED = 6;
	public static final int PGS_NOT_ALLOWED = 7;
	public static final int NO_HEALTH_FUND_AND_PENSION = 8;
	public static final int NO_DELETE_OR_CANCELLATION = 9;
	public static final int MISSING_MASTER = 10;
	public static final int MISSING_EMPLOYMENT = 11;
	public static final int MISSING_INSURANCE = 12;

	/**
	 * Texts with {0} receive the factory argument through MessageFormat, which treats a single
	 * apostrophe as a quote, so a new text here must double any apostrophe.
	 */
	public static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL, new ErrorMessage[] {
			new ErrorMessage(STATE_NOT_ALLOWED, "F\u00fcr den Staat {0} kann keine A1-Bescheinigung beantragt werden."),
			new ErrorMessage(NO_FROM_DATE, "Der Beginn der Entsendung fehlt."),
			new ErrorMessage(END_BEFORE_BEGIN, "Das Ende der Entsendung liegt vor ihrem Beginn."),
			new ErrorMessage(MONTHS_EXCEEDED, "Die zul\u00e4ssige Dauer der Entsendung ist \u00fcberschritten."),
			new ErrorMessage(NO_ECONOMIC_SECTOR, "Der Wirtschaftszweig fehlt."),
			new ErrorMessage(DIFF_HEALTH_FUND_NEEDED, "Eine abweichende Krankenkasse muss angegeben werden."),
			new ErrorMessage(PGS_NOT_ALLOWED, "F\u00fcr diese Personengruppe kann keine A1-Bescheinigung beantragt werden."),
			new ErrorMessage(NO_HEALTH_FUND_AND_PENSION, "Weder Krankenkasse noch Versorgungswerk sind angegeben."),
			new ErrorMessage(NO_DELETE_OR_CANCELLATION, "Der Antrag {0} kann weder gel\u00f6scht noch storniert werden."),
			new ErrorMessage(MISSING_MASTER, "Es fehlen die Stammdaten des Mitarbeiters zum {0}."),
			new ErrorMessage(MISSING_EMPLOYMENT, "Es fehlen die Besch\u00e4ftigungsdaten des Mitarbeiters zum {0}."),
			new ErrorMessage(MISSING_INSURANCE, "Es fehlen die Versicherungsdaten des Mitarbeiters zum {0}.") });

	/**
	 * An empty value returns the text unformatted, so a {0} text then keeps its placeholder:
	 * makeStateNotAllowed("") yields a message containing "{0}", while "999" gives "Für den Staat
	 * 999 kann keine A1-Bescheinigung beantragt werden." A null value throws NullPointerException
	 * at isEmpty. The value is also handed to makeDomainException as a separate argument.
	 */
	private static BusinessDomainException make(int code, String value) {
		String text = mErrorList.getDefaultString(code);
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(2),
				value, code, value.isEmpty() ? text : MessageFormat.format(text, value));
	}

	/**
	 * The state key is inserted into the message exactly as given.
	 */
	public static BusinessDomainException makeStateNotAllowed(String state) {
		return make(STATE_NOT_ALLOWED, state);
	}

	public static BusinessDomainException makeNoFromDateException() {
		return make(NO_FROM_DATE, "");
	}

	public static BusinessDomainException makeEndForBeginDateException() {
		return make(END_BEFORE_BEGIN, "");
	}

	public static BusinessDomainException makeMonthsExceededException() {
		return make(MONTHS_EXCEEDED, "");
	}

	public static BusinessDomainException makeNoEconomicSectorException() {
		return make(NO_ECONOMIC_SECTOR, "");
	}

	public static BusinessDomainException makeDiffHealthFundNeededException() {
		return make(DIFF_HEALTH_FUND_NEEDED, "");
	}

	public static BusinessDomainException makePGSNotAllowedException() {
		return make(PGS_NOT_ALLOWED, "");
	}

	public static BusinessDomainException makeNoHealtFundAndPensionException() {
		return make(NO_HEALTH_FUND_AND_PENSION, "");
	}

	public static BusinessDomainException makeNoDeleteOrCancellationAllowedDomainException(String description) {
		return make(NO_DELETE_OR_CANCELLATION, description);
	}

	/**
	 * The date is turned into text by DateMapper before insertion; the three date factories differ
	 * only in code and text.
	 */
	public static BusinessDomainException makeMissingDateOfMasterDomainException(Date validTimePoint) {
		return make(MISSING_MASTER, DateMapper.toDDMMYYYYPointSeparationString(validTimePoint));
	}

	public static BusinessDomainException makeMissingDateOfEmploymentDomainException(Date validTimePoint) {
		return make(MISSING_EMPLOYMENT, DateMapper.toDDMMYYYYPointSeparationString(validTimePoint));
	}

	public static BusinessDomainException makeMissingDateOfInsuranceDomainException(Date validTimePoint) {
		return make(MISSING_INSURANCE, DateMapper.toDDMMYYYYPointSeparationString(validTimePoint));
	}
}
