/*
 * Holds the settings for reading a delimited bank statement file, each with a default:
 * semicolon-separated fields, double quote as text qualifier, ISO-8859-1 charset, comma as decimal
 * and dot as thousands separator, two decimal places, and day-month-year dates joined by dots. The
 * class has only plain getters and setters, so no value is checked or parsed here.
 */
package com.dravodor.accounting.domain.asciitransferformat;

import com.dravodor.accounting.asciitransferformat.DateFormatEnum;

/**
 * Layout of an ASCII bank statement file: the columns (fields) of a line, how they are separated and
 * how dates and amounts are written.
 */
public class AsciiTransferFormat {

	/** First line to import, counted from one. */
	private int mStartingRow = 1;
	/**
	 * Starts as an empty array rather than null. setFields stores whatever array it is given, null
	 * included, and getFields returns that same array, not a copy.
	 */
	private AsciiTransferField[] mFields = new AsciiTransferField[0];
	/**
	 * Held as a char, so a separator of more than one character cannot be expressed.
	 */
	private char mFieldSeparator = ';';
	/** Character that encloses a text field (may contain the separator); 0 for none. */
	private char mTextQualifier = '"';
	/**
	 * Kept as a name only. Nothing here checks that the charset exists.
	 */
	private String mCharsetName = "ISO-8859-1";
	private char mDecimalSeparator = ',';
	private char mThousandSeparator = '.';
	private boolean mWithoutDecimalSeparator;
	private int mNumberOfDecimalPlaces = 2;
	/**
	 * A String, unlike the char separators, so it may hold several characters or none.
	 */
	private String mDateSeparatorAsString = ".";
	/**
	 * Defaults to day, month, year order.
	 */
	private DateFormatEnum mDateFormat = DateFormatEnum.DFE_DDMMYYYY;

	public int getStartingRow() {
		return mStartingRow;
	}

	public void setStartingRow(int value) {
		mStartingRow = value;
	}

	public AsciiTransferField[] getFields() {
		return mFields;
	}

	public void setFields(AsciiTransferField[] value) {
		mFields = value;
	}

	public char getFieldSeparator() {
		return mFieldSeparator;
	}

	public void setFieldSeparator(char value) {
		mFieldSeparator = value;
	}

	public char getTextQualifier() {
		return mTextQualifier;
	}

	public void setTextQualifier(char value) {
		mTextQualifier = value;
	}

	public String getCharsetName() {
		return mCharsetName;
	}

	public void setCharsetName(String value) {
		mCharsetName = value;
	}

	public char getDecimalSeparator() {
		return mDecimalSeparator;
	}

	public void setDecimalSeparator(char value) {
		mDecimalSeparator = value;
	}

	public char getThousandSeparator() {
		return mThousandSeparator;
	}

	public void setThousandSeparator(char value) {
		mThousandSeparator = value;
	}

	public boolean getWithoutDecimalSeparator() {
		return mWithoutDecimalSeparator;
	}

	public void setWithoutDecimalSeparator(boolean value) {
		mWithoutDecimalSeparator = value;
	}

	public int getNumberOfDecimalPlaces() {
		return mNumberOfDecimalPlaces;
	}

	public void setNumberOfDecimalPlaces(int value) {
		mNumberOfDecimalPlaces = value;
	}

	public String getDateSeparatorAsString() {
		return mDateSeparatorAsString;
	}

	public void setDateSeparatorAsString(String value) {
		mDateSeparatorAsString = value;
	}

	public DateFormatEnum getDateFormat() {
		return mDateFormat;
	}

	public void setDateFormat(DateFormatEnum value) {
		mDateFormat = value;
	}
}
