/*
 * Each make method returns, without throwing, a BusinessDomainException built by
 * ExceptionMapper.makeDomainException from five parts: CLASS_GENERAL, the caller location from
 * StacktraceUtils.getCallingClassAndMethod(1), a detail string, the error code, and a message. The
 * message is the code's default text from mErrorList, followed by a space and the same detail
 * where the factory has one. Factories without a detail pass an empty string and the bare default
 * text.
 */
package com.dravodor.personnel.domain.eubp.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Error codes and factories of the euBP messaging (creation, cancellation, response files).
 * Every code has its German default text in mErrorList; the factories turn a code into a
 * BusinessDomainException of class "PYEubp".
 */
public class EubpExceptionMapper {

	/**
	 * Error class used for the ErrorList and for every exception built here, so the codes below
	 * are only unique within it.
	 */
	private static final String CLASS_GENERAL = "PYEubp";

	/**
	 * Codes run from 1 to 23 without gaps; each needs a matching ErrorMessage in mErrorList, since
	 * every factory reads its text with getDefaultString(code).
	 */
	public static final int ILLEGAL_LENGTH_COMPANY_NUMBER = 1;
	public static final int STATUS_NOT_VERARBEITET = 2;
	public static final int STORNO_NOT_STORNABLE = 3;
	public static final int NO_DSST_VERARBEITET = 4;
	public static final int FILE_EXISTS = 5;
	public static final int WRITE_FILE = 6;
	public static final int STATUS_NOT_UEBERMITTELT = 7;
	public static final int STORNO_NOT_DELETABLE = 8;
	public static final int FILE_NOT_FOUND = 9;
	public static final int FILE_NOT_DELETED = 10;
	public static final int ERROR_IN_SOC = 11;
	public static final int NO_EMPLOYEES_FOUND = 12;
	public static final int FILE_READ_ERROR = 13;
	public static final int DSST_NOT_FOUND = 14;
	public static final int MULTIPLE_DSST = 15;
	public static final int LINE_TOO_SHORT = 16;
	public static final int UNKNOWN_PREFIX = 17;
	public static final int MULTIPLE_DATASETS = 18;
	public static final int END_MARK_MISSING = 19;
	public static final int DSUM_WITHOUT_DSGM = 20;
	public static final int MULTIPLE_DSUM = 21;
	public static final int WRONG_FORMAT = 22;
	public static final int PATTERN_NOT_VALID = 23;

	/**
	 * Each text that ends in a colon belongs to a factory that appends a detail after a space, and
	 * each text without one belongs to a factory that passes no detail.
	 */
	public static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL, new ErrorMessage[] {
			new ErrorMessage(ILLEGAL_LENGTH_COMPANY_NUMBER, "Die Betriebsnummer muss 8 Stellen haben:"),
			new ErrorMessage(STATUS_NOT_VERARBEITET, "Nur verarbeitete euBP-Meldungen können storniert werden."),
			new ErrorMessage(STORNO_NOT_STORNABLE, "Eine Stornomeldung kann nicht storniert werden."),
			new ErrorMessage(NO_DSST_VERARBEITET, "Es gibt keinen DSST mit dem Status verarbeitet."),
			new ErrorMessage(FILE_EXISTS, "Die Datei existiert bereits:"),
			new ErrorMessage(WRITE_FILE, "Die euBP-Datei konnte nicht geschrieben werden:"),
			new ErrorMessage(STATUS_NOT_UEBERMITTELT, "Nur übermittelte euBP-Meldungen können gelöscht werden."),
			new ErrorMessage(STORNO_NOT_DELETABLE, "Eine Stornomeldung kann nicht gelöscht werden."),
			new ErrorMessage(FILE_NOT_FOUND, "Die Datei wurde nicht gefunden:"),
			new ErrorMessage(FILE_NOT_DELETED, "Die Datei konnte nicht gelöscht werden:"),
			new ErrorMessage(ERROR_IN_SOC, "Fehler beim Erstellen der Beitragsnachweise:"),
			new ErrorMessage(NO_EMPLOYEES_FOUND, "Es wurden keine Mitarbeiter gefunden:"),
			new ErrorMessage(FILE_READ_ERROR, "Fehler beim Lesen der Datei:"),
			new ErrorMessage(DSST_NOT_FOUND, "Zur Antwortdatei gibt es keinen euBP-DSST:"),
			new ErrorMessage(MULTIPLE_DSST, "Zur Antwortdatei gibt es mehrere euBP-DSST:"),
			new ErrorMessage(LINE_TOO_SHORT, "Die Zeile ist zu kurz für einen Datensatz."),
			new ErrorMessage(UNKNOWN_PREFIX, "Unbekannte Satzart:"),
			new ErrorMessage(MULTIPLE_DATASETS, "Der Datensatz kommt mehrfach vor:"),
			new ErrorMessage(END_MARK_MISSING, "Das Datensatzende fehlt:"),
			new ErrorMessage(DSUM_WITHOUT_DSGM, "Ein DSUM ohne vorhergehenden DSGM."),
			new ErrorMessage(MULTIPLE_DSUM, "Zu einem DSGM gibt es mehrere DSUM."),
			new ErrorMessage(WRONG_FORMAT, "Falsches Format:"),
			new ErrorMessage(PATTERN_NOT_VALID, "Der Datensatz passt nicht zum Aufbau:")
	});

	/**
	 * Example: companyNumber 1234567 gives the detail 1234567 and a message of the default text, a
	 * space, then 1234567.
	 */
	public static BusinessDomainException makeIllegalLengthCompanyNumber(String companyNumber) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), companyNumber, ILLEGAL_LENGTH_COMPANY_NUMBER,
				mErrorList.getDefaultString(ILLEGAL_LENGTH_COMPANY_NUMBER) + " " + companyNumber);
	}

	/**
	 * No detail here: the detail is an empty string and the message is the default text alone.
	 */
	public static BusinessDomainException makeStatusNotVerarbeitetException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", STATUS_NOT_VERARBEITET,
				mErrorList.getDefaultString(STATUS_NOT_VERARBEITET));
	}

	public static BusinessDomainException makeStornoNotStornable() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", STORNO_NOT_STORNABLE,
				mErrorList.getDefaultString(STORNO_NOT_STORNABLE));
	}

	public static BusinessDomainException makeNoDsstWithStatusVerarbeitet() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NO_DSST_VERARBEITET,
				mErrorList.getDefaultString(NO_DSST_VERARBEITET));
	}

	/**
	 * The file name is both the detail and the text appended to the message.
	 */
	public static BusinessDomainException makeFileExists(String fileName) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), fileName, FILE_EXISTS,
				mErrorList.getDefaultString(FILE_EXISTS) + " " + fileName);
	}

	/**
	 * String.valueOf turns a null IOException message into the text null; the exception itself
	 * must not be null.
	 */
	public static BusinessDomainException makeWriteEubpFileException(java.io.IOException e) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), String.valueOf(e.getMessage()), WRITE_FILE,
				mErrorList.getDefaultString(WRITE_FILE) + " " + String.valueOf(e.getMessage()));
	}

	public static BusinessDomainException makeStatusNotUebermitteltException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", STATUS_NOT_UEBERMITTELT,
				mErrorList.getDefaultString(STATUS_NOT_UEBERMITTELT));
	}

	public static BusinessDomainException makeStornoNotDeletable() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", STORNO_NOT_DELETABLE,
				mErrorList.getDefaultString(STORNO_NOT_DELETABLE));
	}

	public static BusinessDomainException makeFileNotFoundException(String fileName) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), fileName, FILE_NOT_FOUND,
				mErrorList.getDefaultString(FILE_NOT_FOUND) + " " + fileName);
	}

	public static BusinessDomainException makeFileNotDeletedException(String fileName) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), fileName, FILE_NOT_DELETED,
				mErrorList.getDefaultString(FILE_NOT_DELETED) + " " + fileName);
	}

	/**
	 * Errors are joined with a comma and a space, so A and B give the detail A, B; an empty list
	 * gives an empty detail and a message ending in a single trailing space.
	 */
	public static BusinessDomainException makeErrorInSocException(java.util.ArrayList<String> errors) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), String.join(", ", errors), ERROR_IN_SOC,
				mErrorList.getDefaultString(ERROR_IN_SOC) + " " + String.join(", ", errors));
	}

	/**
	 * The selection text is used unchanged as the detail.
	 */
	public static BusinessDomainException makeNoEmployeesFoundException(String selection) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), selection, NO_EMPLOYEES_FOUND,
				mErrorList.getDefaultString(NO_EMPLOYEES_FOUND) + " " + selection);
	}

	public static BusinessDomainException makeFileReadError(String path, int lineNo, java.io.IOException e) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), path + " Zeile " + lineNo + ": " + e.getMessage(), FILE_READ_ERROR,
				mErrorList.getDefaultString(FILE_READ_ERROR) + " " + path + " Zeile " + lineNo + ": " + e.getMessage());
	}

	/**
	 * Adds the offending line in parentheses after the line number; only the message of the inner
	 * exception is carried over, not the exception object itself.
	 */
	public static BusinessDomainException makeFileReadError(String path, int lineNo, String line, BusinessDomainException e) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), path + " Zeile " + lineNo + " (" + line + "): " + e.getMessage(), FILE_READ_ERROR,
				mErrorList.getDefaultString(FILE_READ_ERROR) + " " + path + " Zeile " + lineNo + " (" + line + "): " + e.getMessage());
	}

	/**
	 * Used when no line number applies; the detail is the path, a colon, and the IOException
	 * message.
	 */
	public static BusinessDomainException makeFileReadError(String path, java.io.IOException e) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), path + ": " + e.getMessage(), FILE_READ_ERROR,
				mErrorList.getDefaultString(FILE_READ_ERROR) + " " + path + ": " + e.getMessage());
	}

	/**
	 * Uses the file's name without its directory plus the file number, so name r.txt and number 5
	 * give r.txt Dateinummer 5.
	 */
	public static BusinessDomainException makeEubpDsstNotFound(java.io.File file, int fileNumber) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), file.getName() + " Dateinummer " + fileNumber, DSST_NOT_FOUND,
				mErrorList.getDefaultString(DSST_NOT_FOUND) + " " + file.getName() + " Dateinummer " + fileNumber);
	}

	/**
	 * Same detail shape as makeEubpDsstNotFound, differing only in the code and default text.
	 */
	public static BusinessDomainException makeMultipleEubpDsstsFound(java.io.File file, int fileNumber) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), file.getName() + " Dateinummer " + fileNumber, MULTIPLE_DSST,
				mErrorList.getDefaultString(MULTIPLE_DSST) + " " + file.getName() + " Dateinummer " + fileNumber);
	}

	/**
	 * No detail: the message is the default text alone.
	 */
	public static BusinessDomainException makeLineTooShort() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", LINE_TOO_SHORT,
				mErrorList.getDefaultString(LINE_TOO_SHORT));
	}

	/**
	 * The record type string is the detail.
	 */
	public static BusinessDomainException makeUnknownPrefix(String satzart) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), satzart, UNKNOWN_PREFIX,
				mErrorList.getDefaultString(UNKNOWN_PREFIX) + " " + satzart);
	}

	public static BusinessDomainException makeMultipleDatasetsFound(String satzart) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), satzart, MULTIPLE_DATASETS,
				mErrorList.getDefaultString(MULTIPLE_DATASETS) + " " + satzart);
	}

	/**
	 * The remaining text passed in is the detail.
	 */
	public static BusinessDomainException makeEndMarkMissing(String rest) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), rest, END_MARK_MISSING,
				mErrorList.getDefaultString(END_MARK_MISSING) + " " + rest);
	}

	/**
	 * No detail: the message is the default text alone.
	 */
	public static BusinessDomainException makeDsumWithoutDsgm() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", DSUM_WITHOUT_DSGM,
				mErrorList.getDefaultString(DSUM_WITHOUT_DSGM));
	}

	public static BusinessDomainException makeMultipleDsumFound() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", MULTIPLE_DSUM,
				mErrorList.getDefaultString(MULTIPLE_DSUM));
	}

	/**
	 * Detail has the form field = value, such as zrVon = abc for field zrVon and value abc.
	 */
	public static BusinessDomainException makeWrongFormatException(String field, String value) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), field + " = " + value, WRONG_FORMAT,
				mErrorList.getDefaultString(WRONG_FORMAT) + " " + field + " = " + value);
	}

	/**
	 * Detail joins the regex source from pattern.pattern() and the input with a slash between
	 * spaces.
	 */
	public static BusinessDomainException makePatternNotValid(java.util.regex.Pattern pattern, String input) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), pattern.pattern() + " / " + input, PATTERN_NOT_VALID,
				mErrorList.getDefaultString(PATTERN_NOT_VALID) + " " + pattern.pattern() + " / " + input);
	}

}
